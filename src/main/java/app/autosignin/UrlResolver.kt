package app.autosignin

import com.dalmefen.phoenix.autosignin.AutoSignInResponse

/** Asks the backend for an auto sign-in URL for [url]. */
interface UrlResolver {

    fun resolveAutoSignIn(url: String, callback: (AutoSignInResponse) -> Unit)
}
