/*
 * Turns the web service's ActionResult into a TopProductsResult, keeping only items that have a
 * title, a subtitle and an image URL. A non-success result, an empty list or any exception becomes
 * Failure, except cancellation, which is rethrown.
 */
package topproducts

import java.util.concurrent.CancellationException

class TopProductsRepository(
        private val webService: TopProductsWebService
) : TopProductsRepositoryContract {

    override suspend fun fetchTopProducts(productType: String, galdeNex: Int): TopProductsResult? =
        try {
            when (val res = webService.fetchTopProducts(productType, galdeNex)) {
                is ActionResult.ActionSucceeded -> {
                    // Emptiness is checked before filtering. So two items that both lack imageUrl
                    // give Success with an empty list, not Failure.
                    if (res.items.isEmpty()) {
                        TopProductsResult.Failure
                    } else {
                        TopProductsResult.Success(res.items.mapNotNull {
                            if (it.title != null && it.subtitle != null && it.imageUrl != null) {
                                TopProduct(title = it.title, subtitle = it.subtitle, image = it.imageUrl)
                            } else {
                                null
                            }
                        })
                    }
                }
                else ->
                    TopProductsResult.Failure
            }
        } catch (c: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into
            // Failure by the generic catch below.
            throw c
        } catch (ex: Exception) {
            TopProductsResult.Failure
        }
}
