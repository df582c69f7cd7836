/*
 * Connects the products-details screen to its Hilt-provided view model: UI state is collected with
 * lifecycle awareness and drawn inside AppTheme, chip taps go to selectProduct, and back taps
 * reach the caller.
 */
package productsdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.composables.OnResume
import theme.AppTheme

@Composable
fun ProductsDetailsDestination(onBackPressed: () -> Unit) {
  val viewModel = hiltViewModel<ProductsDetailsViewModel>()
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  OnResume { viewModel.onBackPressed() }
  AppTheme {
    ProductsDetailsScreen(
      uiState = uiState,
      onProductSelectionTapped = viewModel::selectProduct,
      onBackPressed = onBackPressed,
    )
  }
}
