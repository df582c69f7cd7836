package app.emailverify

/**
 * The step of the verify email flow: asking to send the verification email, then asking the user
 * to confirm from their inbox.
 */
enum class VerificationStage {
    Verifying,
    Confirming
}
