/*
 * Outcome of a session lookup: both tokens, or the failure cause.
 */
package app.state2

sealed class TokenRefreshState {
    data class Success(val refreshToken: String, val accessToken: String) : TokenRefreshState()
    data class Error(val throwable: Throwable) : TokenRefreshState()
}
