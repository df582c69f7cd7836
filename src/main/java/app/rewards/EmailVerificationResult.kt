/*
 * Email verification check: success with a verified flag, failure, or pending.
 */
package app.rewards

sealed class EmailVerificationResult {
    data class Success(val isEmailVerified: Boolean) : EmailVerificationResult()
    object Failure : EmailVerificationResult()
    object Pending : EmailVerificationResult()
}
