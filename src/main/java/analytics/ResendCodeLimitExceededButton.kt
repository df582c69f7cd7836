/*
 * Singleton Component with literal "resendCodeLimitExceeded", which has no "Button" suffix.
 */
package analytics

object ResendCodeLimitExceededButton : Component("resendCodeLimitExceeded")
