/*
 * Draws the status block of a policy details screen, with one composable for each policy state:
 * starting soon, active, and ending soon or ended. Each block shows a PolicyStatusTag and, when a
 * date is given, a one-line label built from a string resource. The visible label uses the short
 * date, and the label's contentDescription uses the long date. The ending-soon and ended block
 * also shows a full-width button that passes its click to the caller's callback.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.home.PolicyStatus
import com.dalmefen.phoenix.domain.home.dateProgress
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.theme2.ColorPalette
import app.resources2.ResourceIds2
import app.theme2.ButtonColors
import app.theme2.Typography

/**
 * Used for every visible label. The fixed-width dd/MM/yyyy form gives, for example, 05/03/2024,
 * which fits the single ellipsised line.
 */
private val shortDateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
/**
 * Used for every contentDescription, for example 5 March 2024. ofPattern takes the default locale
 * when this top-level value is created, so month names follow that locale. The formatters are
 * immutable, so one instance per pattern is shared by all three composables.
 */
private val longDateFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy")

/**
 * Shows the starting-soon tag above a tinted 40dp strip with the starting date. The tag is drawn
 * even when startDate is null.
 */
@Composable
fun startingSoonExpiryStatus(startDate: LocalDate?) {
    Column(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        PolicyStatusTag(PolicyStatus.STARTING_SOON)
        if (startDate != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .height(40.dp)
                    .background(ColorPalette.lightBackground, RoundedCornerShape(4.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The short date is shown, the long one is read out by accessibility services
                val longText = stringResource(id = ResourceIds2.policy_details_starting_date, startDate.format(longDateFormatter))
                // The same resource and argument slot are formatted a second time with the short
                // pattern. Only the date text differs between the two strings.
                val shortText = stringResource(id = ResourceIds2.policy_details_starting_date, startDate.format(shortDateFormatter))
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp).semantics(mergeDescendants = false) {
                        contentDescription = longText
                    },
                    text = shortText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodySmall,
                )
            }
        } else {
            // Uses 8dp top padding plus 40dp height, the same 48dp as the date strip. This keeps
            // the block's height the same whether or not a start date exists.
            Spacer(modifier = Modifier.padding(top = 8.dp).height(40.dp))
        }
    }
}

/**
 * Shows the active tag, an optional progress bar, and the start and end labels. The labels share a
 * row that is at least 48dp tall.
 */
@Composable
fun activeExpiryStatus(startDate: LocalDate?, endDate: LocalDate?) {
    Column(verticalArrangement = Arrangement.Center) {
        PolicyStatusTag(PolicyStatus.ACTIVE)
        Row(
            modifier = Modifier.padding(top = 4.dp).heightIn(min = 48.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f).padding(top = 4.dp)) {
                // The bar needs both ends of the period. With only one date, the bar and its 4dp
                // spacer are skipped and only the available label is drawn.
                if (startDate != null && endDate != null) {
                    // Whatever dateProgress returns for this pair is computed once per
                    // composition. The lambda then hands that value to the indicator.
                    val p = dateProgress(startDate, endDate)
                    LinearProgressIndicator(
                        progress = { p },
                        modifier = Modifier.fillMaxWidth().height(5.dp),
                        color = ColorPalette.primary,
                        trackColor = ColorPalette.lightBackground,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp,
                        drawStopIndicator = {},
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The 4dp end padding keeps the start label off the end label when both share
                    // a line.
                    if (startDate != null) {
                        val longText = stringResource(id = ResourceIds2.policy_details_start_date, startDate.format(longDateFormatter))
                        val shortText = stringResource(id = ResourceIds2.policy_details_start_date, startDate.format(shortDateFormatter))
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 4.dp).semantics(mergeDescendants = false) {
                                contentDescription = longText
                            },
                            text = shortText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.bodySmall,
                        )
                    }
                    if (endDate != null) {
                        val longText = stringResource(id = ResourceIds2.policy_details_end_date, endDate.format(longDateFormatter))
                        val shortText = stringResource(id = ResourceIds2.policy_details_end_date, endDate.format(shortDateFormatter))
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically).semantics(mergeDescendants = false) {
                                contentDescription = longText
                            },
                            text = shortText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = Typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Serves two states, chosen by isEnded. It shows the tag and end-date label side by side, and
 * always adds the get-new-prices button below them.
 */
@Composable
fun endingSoonAndEndedExpiryStatus(endDate: LocalDate?, isEnded: Boolean, onGetNewPricesClicked: () -> Unit) {
    Column(verticalArrangement = Arrangement.Center) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // isEnded selects the tag. True gives ENDED, false gives ENDING_SOON.
            val policyStatus = if (isEnded) {
                PolicyStatus.ENDED
            } else {
                PolicyStatus.ENDING_SOON
            }
            PolicyStatusTag(policyStatus, Modifier.align(Alignment.CenterVertically))
            if (endDate != null) {
                // isEnded also selects the wording. It picks policy_details_ended_date for a past
                // policy and policy_details_end_date otherwise, and the same choice is repeated
                // for the short text.
                val longText = stringResource(id = if (isEnded) ResourceIds2.policy_details_ended_date else ResourceIds2.policy_details_end_date, endDate.format(longDateFormatter))
                val shortText = stringResource(id = if (isEnded) ResourceIds2.policy_details_ended_date else ResourceIds2.policy_details_end_date, endDate.format(shortDateFormatter))
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp).semantics(mergeDescendants = false) {
                        contentDescription = longText
                    },
                    text = shortText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.bodySmall,
                )
            }
        }
        // Rendered even when endDate is null, so the button is present in both states.
        expiryStatusButton(onGetNewPricesClicked)
    }
}

/**
 * Uses a primary-coloured button with 8dp rounded corners and a minimum height of 40dp.
 * onGetNewPricesClicked is passed straight to onClick, so this composable keeps no state of its
 * own.
 */
@Composable
private fun expiryStatusButton(onGetNewPricesClicked: () -> Unit) {
    Button(
        onClick = onGetNewPricesClicked,
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp).heightIn(min = 40.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonColors.primary(),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
    ) {
        Text(text = stringResource(id = ResourceIds2.get_new_prices))
    }
}
