/*
 * Either no error, or network or service errors each holding a retry callback.
 */
package app.eligibility

sealed class ErrorState {
    object NoError : ErrorState()
    data class NetworkError(val onRetryEvent: () -> Unit) : ErrorState()
    data class ServiceError(val onRetryEvent: () -> Unit) : ErrorState()
}
