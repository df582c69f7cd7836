/*
 * Registers a nested borrowing navigation graph that opens on BorrowingHome and can push
 * ProductsDetails, which carries the tapped product. Both screens share the caller's
 * NavController. Back presses pop the stack, and link taps go straight to the caller's
 * onLinkTapped.
 */
package app.borrowing.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.borrowing.BorrowingDestination
import app.pelbevex.BorrowingRoute
import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts
import productsdetails.ProductsDetailsDestination

/**
 * The graph is itself addressed by BorrowingRoute, so callers navigate to that type to enter it.
 */
fun NavGraphBuilder.borrowingNavGraph(navController: NavController, onLinkTapped: (String) -> Unit) =
    navigation(
        startDestination = BorrowingHome::class,
        route = BorrowingRoute::class,
    ) {
        addBorrowingDestinations(navController, onLinkTapped)
    }

private fun NavGraphBuilder.addBorrowingDestinations(
    navController: NavController,
    onLinkTapped: (String) -> Unit,
) {
    // Each entry is keyed by its route type. Registering ProductsDetails here lets
    // navigateToProductsDetails resolve its typed route.
    composable<BorrowingHome> { borrowingHomeScreen(navController, onLinkTapped) }
    composable<ProductsDetails> { productsDetailsScreen(navController) }
}

@Composable
private fun borrowingHomeScreen(
    navController: NavController,
    onLinkTapped: (String) -> Unit,
) {
    BorrowingDestination(
        onBackPressed = navController::popBackStack,
        onProductTapped = { product ->
            navigateToProductsDetails(navController, product)
        },
        onLinkTapped = onLinkTapped,
    )
}

/**
 * Builds the typed route with the product as its argument, so BorrowingProducts must be
 * serializable for the route to encode it.
 */
private fun navigateToProductsDetails(
    navController: NavController,
    product: BorrowingProducts,
) = navController.navigate(ProductsDetails(product = product))

@Composable
private fun productsDetailsScreen(navController: NavController) {
    ProductsDetailsDestination(
        onBackPressed = { navigateBack(navController) },
    )
}

/**
 * Returns whether a back stack entry was popped, which the screen's callback ignores.
 */
private fun navigateBack(navController: NavController) = navController.popBackStack()
