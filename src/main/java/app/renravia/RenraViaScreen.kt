/*
 * Renders the credit-file alert screen: a top bar with a back button above a scrolling list that
 * shows alerts in three fixed groups (past 7 days, past 31 days and previous).
 * CreditScoreAlertScreen receives the three lists already split by the caller, plus the callbacks,
 * and passes them to RenraViaListPane. For each group, the pane emits a header with a count badge,
 * then one clickable card per alert. Nothing is filtered or sorted here, so each alert appears
 * under whichever list the caller placed it in. Taps go back out through onAlertClicked with the
 * tapped response, and back presses go out through onBackClicked.
 */
package app.renravia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dalmefen.phoenix.domain.renravia.AllRenraViaResponse
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertDetail
import com.dalmefen.phoenix.domain.renravia.CreditFileAlertResponse

import app.ui.composables.AnalyticsScreen as TrackScreenView
import app.ui.composables.UrlImage
import app.ui.composables.cardShadow

import app.resources2.R.drawable as DrawableResourceIds
import app.resources2.R.plurals as PluralResourceIds
import app.resources2.R.string as StringResourceIds

import app.theme2.AppTypography

@Composable
fun CreditScoreAlertScreen(
    alertsPast7Days: List<CreditFileAlertResponse>,
    alertsPast31Days: List<CreditFileAlertResponse>,
    alertsPrevious: List<CreditFileAlertResponse>,
    onAlertClicked: (CreditFileAlertResponse) -> Unit,
    onBackClicked: () -> Unit,
    onScreenView: () -> Unit,
) {
    // Screen-view reporting is handed to the shared analytics composable; this screen only
    // forwards onScreenView to it.
    TrackScreenView { onScreenView() }
    Scaffold(
        topBar = {
            AlertTopBar(
                title = stringResource(StringResourceIds.credit_monitor_alerts_title),
                onBackClicked = onBackClicked,
            )
        },
    ) { paddingValues: PaddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Box above applies Scaffold's inner padding so the list starts below the top bar
            // rather than under it. Arguments are passed by name because the pane declares them in
            // a different order (7 days, click handler, 31 days, previous).
            RenraViaListPane(
                alertsPast7Days = alertsPast7Days,
                alertsPast31Days = alertsPast31Days,
                alertsPrevious = alertsPrevious,
                onAlertClicked = onAlertClicked,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertTopBar(title: String, onBackClicked: () -> Unit) {
    // Test tags on the bar and the back button let UI tests find them; the button only calls
    // onBackClicked, so navigation itself is left to the caller.
    TopAppBar(
        title = { Text(text = title) },
        modifier = Modifier.testTag("tag_credit_file_alert_header_container"),
        navigationIcon = {
            IconButton(
                onClick = onBackClicked,
                modifier = Modifier
                    .testTag("tag_base_header_back_button")
            ) {

                // The auto-mirrored arrow flips direction in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Emits a fixed sequence of header, cards and spacer for each group. spacedBy(8.dp) also applies
 * around the spacer items, so the gap from the last card of one group to the next header is 8 + 8
 * + 8 = 24dp. Headers are always emitted, so an empty group still shows its header, with the
 * "none" badge text.
 */
@Composable
fun RenraViaListPane(
    alertsPast7Days: List<CreditFileAlertResponse>,
    onAlertClicked: (CreditFileAlertResponse) -> Unit,
    alertsPast31Days: List<CreditFileAlertResponse>,
    alertsPrevious: List<CreditFileAlertResponse>,
    ) {
    Surface(
        modifier = Modifier
            .testTag("renraViaScreenTestTag"),
        color = MaterialTheme.colorScheme.surface,
    ) {
        // The bottom padding leaves 24dp of room after the last card when scrolled to the end.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 24.dp
                )
                .testTag("tag_alerts_column"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                // This padding adds to AlertGroupHeader's own 8dp vertical padding, giving this
                // header 16dp above and 24dp below. Only this first header adds top padding, since
                // the later ones follow a spacer.
                AlertGroupHeader(
                    modifier = Modifier
                        .testTag("tag_past_7_header")
                        .padding(
                            top = 8.dp,
                            bottom = 16.dp,
                        ),
                    title = "Past 7 days",
                    count = alertsPast7Days.count()
                )
            }
            // Every group uses the same card, inset and click handler; only the source list
            // differs.
            items(alertsPast7Days) {
                AlertItem(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onAlertClicked = onAlertClicked,
                    response = it,
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
            item {
                AlertGroupHeader(
                    modifier = Modifier
                        .testTag("tag_past_31_header")
                        .padding(
                            bottom = 16.dp,
                        ),
                    title = "Past 31 days",
                    count = alertsPast31Days.count()
                )
            }
            // Same card setup as the 7-day group, fed from the 31-day list.
            items(alertsPast31Days) {
                AlertItem(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onAlertClicked = onAlertClicked,
                    response = it,
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
            item {
                AlertGroupHeader(
                    modifier = Modifier
                        .testTag("tag_previous_header")
                        .padding(
                            bottom = 16.dp,
                        ),
                    title = "Previous",
                    count = alertsPrevious.count()
                )
            }
            // Same card setup again for the oldest group.
            items(alertsPrevious) {
                AlertItem(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onAlertClicked = onAlertClicked,
                    response = it,
                )
            }
        }
    }
}

/**
 * Builds an AllRenraViaResponse holding three CreditFileAlertResponse entries with ids 1 to 3.
 * Kotlin accepts the unnamed detail list and description between named arguments only because each
 * named argument before them sits in its own declared position, so reordering the constructor
 * parameters would break these calls.
 */
val sampleResponse = AllRenraViaResponse(
    listOf(
        CreditFileAlertResponse(
            alertId = 1,
            imageUrl = "https://sit.api.example/gb/mobile-app/images/dashboard/credit-monitor/alert-new-account.svg",
            listOf(
                CreditFileAlertDetail(
                    "creditFileAlertDetailTitle",
                    "creditFileAlertDetailBody",
                )
            ),
            alertCategory = "Your Account balance has gone up, Your Account balance has gone up",
            "alertDescription",
            reportedOn = "1 Dec 2023"
        ),
        CreditFileAlertResponse(
            alertId = 2,
            imageUrl = "image-url",
            listOf(
                CreditFileAlertDetail(
                    "creditFileAlertDetailTitle",
                    "creditFileAlertDetailBody",
                )
            ),
            alertCategory = "alertCategory",
            "alertDescription",
            reportedOn = "1 Dec 2023"
        ),
        CreditFileAlertResponse(
            alertId = 3,
            imageUrl = "image-url",
            listOf(
                CreditFileAlertDetail(
                    "creditFileAlertDetailTitle",
                    "creditFileAlertDetailBody",
                )
            ),
            alertCategory = "alertCategory",
            "alertDescription",
            reportedOn = "1 Dec 2023"
        )
    )
)

/**
 * The caller's modifier is chained after the built-in fillMaxWidth and padding via then, so any
 * padding the caller passes adds inside the default 16dp/8dp padding rather than replacing it, and
 * the caller's test tag lands on the whole row.
 */
@Composable
fun AlertGroupHeader(
    modifier: Modifier = Modifier,
    title: String,
    count: Int,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween pushes the title to the start and the badge to the end. In the badge,
        // widthIn comes after the padding, so its 80dp minimum applies to the text area, which
        // makes the badge at least 96dp wide.
        Text(text = title)
        // Count badge; a dedicated text is shown when the group is empty
        Text(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .widthIn(min = 80.dp),
            text = if (count == 0) {
                stringResource(StringResourceIds.credit_monitor_alerts_none)
            } else {
                // count is passed twice: once to choose the locale's plural form and once as the
                // format argument. For example, 3 picks the form for three and substitutes 3.
                pluralStringResource(PluralResourceIds.credit_monitor_alerts_count, count, count)
            },
            color = MaterialTheme.colorScheme.inverseOnSurface,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Modifier order sets the card's geometry. The caller's 16dp horizontal padding applies first and
 * insets the whole card. Shadow and rounded background come next. clickable comes before the inner
 * padding, so the whole card surface reacts to taps. The inner padding has no start value, so the
 * image sits almost flush with the card's start edge.
 */
@Composable
private fun AlertItem(
    modifier: Modifier = Modifier,
    onAlertClicked: (CreditFileAlertResponse) -> Unit,
    response: CreditFileAlertResponse,
) {
    // The test tag is the alert id as text, so tests can address one card directly.
    // mergeDescendants lets accessibility services treat the category, date and image as a single
    // node.
    Row(
        modifier = modifier
            .cardShadow()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
            .clickable { onAlertClicked(response) }
            .padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            )
            .testTag(response.alertId.toString())
            .semantics(mergeDescendants = true) {}
        ,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the image and text all the width the chevron doesn't use, which keeps
        // the chevron pinned at the end.
        Box(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The 1dp padding sits outside the 100dp size, so the image slot takes 102dp
                // square regardless of the loaded image.
                UrlImage(
                    url = response.imageUrl,
                    modifier = Modifier
                        .padding(1.dp)
                        .size(100.dp, 100.dp),
                )
                Column {
                    // The category is capped at two lines with an ellipsis, so long categories
                    // cannot grow the card taller.
                    Text(
                        text = response.alertCategory,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.itemTitle,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = response.reportedOn,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The icon's own 8dp end padding plus the row's 16dp end padding place the chevron 24dp
        // from the card's edge.
        Icon(
            modifier = Modifier
                .padding(end = 8.dp),
            painter = painterResource(DrawableResourceIds.icon_chevron_right),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
