package app.platform

import com.dalmefen.phoenix.auth.PasscodeCheckOutcome
import com.dalmefen.phoenix.auth.PasscodeStatus
import kotlinx.coroutines.flow.Flow

/**
 * The forgotten-password flow: asks for a confirmation code by email, then sets the new password
 * with it.
 */
interface PasswordResetGateway {

    fun resetPassword(email: String, confirmationCode: String, password: String): Flow<PasscodeStatus>

    /**
     * Asks for a confirmation code to be sent to the email address, and emits the answer.
     */
    fun sendCode(email: String): Flow<PasscodeCheckOutcome>

    /**
     * The new password once a reset has succeeded, then PasswordEvent.PasswordReset: each
     * collector gets the pending event once.
     */
    val stateFlow: Flow<PasswordEvent>
}
