/*
 * Separate singleton passing the same "resendCodeButton" literal as ResendCodeButton.
 */
package analytics

object ResendCodeButtonAlt : Component("resendCodeButton")
