/*
 * Rewrites the redirect path through UrlInterceptor, resolves it with a UrlResolver and translates
 * the returned AutoSignInResponse into an AutoSignInStatus for the caller's callback.
 */
package app.autosignin

import app.config.UrlInterceptor
import com.dalmefen.phoenix.autosignin.AutoSignInResponse

class AutoSignInUseCase(private val autoSignInWebService: UrlResolver,
                        private val urlInterceptor: UrlInterceptor) : AutoSignInResolver {

    private fun dispatchResponse(function: (AutoSignInStatus) -> Unit, response: AutoSignInResponse) {
        // Only the URL travels onward on success. Any subtype not listed here matches no branch,
        // so the callback is not invoked.
        when (response) {
            is AutoSignInSuccess -> function.invoke(ServiceSuccessResponse(response.url))
            is FailedResponse -> function.invoke(AutoSignInError)
            is EmptyResponse -> function.invoke(AutoSignInFallback)
        }
    }

    override fun resolveAutoSignIn(redirectPath: String, callback: (AutoSignInStatus) -> Unit) {
        val interceptedUrl = urlInterceptor.intercept(redirectPath)
        autoSignInWebService.resolveAutoSignIn(interceptedUrl) { response: AutoSignInResponse ->
            dispatchResponse(callback, response)
        }
    }
}
