/*
 * Attaches the session's bearer token to each OkHttp request and starts sign-out when the session
 * cannot be used. intercept passes a session from the delegate through handleAuthState, which
 * either proceeds with an authorized request or builds a local 403. On a 401 it closes that
 * response and retries once with a state from getSessionState. Sign-out reports are launched on a
 * MainScope coroutine, so intercept returns without waiting for them.
 */
package com.dalmefen.phoenix.auth

import com.dalmefen.phoenix.auth.AuthRepository.SessionState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import app.signin.SessionErrorHandler

class UnauthorizedSignOutInterceptor(
    private val signOutService: SessionErrorHandler,
    private val authenticationDelegate: AuthRepository,
) : Interceptor {

    private val scope = MainScope()

    override fun intercept(chain: Interceptor.Chain): Response {
        val initialState = authenticationDelegate.getSession()
        val initialResponse = handleAuthState(chain, initialState)
        if (initialResponse.code != 401) {
            return initialResponse
        }
        // Closed before the retry because OkHttp requires the previous response to be closed
        // before proceed is called again on the chain.
        initialResponse.closeResponse()

        val retryState = authenticationDelegate.getSessionState()
        val retryResponse = handleAuthState(chain, retryState)
        // Only a second 401 signs out here, because locally built 403 responses never enter this
        // retry path.
        if (retryResponse.code == 401) {
            scope.launch {
                signOutService.handleError(RuntimeException("User signed out after failing to recover from a 401 service response"))
            }
        }
        return retryResponse
    }

    private fun Response.closeResponse() = this.closeQuietly()

    private fun buildAuthorizedRequest(
        chain: Interceptor.Chain,
        state: SessionState.ActiveSession
    ) = chain.request().newBuilder().addHeader("Authorization", "Bearer ${state.accessToken}")

    private fun buildErrorResponse(
        request: Request,
        message: String
    ) = Response.Builder()
        .code(403)
        .protocol(Protocol.HTTP_2)
        .message(message)
        .request(request)
        .build()

    /**
     * SessionError returns a 403 without reporting anything, unlike the expired and fetch-failed
     * branches.
     */
    private fun handleAuthState(chain: Interceptor.Chain, state: SessionState) = when (state) {
        is SessionState.SessionExpired -> {
            // Starting signout flow
            scope.launch {
                signOutService.handleError(RuntimeException("User signed out as refresh token has expired"))
            }
            buildErrorResponse(chain.request(), "Expired")
        }
        is SessionState.SessionError -> buildErrorResponse(chain.request(), "Error")
        is SessionState.SessionFetchFailed -> {
            // Starting signout flow
            scope.launch {
                signOutService.handleError(RuntimeException("User signed out as auth session fetch failed"))
            }
            buildErrorResponse(chain.request(), "Fetch auth session failed")
        }
        is SessionState.ActiveSession -> {
            val updatedRequest = buildAuthorizedRequest(chain, state).build()
            chain.proceed(updatedRequest)
        }
    }
}
