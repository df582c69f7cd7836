/*
 * Maps the repository's session state into a TokenRefreshState flow: each collection calls
 * getSession on the injected dispatcher and emits Success with the active session's tokens, or an
 * Error whose exception type tells which non-active state came back.
 */
package app.state2

import com.dalmefen.phoenix.auth.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AuthStateFlow (
    private val authenticationDelegate: AuthRepository,
    private val dispatcher: CoroutineDispatcher
) {

    fun observeAuthState(): Flow<TokenRefreshState> = flow {
        try {
            // Exceptions thrown by getSession skip this when and are emitted as Error by the
            // catch.
            when (val authState = authenticationDelegate.getSession()) {
                is AuthRepository.SessionState.ActiveSession -> emit(TokenRefreshState.Success(authState.refreshToken, authState.accessToken))
                AuthRepository.SessionState.SessionError -> emit(TokenRefreshState.Error(SessionErrorException()))
                AuthRepository.SessionState.SessionFetchFailed -> emit(TokenRefreshState.Error(SessionFetchFailedException()))
                AuthRepository.SessionState.SessionExpired -> emit(TokenRefreshState.Error(SessionExpiredException()))
            }
        } catch (throwable: Throwable) {
            emit(TokenRefreshState.Error(throwable))
        }
    }.flowOn(dispatcher)
}
