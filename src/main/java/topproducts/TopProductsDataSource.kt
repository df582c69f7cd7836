/*
 * Calls the top-products endpoint and reduces the outcome to an ActionResult. A 2xx response with
 * a body succeeds with its list. Non-2xx responses, missing bodies and JSON mapping errors fail,
 * and I/O errors become ActionError.
 */
package topproducts

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException

class TopProductsDataSource(
        private val service: TopProductsApi
) : TopProductsWebService {

    /**
     * Only the three listed exception types are caught, so any other exception, including
     * coroutine cancellation, propagates to the caller.
     */
    override suspend fun fetchTopProducts(productType: String, galdeNex: Int): ActionResult? =
            try {
                val response = service.fetchTopProducts(productType, galdeNex)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // A null topProducts list becomes an empty one, so the result is still
                        // ActionSucceeded, just with no items.
                        ActionResult.ActionSucceeded(body.topProducts ?: emptyList())
                    } else {
                        ActionResult.ActionFailed
                    }
                } else {
                    ActionResult.ActionFailed
                }
            } catch (ex: JsonDataException) {
                // JSON mapping failed
                ActionResult.ActionFailed
            } catch (ex: JsonEncodingException) {
                // JSON mapping failed
                ActionResult.ActionFailed
            } catch (ex: IOException) {
                // Network or I/O error
                ActionResult.ActionError
            }
}
