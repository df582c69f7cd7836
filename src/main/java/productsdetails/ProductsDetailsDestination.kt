package productsdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import composables.OnResume
import theme.AppTheme

@Composable
fun ProductsDetailsDestination(onBackPressed: () -> Unit) {
  val viewModel = hiltViewModel<ProductsDetailsViewModel>()
  // Collection pauses while the lifecycle is below STARTED, so UI state updates are not gathered
  // in the background.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()

  OnResume { viewModel.onBackPressed() }
  AppTheme {
    ProductsDetailsScreen(
      uiState = uiState,
      onProductSelectionTapped = viewModel::onProductChanged,
      onBackPressed = onBackPressed,
    )
  }
}
