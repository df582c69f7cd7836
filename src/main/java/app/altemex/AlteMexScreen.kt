/*
 * Draws a screen of tappable rows under a settings-style top bar. AlteMexScreen wraps
 * AlteMexContents in a Scaffold and passes the scaffold padding down so the rows start below the
 * bar. AlteMexContents draws one surface row per item in the UI state. A tap forwards the item's
 * destination to the caller only when the item has one.
 */
package app.altemex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2
import app.ui.composables.FutureCxColumn
import welbevan.SettingsMenuTopBar

@Composable
fun AlteMexContents(
    modifier: Modifier,
    uiState: AlteMexUiState,
    onItemClicked: (AboutUsDestination) -> Unit
) {
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows are drawn in list order, and each item's own list position is passed through, so
        // the first and last styling depends on the producer ordering the list correctly.
        uiState.items.forEach { item ->
            FutureCxColumn.futureCxSurfaceColumnItem(
                headlineText = stringResource(item.textRes),
                valueText = item.valueText,
                documentListPosition = item.itemListPosition,
                onClick = { onItemClick(item, onItemClicked) }
            )
        }
    }
}

private fun onItemClick(
    item: AlteMexItem,
    onItemClicked: (AboutUsDestination) -> Unit
) {
    // Items with a null destination, such as a value-only row, do nothing when tapped.
    item.destination?.let { onItemClicked(it) }
}

@Composable
fun AlteMexScreen(
    uiState: AlteMexUiState,
    onItemClicked: (AboutUsDestination) -> Unit,
    onBackTap: () -> Unit
) {
    // Zero content insets stop the Scaffold adding system-bar padding, so paddingValues here only
    // reserve space for the top bar.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = { SettingsMenuTopBar(stringResource(ResourceIds2.about_us_title), onBackTap) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0.dp)
    ) { paddingValues ->
        AlteMexContents(
            uiState = uiState,
            onItemClicked = onItemClicked,
            modifier = Modifier.padding(paddingValues)
        )
    }
}
