package app.pelbevex.splash

/**
 * Idle has no text; UiState carries pelbeVexSplash's three values.
 */
sealed class SplashUiState {
    object Idle : SplashUiState()
    data class UiState(
        val subtitle: String,
        val tagLine: String,
        val loading: Boolean,
    ) : SplashUiState()
}
