/*
 * Turns a redirect URL into a path-plus-query string, wraps it as an AutoSignInUrl and posts it
 * through AutoSignInApi asynchronously. The nested callback maps the network outcome onto
 * AutoSignInResponse: a transport failure becomes FailedResponse, a response with a body becomes
 * AutoSignInSuccess, and one without a body becomes EmptyResponse.
 */
package app.autosignin

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.dalmefen.phoenix.autosignin.AutoSignInResponse
import com.dalmefen.phoenix.autosignin.AutoSignInUrlResponse
import com.dalmefen.phoenix.domain.autosignin.AutoSignInUrl
import java.net.URL

class AutoSignInUrlResolver(private val service: AutoSignInApi) : UrlResolver {

    /**
     * Empty when the URL has no query, so no bare "?" is appended.
     */
    private fun getQuerySuffix(url: URL) = url.query?.let { "?$it" }.orEmpty()

    private fun toPathWithQuery(url: String): String {
        val parsedUrl = parseUrl(url)
        val querySuffix = getQuerySuffix(parsedUrl)
        return parsedUrl.path + querySuffix
    }

    private fun enqueueRequest(url: AutoSignInUrl, function: (AutoSignInResponse) -> Unit) {
        service.fetchAutoSignInUrl(url).enqueue(UrlResolverCallback(function))
    }

    // Input without a scheme is read as an https URL.
    private fun parseUrl(url: String): URL {
        return if (url.startsWith("https://") || url.startsWith("http://"))
            URL(url)
        else URL("https", "", url)
    }

    override fun resolveAutoSignIn(url: String, callback: (AutoSignInResponse) -> Unit) {
        val formattedUrl = toPathWithQuery(url)
        val autoSignInUrl = AutoSignInUrl.get(formattedUrl)
        enqueueRequest(autoSignInUrl, callback)
    }

    class UrlResolverCallback(private val function: (AutoSignInResponse) -> Unit) : Callback<AutoSignInUrlResponse> {

        override fun onFailure(call: Call<AutoSignInUrlResponse>, t: Throwable) {
            function(FailedResponse)
        }

        override fun onResponse(call: Call<AutoSignInUrlResponse>, response: Response<AutoSignInUrlResponse>) {
            // A response whose body() is null, such as an HTTP error, yields EmptyResponse, not
            // FailedResponse.
            val data = response.body()?.run {
                AutoSignInSuccess(this.url, this.token)
            } ?: EmptyResponse
            function.invoke(data)
        }
    }
}
