/*
 * Singleton Component whose literal is "resetMyPasswordButton", not the object's own name.
 */
package analytics

object ResetPasswordButton : Component("resetMyPasswordButton")
