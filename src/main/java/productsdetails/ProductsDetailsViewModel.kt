/*
 * Backs the borrowing products details screen. Its initial selection comes from the navigation
 * route. selectProduct logs a chip interaction and then updates the exposed state flow.
 * onBackPressed only reports an analytics route.
 */
package productsdetails

import analytics.AnalyticsService
import analytics.BorrowingRoutes
import analytics.Chip
import analytics.Component
import analytics.SimpleInteraction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import app.borrowing.navigation.ProductsDetails
import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.share.CreditCardsTab
import app.share.LoansTab
import app.share.MortgagesTab

class ProductsDetailsViewModel(
    route: ProductsDetails,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    /**
     * Decodes the ProductsDetails route from the navigation SavedStateHandle and delegates to the
     * primary constructor.
     */
    constructor(
        savedStateHandle: SavedStateHandle,
        analyticsService: AnalyticsService,
    ) : this(savedStateHandle.toRoute<ProductsDetails>(), analyticsService)

    private val product = route.product
    private val mutableUiState = MutableStateFlow(ProductsDetailsUiState(selectedProduct = product))
    val uiState = mutableUiState.asStateFlow()

    /**
     * The exhaustive when means a new BorrowingProducts value will not compile until it gets a
     * chip here.
     */
    private fun analyticsEventFor(product: BorrowingProducts): Component = when (product) {
        BorrowingProducts.CREDIT_CARDS -> Chip(CreditCardsTab)
        BorrowingProducts.LOANS -> Chip(LoansTab)
        BorrowingProducts.MORTGAGES -> Chip(MortgagesTab)
    }

    fun selectProduct(product: BorrowingProducts) {
        // Analytics fires on every call, even when the product is already selected; the state
        // update is then a no-op.
        analyticsService.onNavigate(SimpleInteraction(analyticsEventFor(product)))
        mutableUiState.update { it.copy(selectedProduct = product) }
    }

    fun onBackPressed() {
        // Navigation itself is left to the caller.
        analyticsService.onUrl(BorrowingRoutes.borrowingProducts)
    }
}
