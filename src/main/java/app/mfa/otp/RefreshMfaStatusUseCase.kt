/*
 * Reports whether the MFA status could be refreshed. It checks the session first, then resolves
 * the status, and answers true only when that resolve succeeds.
 */
package app.mfa.otp

import app.callback.ValueResolver
import com.dalmefen.phoenix.auth.AuthRepository
import com.dalmefen.phoenix.auth.AuthRepository.SessionState

class RefreshMfaStatusUseCase(
    private val mfaStatusUseCase: ValueResolver,
    private val authenticationDelegate: AuthRepository
) : RefreshCredentialsAfterMfaSuccessUseCase {
    override suspend fun execute(): Boolean {
        return try {
            val authState = authenticationDelegate.getSessionState()
            // Only an active session can have its MFA status refreshed
            if (authState !is SessionState.ActiveSession) {
                return false
            }
            // The resolved value is discarded, because only the success of the Result matters
            // here.
            mfaStatusUseCase.resolve().isSuccess
        } catch (error: Exception) {
            // An exception from either call yields false instead of propagating, so callers see it
            // the same way as an inactive session.
            false
        }
    }
}
