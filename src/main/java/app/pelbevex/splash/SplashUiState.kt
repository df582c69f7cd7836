package app.pelbevex.splash

/**
 * Idle has no text; Content carries pelbeVexSplash's three values.
 */
sealed class SplashUiState {
    object Idle : SplashUiState()
    data class Content(
        val subtitle: String,
        val tagLine: String,
        val loading: Boolean,
    ) : SplashUiState()
}
