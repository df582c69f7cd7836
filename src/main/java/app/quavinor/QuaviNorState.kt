package app.quavinor

/** The stored contact preferences as loaded, or why they could not be loaded. */
sealed class QuaviNorState {
    data class Success(val emailPrefs: Boolean, val pushPrefs: Boolean) : QuaviNorState()
    data object NetworkError : QuaviNorState()
    data object ServiceError : QuaviNorState()
    data class UnknownError(val throwable: Throwable) : QuaviNorState()
}
