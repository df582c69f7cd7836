package app.platform

import com.dalmefen.phoenix.auth.PasswordStatus
import kotlinx.coroutines.flow.Flow

/**
 * The forgotten-password flow: asks for a confirmation code and sets the new password.
 */
interface PasswordResetGateway {

    fun resetPassword(email: String, confirmationCode: String, password: String): Flow<PasswordStatus>

    /**
     * Asks for a confirmation code to be sent to the email address, and emits the answer.
     */
    fun sendCode(email: String): Flow<Any?>

    /**
     * Emits the pending password event once to each collector.
     */
    val stateFlow: Flow<PasswordEvent>
}
