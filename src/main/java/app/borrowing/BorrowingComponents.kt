/*
 * Compose building blocks for a borrowing summary screen: a thin proportional bar splitting
 * borrowing across credit cards, personal loans and a third category that is either mortgages or
 * highlights, a labelled switch for including mortgages, a total balance heading and a card per
 * account type. The components share no state. Each renders only the values it is given and
 * reports changes back through callbacks, as the toggle does with onCheckedChange. The bar gets
 * its screen-reader text from getBarContentDescription, and each visible piece carries a test tag
 * so UI tests can find it.
 */
package app.borrowing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.dalmefen.phoenix.domain.format.MoneyFormat
import app.theme2.ColorPalette
import resources.R.plurals as PluralResourceIds
import app.resources2.ResourceIds2
import app.theme2.AppColors
import theme.AppTypography

/**
 * Breakdown bar implementation for the Borrowing section.
 *
 * Segments, in order: credit cards, personal loans, then mortgages or highlights.
 * Segments with a zero weight are left out.
 */
@Composable
fun BorrowingBreakdownBar(
    creditCardsWeight: Double,
    personalLoansWeight: Double,
    mortgagesOrHighlightsWeight: Double,
    hasData: Boolean,
    isHighlights: Boolean,
    modifier: Modifier = Modifier,
) {
    // The description is built even when there is no data, so an empty bar still announces its
    // state to accessibility services instead of staying silent.
    val desc =
        getBarContentDescription(
            isHighlights = isHighlights,
            hasData = hasData,
            creditCardsWeight = creditCardsWeight,
            personalLoansWeight = personalLoansWeight,
            mortgagesOrHighlightsWeight = mortgagesOrHighlightsWeight,
        )

    // The outer box is the track: its background shows on its own when there is no data, and it
    // also shows through the 2 dp gaps between segments, since the segment row is drawn on top of
    // it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .semantics {
                // The whole bar is exposed as one semantic node with this description; the
                // individual segments carry no semantics of their own.
                contentDescription = desc
            }.testTag("borrowingBreakdownBar")
            .background(
                if (hasData) ColorPalette.breakdownBarBackground else ColorPalette.breakdownBarEmptyBackground,
                RoundedCornerShape(8.dp),
            ),
    ) {
        if (hasData) {
            // Keyed on the three weights and isHighlights, so recomposing with the same inputs
            // reuses the cached list instead of rebuilding it.
            val segments = remember(personalLoansWeight, creditCardsWeight, mortgagesOrHighlightsWeight, isHighlights) {
                buildList<BorrowingSegment> {
                    // The strict > 0.0 test also drops negative and NaN weights, which keeps every
                    // Row weight positive, as Modifier.weight requires.
                    if (creditCardsWeight > 0.0) add(BorrowingSegment(creditCardsWeight, AppColors.tick))
                    if (personalLoansWeight > 0.0) add(BorrowingSegment(personalLoansWeight, AppColors.placeholder))
                    if (mortgagesOrHighlightsWeight > 0.0) {
                        // Only the third segment's color depends on isHighlights; its position
                        // stays last either way.
                        val c = if (isHighlights) AppColors.arc else AppColors.ring
                        add(BorrowingSegment(mortgagesOrHighlightsWeight, c))
                    }
                }
            }

            // hasData can be true while all three weights are zero or below; then no row is drawn
            // and only the track shows.
            if (segments.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // Weights are relative, not percentages: weights 2.0, 1.0 and 1.0 give the
                    // segments half, a quarter and a quarter of the width left after the gaps.
                    segments.forEach { seg ->
                        Box(
                            modifier = Modifier
                                .weight(seg.weight.toFloat(), fill = true)
                                .height(8.dp)
                                .background(seg.color),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun IncludeMortgagesToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same label is shown as text and set as the switch's content description, so sighted and
    // screen-reader users get the same string.
    val label = stringResource(ResourceIds2.includeMortgagesLabel)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Taking all the leftover width pushes the switch to the end of the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.subtitle,
        )
        // The switch holds no state of its own: it shows checked and only reports taps through
        // onCheckedChange, so the caller must update checked for the switch to move.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .testTag("includeMortgagesToggle")
                .semantics { contentDescription = label },
        )
    }
}

@Composable
fun TotalBorrowingBalance(
    balance: String,
    modifier: Modifier = Modifier,
    includeDecimalsInTotal: Boolean = true,
) {
    // The whole part and the decimal part are shown with different font sizes
    val dot = balance.indexOf('.')
    // Only the first dot splits: "1,234.56" gives "1,234" and ".56", with the dot kept on the
    // decimal part; with no dot the whole string is the whole part.
    val pounds = if (dot >= 0) balance.take(dot) else balance
    // When includeDecimalsInTotal is false the decimal part is dropped from the display, not
    // rounded, so "1,234.99" shows as "1,234".
    val pence = if (includeDecimalsInTotal && dot >= 0) balance.substring(dot) else ""

    Column(
        modifier = modifier.testTag("totalBorrowingBalance"),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(ResourceIds2.totalBorrowingLabel),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.button,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text =
                buildAnnotatedString {
                    // The whole part uses the title3 size and the decimals use the headline size;
                    // both spans override only fontSize on top of the title3 base style.
                    withStyle(SpanStyle(fontSize = AppTypography.title3.fontSize)) {
                        append(pounds)
                    }
                    if (pence.isNotEmpty()) {
                        withStyle(SpanStyle(fontSize = AppTypography.headline.fontSize)) {
                            append(pence)
                        }
                    }
                },
            modifier = Modifier.testTag("totalBorrowingBalanceAmount"),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.title3,
        )
    }
}

@Composable
fun BorrowingAccountCard(
    accountType: AccountType,
    title: String,
    balance: String,
    accountCount: Int,
    iconRes: Int,
    iconBg: Color,
    modifier: Modifier = Modifier,
) {
    // Tags derive from accountType.testTagBase, so a base of "cards" yields "cardsBalance" and
    // "cardsAccountCount"; two cards of the same type would share tags.
    val balanceTag = accountType.testTagBase + "Balance"
    val accountCountTag = accountType.testTagBase + "AccountCount"

    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(accountType.testTagBase)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(8.dp),
            ).background(
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedCornerShape(8.dp),
            ).padding(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Box(
                modifier =
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(iconBg),
                contentAlignment = Alignment.Center,
            ) {
                // A null contentDescription keeps the icon out of accessibility output; the title
                // text beside it names the card.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.LightGray,
                )
            }

            Spacer(
                modifier = Modifier.width(16.dp),
            )

            // Name and number of accounts
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.body2,
                )

                Spacer(modifier = Modifier.height(4.dp))
                // accountCount is passed twice: first to choose the plural form, then as the
                // format argument that fills the number into it.
                Text(
                    text = pluralStringResource(PluralResourceIds.accountCount, accountCount, accountCount),
                    modifier = Modifier.testTag(accountCountTag),
                    color = ColorPalette.secondaryText,
                    style = AppTypography.caption,
                )
            }

            // Balance
            Text(
                text = balance,
                modifier = Modifier.testTag(balanceTag),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTypography.body2,
                textAlign = TextAlign.End,
            )
        }
    }
}

@Composable
private fun getBarContentDescription(
    isHighlights: Boolean,
    hasData: Boolean,
    creditCardsWeight: Double,
    personalLoansWeight: Double,
    mortgagesOrHighlightsWeight: Double,
): String {
    // Both labels come from string resources, which is why this helper must be composable; the
    // label is looked up even when the no-data text is returned.
    val highlightsText =
        if (isHighlights) {
            stringResource(ResourceIds2.highlightsLabel)
        } else {
            stringResource(ResourceIds2.mortgagesLabel)
        }
    return if (!hasData) {
        stringResource(ResourceIds2.noBorrowingDescription)
    } else {
        // Arguments go in the order credit cards, personal loans, third category, then that
        // category's label, and must match the placeholders of breakdownBarDescription. Each
        // weight goes straight to the percent formatter without scaling.
        stringResource(
            ResourceIds2.breakdownBarDescription,
            MoneyFormat.formatPercentTo1dpPlusNonZeroDecimals(creditCardsWeight),
            MoneyFormat.formatPercentTo1dpPlusNonZeroDecimals(personalLoansWeight),
            MoneyFormat.formatPercentTo1dpPlusNonZeroDecimals(mortgagesOrHighlightsWeight),
            highlightsText,
        )
    }
}
