/*
 * Actions the screen sends out: going back, or opening a titled privacy-policy URL.
 */
package app.melrilio

sealed class QuaviNorUiAction {
    data object OnBackTapped : QuaviNorUiAction()

    data class OpenPrivacyPolicy(val title: Int, val url: String) : QuaviNorUiAction()
}
