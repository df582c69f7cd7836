/*
 * Five singleton AuthUtils values, each naming one possible result of a sign-in attempt.
 */
package auth.session

/** Outcomes of a sign-in attempt. */
object SignInSuccess : AuthUtils()

object CredentialMismatchOutcome : AuthUtils()

object NetworkFailureOutcome : AuthUtils()

object ServiceFailureOutcome : AuthUtils()

object CompromisedPasswordOutcome : AuthUtils()
