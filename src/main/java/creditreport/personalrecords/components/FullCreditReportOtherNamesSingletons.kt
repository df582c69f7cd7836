package creditreport.personalrecords.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountcard.FullCreditReportEmptyItem
import app.resources2.ResourceIds2
import app.ui.composables.AppHorizontalDivider
import creditreport.ui.ToolTips
import creditreport.ui.UiValneZo
import creditreport.ui.UiOtherNames

 /**
  * Holds the lambdas in an object, so each lambda is built once and the same instance is reused on
  * every composition.
  */
 object FullCreditReportOtherNamesSingletons {

    /**
     * Public header item showing only the localized other-names title.
     */
    val headerComposable: @Composable LazyItemScope.() -> Unit = {
        FullCreditReportEmptyItem(
            text = stringResource(
                ResourceIds2.otherNamesTitle
            )
        )
    }

    private val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        AppHorizontalDivider()
    }

    /**
     * Builds the populated case and the empty-notices case in one padded column, with a divider
     * between them, so both layouts can be seen together.
     */
    private val contentLambda: @Composable () -> Unit =  {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Two identical entries with the same aliasId, showing how duplicate records lay
            // out. Both tap callbacks do nothing here.
            addOtherNamesItems(
                otherNames =  UiOtherNames(
                otherNames = listOf(
                    UiValneZo(
                        alias = "Jane Doe",
                        source = "Marriage Certificate",
                        confirmedOn = "01/01/2022",
                        lastConfirmedOn = "01/01/2020",
                        aliasId = 1,
                        linkName = "Jane Doe"
                    ),
                    UiValneZo(
                        alias = "Jane Doe",
                        source = "Marriage Certificate",
                        confirmedOn = "01/01/2022",
                        lastConfirmedOn = "01/01/2020",
                        aliasId = 1,
                        linkName = "Jane Doe"
                    )
                ),
                toolTips = ToolTips(
                    title = "Other Names Info",
                    body = "<p>This section lists other names associated with your credit report.</p>"
                )
            ),
                onInfoIconTapped =   {
                    // No-op
                },
                onAction =   { action ->
                    // No-op
                }
            )
            // The divider is its own list item, placed between the two sections.
            item(content = spacerComposable)
            // Same tooltip with an empty notices list, to show the section with nothing to list.
            addOtherNamesItems(
                otherNames = UiOtherNames(
                otherNames = emptyList(),
                toolTips = ToolTips(
                    title = "Other Names Info",
                    body = "<p>This section lists other names associated with your credit report.</p>"
                )
            ),
                onInfoIconTapped =   {
                    // No-op
                },
                onAction =   { action ->
                    // No-op
                }
            )
        }
    }

}
