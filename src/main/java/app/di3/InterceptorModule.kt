/*
 * Builds the OkHttp interceptors shared by the `ApiServices` factories. One redirects each request
 * to the configured base URL's scheme, host and port; two others add header lists; and one takes
 * the access token interceptor from the sign-in component.
 */
package app.di3

import app.config.UrlRepository
import app.model.HeaderInterceptor
import app.model.ListProvider
import app.signin.SessionComponent
import app.signin.SessionErrorHandler
import app.signin.VisitorIdHeaderProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import com.dalmefen.phoenix.auth.AuthDelegateAccessTokenInterceptor
import userid.UserIdRepository

class InterceptorModule {
    /**
     * Only scheme, host and port are replaced, while path and query are kept. If the configured
     * base URL does not parse, the request goes out unchanged.
     */
    private fun rewriteBaseUrl(
        urlRepository: UrlRepository,
        chain: Interceptor.Chain
    ): Response {
        val currentRequest = chain.request()
        val baseUrl = urlRepository.baseUrl.toHttpUrlOrNull()
        if (baseUrl != null) {
            val newUrl = currentRequest.url.newBuilder().scheme(baseUrl.scheme)
                .host(baseUrl.toUrl().host).port(baseUrl.port).build()
            val newRequest = currentRequest.newBuilder().url(newUrl).build()
            chain.proceed(newRequest)?.let { return it }
        }
        return chain.proceed(currentRequest)
    }

    /**
     * The same `apiKey` value is sent under both the "apiKey" and "client_id" header names.
     */
    private fun buildDefaultHeaders(urlRepository: UrlRepository): List<Pair<String, String>> {
        return listOf(
            "apiKey" to urlRepository.apiKey,
            "client_id" to urlRepository.apiKey,
            "Accept-Language" to "en"
        )
    }

    fun provideAuthAccessTokenInterceptor(
        signInModule: SessionComponent,
        authSignOutService: SessionErrorHandler
    ): AuthDelegateAccessTokenInterceptor {
        // The cast throws if `newSignInFlow` returns any other type.
        return signInModule.newSignInFlow(authSignOutService) as AuthDelegateAccessTokenInterceptor
    }

    fun provideBaseUrlInterceptor(
        urlRepository: UrlRepository
    ): Interceptor {
        return Interceptor { chain -> rewriteBaseUrl(urlRepository, chain) }
    }

    fun provideCommonHeadersInterceptor(
        urlRepository: UrlRepository
    ): HeaderInterceptor {
        return HeaderInterceptor(
            ListProvider {
                buildDefaultHeaders(urlRepository)
            }
        )
    }

    /**
     * Visitor ID headers come from the session and the stored user ID.
     */
    fun provideVisitorIdInterceptor(
        signInModule: SessionComponent,
        userIdRepository: UserIdRepository
    ): HeaderInterceptor {

        return HeaderInterceptor(
            headerProducer = VisitorIdHeaderProvider(
                phoenixSession = signInModule.phoenixSession,
                userIdRepository = userIdRepository
            )
        )
    }
}
