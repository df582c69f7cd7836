/*
 * Shows the details of one judgment inside a themed scaffold that has a back-action top bar and a
 * snackbar host. When the judgment is null, the column stays empty. Otherwise the court type is
 * shown as a heading, followed by label-and-value rows built with textAndContents. The claim row
 * shows a formatted sum only for a positive amount, and the satisfied-date row appears only when
 * that date is not blank.
 */
package app.text.ops

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportTopBar
import app.accountcard.textAndContents
import app.resources2.ResourceIds2
import app.theme2.MsmAppTheme
import app.theme2.Typography
import com.dalmefen.phoenix.domain.format.MoneyFormat

@Composable
fun JudgementDetailsScreen(
    judgment: Judgment?,
    onBackTapped: () -> Unit,
    snackBarHostState: SnackbarHostState
) {
    MsmAppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { FullCreditReportTopBar(stringResource(ResourceIds2.common_back), onBackTapped = { onBackTapped() }) },
            snackbarHost = { SnackbarHost(snackBarHostState) },
            containerColor = MaterialTheme.colorScheme.background,
            contentWindowInsets = WindowInsets.safeDrawing
        ) { paddingValues ->
            val modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .padding(paddingValues)

            // The horizontal 24 dp padding is applied before the scaffold's paddingValues, so the
            // two stack rather than replace each other.
            Column(
                modifier = modifier
            ) {
                // A null judgment renders nothing, so the screen shows only the top bar until data
                // arrives.
                judgment?.let {
                    Text(
                        modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                        text = it.courtType,
                        style = Typography.body2,
                        color = MaterialTheme.colorScheme.onBackground
                    )
                    // An amount of 150 is passed with currencyCode to MoneyFormat.format. An
                    // amount of 0 or less gives an empty string, so the label still appears but
                    // with no value.
                    textAndContents(
                        text = stringResource(ResourceIds2.CR_details_claim),
                        content = if (it.amount > 0) MoneyFormat.format(
                            it.amount,
                            it.currencyCode
                        ) else ""
                    )
                    textAndContents(stringResource(ResourceIds2.CR_details_date), it.judgmentDate)
                    // isNotBlank treats both an empty string and whitespace-only text as absent,
                    // so an unsatisfied judgment has no row here.
                    if (it.satisfiedDate.isNotBlank()) {
                        textAndContents(stringResource(ResourceIds2.CR_details_satisfied_date), it.satisfiedDate)
                    }
                    // These four rows are always shown, even when their strings are empty.
                    textAndContents(stringResource(ResourceIds2.CR_details_creditor_name), it.name)
                    textAndContents(stringResource(ResourceIds2.CR_details_creditor_address), it.address)
                    textAndContents(stringResource(ResourceIds2.CR_details_court_name), it.courtName)
                    textAndContents(stringResource(ResourceIds2.CR_details_court_case_no), it.caseNumber)
                }
            }
        }
    }
}
