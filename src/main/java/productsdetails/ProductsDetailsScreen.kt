/*
 * Draws the borrowing products details screen: a top bar with a back action, a horizontally
 * scrolling row of filter chips with one chip per BorrowingProducts entry, and a footer kept at
 * the bottom. Data flows one way: the selected product arrives in uiState, and chip taps are only
 * reported through onProductSelectionTapped. The highlighted chip therefore changes only after the
 * caller supplies a new uiState.
 */
package productsdetails

import app.accountcard.PoweredByTransUnion
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.home.myreport.borrowing.productsdetails.BorrowingProducts
import app.ui.composables.BorrowingTopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.theme2.ColorPalette
import resources.R
import app.theme2.Typography

@Composable
fun ProductsDetailsScreen(
  uiState: ProductsDetailsUiState,
  onProductSelectionTapped: (BorrowingProducts) -> Unit,
  onBackPressed: () -> Unit,
) {
  // Read once and used as the Scaffold container colour; the chip row paints the same colour, so
  // the two blend together.
  val backgroundColor = MaterialTheme.colorScheme.background

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      BorrowingTopAppBar(
        title = stringResource(R.string.borrowing_products_information_top_bar_title),
        actionIcon = Icons.AutoMirrored.Filled.ArrowBack,
        actionContentDescription = stringResource(R.string.accessibility_back),
        onActionTap = onBackPressed,
      )
    },
    containerColor = backgroundColor,
    contentWindowInsets = ScaffoldDefaults.contentWindowInsets,
    content = { paddingValues ->
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Scaffold padding is applied only to this inner column, which places the chips below the
        // top bar; the divider and footer further down sit outside this padding.
        Column(modifier = Modifier.padding(paddingValues).padding(horizontal = 12.dp)) {
          BorrowingProductsSelection(
            selectedProduct = uiState.selectedProduct,
            onProductSelectionTapped = onProductSelectionTapped,
          )

          // Nothing is drawn for the selected product.
          Crossfade(
            targetState = uiState.selectedProduct,
            label = "contentTransition",
          ) { targetState -> }
        }

        // The weighted spacer takes whatever height is left in the outer column, which pushes the
        // divider and footer to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        HorizontalDivider(
          thickness = 1.dp,
          color = ColorPalette.divider,
        )

        Row(
          modifier = Modifier.fillMaxWidth().padding(end = 16.dp, bottom = 8.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The spacer absorbs all free width, so the footer composable ends up against the end
          // edge minus the 16dp padding.
          Spacer(modifier = Modifier.weight(1f))
          PoweredByTransUnion()
        }
      }
    },
  )
}

/**
 * Emits one FilterChip per enum entry in declaration order, and a chip is selected when it equals
 * selectedProduct, so only the matching entry is highlighted.
 */
@Composable
private fun BorrowingProductsSelection(
  selectedProduct: BorrowingProducts,
  onProductSelectionTapped: (BorrowingProducts) -> Unit,
) {
  // The remembered state keeps the row's scroll position across recompositions, such as when a tap
  // changes the selection.
  val lazyListState = rememberLazyListState()

  LazyRow(
    modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth(),
    state = lazyListState,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // No key is passed, so items are identified by position. Every chip shares the same test tag.
    // A selected chip swaps colours to an onSurface container with an onPrimary label, while the
    // border is the same in both states.
    items(BorrowingProducts.entries) { product ->
      FilterChip(
        selected = product == selectedProduct,
        onClick = { onProductSelectionTapped(product) },
        label = { Text(text = stringResource(id = product.title), style = Typography.tiny) },
        modifier = Modifier.testTag("products_details_chip"),
        shape = RoundedCornerShape(100.dp),
        colors = FilterChipDefaults.filterChipColors(
          containerColor = MaterialTheme.colorScheme.background,
          labelColor = MaterialTheme.colorScheme.onSurface,
          selectedContainerColor = MaterialTheme.colorScheme.onSurface,
          selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface),
      )
    }
  }
}
