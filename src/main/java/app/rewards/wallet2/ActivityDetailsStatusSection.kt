/*
 * Draws the status card on a cashback activity's detail screen. ActivityDetailsStatusSection
 * chooses a strip colour for the state and centres a bordered card. StatusCardContent draws that
 * coloured strip above a row that holds the status icon and label, and each maps the state to its
 * own resource. All helpers take the same state value, so they must agree on which states they
 * handle.
 */
package app.rewards.wallet2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.ColorPalette
import app.rewards.wallet.CashbackActivityState
import app.theme2.AppColors
import app.theme2.AppTypography

/**
 * Only Pending, Declined and Confirmed map to an icon; any other state throws
 * IllegalStateException during composition. The modifier sets the size first and then 4 dp of top
 * padding, so the drawable gets a 16 by 12 dp area and sits lower beside the label. The content
 * description is null because the label next to it gives the status.
 */
@Composable
private fun ActivityDetailsStatusIcon(state: CashbackActivityState) {
    val modifier = Modifier.size(16.dp).padding(top = 4.dp)
    Image(
        painter = painterResource(
            id = when (state) {
                CashbackActivityState.Pending -> DrawableResources.pendingStatusIcon
                CashbackActivityState.Declined -> DrawableResources.declinedStatusIcon
                CashbackActivityState.Confirmed -> DrawableResources.confirmedStatusIcon
                else -> error("Unexpected cashback activity state")
            }
        ),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Unlisted states fall back to AppColors.primary for the strip, but the icon and label still throw
 * for them, so this still needs one of the three handled states to render.
 */
@Composable
fun ActivityDetailsStatusSection(state: CashbackActivityState) {
    val backgroundColor = when (state) {
        CashbackActivityState.Pending -> ColorPalette.pendingStatus
        CashbackActivityState.Declined -> ColorPalette.declinedStatus
        CashbackActivityState.Confirmed -> ColorPalette.confirmedStatus
        else -> AppColors.primary
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card spans 87% of the column width and is centred by the column's alignment. The
        // border and the card use the same 8 dp rounded shape, so the outline follows the card's
        // corners.
        Card(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.87f)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = RoundedCornerShape(8.dp)
                ),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerLowest),
        ) {
            StatusCardContent(state = state, backgroundColor = backgroundColor)
        }
    }
}

/**
 * Children are emitted into the Card's column content, so the strip stacks above the row. The
 * strip's top corners match the card's 8 dp radius.
 */
@Composable
private fun StatusCardContent(state: CashbackActivityState, backgroundColor: Color) {
    // Coloured strip along the top edge of the card
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ActivityDetailsStatusIcon(state = state)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ActivityDetailsStatusString(state = state)
        }
    }
}

/**
 * Uses the same three-way mapping as the icon, as localized labels, and any other state throws.
 * When a state is added, both helpers and the colour mapping need a matching case.
 */
@Composable
private fun ActivityDetailsStatusString(state: CashbackActivityState) {
    Text(
        text = when (state) {
            CashbackActivityState.Pending -> stringResource(id = StringResources.pendingStatusLabel)
            CashbackActivityState.Declined -> stringResource(id = StringResources.declinedStatusLabel)
            CashbackActivityState.Confirmed -> stringResource(id = StringResources.confirmedStatusLabel)
            else -> error("Unexpected cashback activity state")
        },
        color = MaterialTheme.colorScheme.onSurface,
        style = AppTypography.button
    )
}
