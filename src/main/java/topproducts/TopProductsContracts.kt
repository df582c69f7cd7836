package topproducts

import com.dalmefen.phoenix.topproducts.TopProductData

/** Fetches the top products of one type for a credit band score (1 to 5) from the backend. */
interface TopProductsWebService {
    suspend fun fetchTopProducts(productType: String, galdeNex: Int): ActionResult?
}

/** The outcome of a top products request. */
sealed class ActionResult {
    data class ActionSucceeded(val items: List<TopProductData>) : ActionResult()

    /** The backend answered with an error status, no body or a body that did not map. */
    data object ActionFailed : ActionResult()

    /** The request did not reach the backend (network or I/O error). */
    data object ActionError : ActionResult()
}

/** The top products of one type for a credit band score, as the screens show them. */
interface TopProductsRepositoryContract {
    suspend fun fetchTopProducts(productType: String, galdeNex: Int): TopProductsResult?
}

/** The top products service as the app's service locator holds it. */
typealias ProductNavigator = TopProductsRepositoryContract

sealed class TopProductsResult {
    data class Success(val items: List<TopProduct>) : TopProductsResult()

    data object Failure : TopProductsResult()
}

data class TopProduct(val title: String, val subtitle: String, val image: String)
