/*
 * Renders the savings detail state as a themed Scaffold with a back-navigating top bar, a snackbar
 * host and a scrolling list. Each screen item becomes either a section header or one or more
 * title-and-body rows. A list-valued field is expanded into one row per value, and the screen only
 * displays the state it is given.
 */
package zenviria

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import app.theme2.MsmAppTheme
import app.theme2.Typography

@Composable
fun ZenviRiaScreen(
    uiState: SavingsDetailState,
    snackBarHostState: SnackbarHostState,
    onBackTapped: () -> Unit = {},
) {
    MsmAppTheme {
        // With systemBars as contentWindowInsets, paddingValues covers the top bar and system bar
        // insets. The LazyColumn applies these on top of its own 24dp horizontal padding, so the
        // two amounts add up.
        Scaffold(

            modifier = Modifier
                .fillMaxSize(),
            topBar = {
                FullCreditReportTopBar(
                    title = stringResource(id = app.resources.R.string.melrodor_details),
                    onBackTapped = onBackTapped
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackBarHostState) },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.systemBars
        ) { paddingValues ->
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .padding(paddingValues = paddingValues)
            ) {
                // Rows appear in the same order as uiState.screenItems, with a branch for Header
                // items and a branch for Detail items.
                items(uiState.screenItems) { detailItem ->
                    when (detailItem) {
                        is SavingsDetailItem.Header -> {
                            // Headers get 24dp above and 16dp below to separate sections from the
                            // rows around them.
                            Text(
                                text = detailItem.title,
                                modifier = Modifier
                                    .padding(
                                        top = 24.dp,
                                        bottom = 16.dp
                                    ),
                                color = MaterialTheme.colorScheme.onSurface,
                                style = Typography.body2
                            )
                        }

                        is SavingsDetailItem.Detail -> {
                            // Binding the value to fieldValue lets the smart cast to TextValue or
                            // ListValue apply inside each branch. An empty ListValue emits no
                            // rows, so that field's name is not shown at all.
                            when (val fieldValue = detailItem.value) {
                                is FieldValue.TextValue -> {
                                    // A text value always gives exactly one row, titled with the
                                    // field name.
                                    FullCreditReportTextAndContents(
                                        detailItem.name,
                                        fieldValue.text
                                    )
                                }

                                is FieldValue.ListValue -> {
                                    // Only the first row of a list shows the field name
                                    fieldValue.values.forEachIndexed { index, value ->
                                        FullCreditReportTextAndContents(
                                            title = if (index == 0) detailItem.name else "",
                                            body = value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
