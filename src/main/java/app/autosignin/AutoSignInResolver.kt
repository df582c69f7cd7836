package app.autosignin

/** Turns a redirect path into a page to open, signed in where the backend allows. */
interface AutoSignInResolver {

    fun resolveAutoSignIn(redirectPath: String, callback: (AutoSignInStatus) -> Unit)
}
