/*
 * Draws the detail list inside the app theme. A Scaffold holds a titled top bar with the back
 * callback, a snackbar host driven by the caller's state, and a lazy list of rows. Each entry in
 * uiState.items becomes either a header text or a title-and-description block, chosen by its
 * subtype. The screen keeps no state of its own and redraws from whatever BravoToUiState it is
 * given.
 */
package app.bravoto

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTextAndContents
import app.accountcard.FullCreditReportTopBar
import app.resources2.ResourceIds2
import app.theme2.MsmAppTheme
import app.theme2.Typography

@Composable
fun BravoToScreen(
    uiState: BravoToUiState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit = {}
) {
    MsmAppTheme {
        screenBody(onBackTapped, snackBarHostState, uiState)
    }
}

@Composable
private fun screenBody(
    onBackTapped: () -> Unit, snackBarHostState: SnackbarHostState, uiState: BravoToUiState
) {
    // With systemBars as contentWindowInsets, the padding passed to the content covers the top bar
    // and the system bars, so rows start below the bar.
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = { FullCreditReportTopBar(stringResource(ResourceIds2.bravoToTitle), onBackTapped) },
        snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars,
        content = { paddingValues -> screenContent(uiState, paddingValues) })
}

@Composable
private fun screenContent(
    uiState: BravoToUiState, paddingValues: PaddingValues
) {
    // Modifiers apply in order, so the 24dp side padding is added to the Scaffold's insets. For
    // example, a 0dp start inset puts rows 24dp from the edge, and a 10dp start inset puts them
    // 34dp from it.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(paddingValues),
    ) {
        with(uiState.items) {
            // Rows are built by index from the list's size, so an empty list draws nothing.
            // Headers get 24dp of space above and 16dp below, while banners are drawn by
            // FullCreditReportTextAndContents.
            items(this.size) { index ->
                when (val item = uiState.items[index]) {
                    is InsolvencyDetailRow.HeaderRow -> Text(
                        text = item.text,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = Typography.body2,
                        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
                    )

                    is InsolvencyDetailRow.BravoToItemBanner ->
                        FullCreditReportTextAndContents(item.title, item.description)
                }
            }
        }
    }
}
