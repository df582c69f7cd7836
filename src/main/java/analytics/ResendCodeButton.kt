/*
 * Singleton Component passing the "resendCodeButton" literal to its superclass.
 */
package analytics

object ResendCodeButton : Component("resendCodeButton")
