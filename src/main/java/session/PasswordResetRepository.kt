/*
 * Wraps AuthRepository calls in cold flows and keeps the latest password event in an atomic
 * reference. resetPassword stores PasswordChanged only when the status is Blocked. stateFlow hands
 * that event to whoever collects it next, and PasswordReset is seen afterwards until another
 * change is stored.
 */
package session

import app.platform.PasswordEvent
import app.platform.PasswordResetGateway
import app.signin.AuthRepository
import com.dalmefen.phoenix.auth.PasscodeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicReference

class PasswordResetRepository(private val resetPasswordService: AuthRepository) : PasswordResetGateway {

    private val state = AtomicReference<PasswordEvent>(PasswordEvent.PasswordReset)

    /**
     * Nothing runs until the flow is collected, and each collection calls register again.
     */
    override fun resetPassword(email: String, confirmationCode: String, password: String): Flow<PasscodeStatus> = flow {
        val passwordStatus = resetPasswordService.register(email, confirmationCode, password)
        if (passwordStatus is PasscodeStatus.Blocked) {
            state.set(PasswordEvent.PasswordChanged(password))
        }
        emit(passwordStatus)
    }

    override fun sendCode(email: String) = flow {
        emit(resetPasswordService.fetchToken(email))
    }

    // Emits the pending state once, then resets it
    override val stateFlow: Flow<PasswordEvent> =
        flow {
            emit(state.get())
            state.set(PasswordEvent.PasswordReset)
        }
}
