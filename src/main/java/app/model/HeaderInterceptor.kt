/*
 * For every request, adds each name and value pair from the producer's list as a header, then
 * passes the request on. `addHeader` appends, so a header already on the request stays.
 */
package app.model

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val headerProducer: ListProvider) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = headerProducer.items
        val requestBuilder = chain.request().newBuilder()
        headers.forEach {
            requestBuilder.addHeader(it.first, it.second)
        }
        return chain.proceed(requestBuilder.build())
    }
}
