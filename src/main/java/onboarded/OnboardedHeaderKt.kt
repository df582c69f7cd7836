/*
 * Draws a wallet header: a spacer sized to the status bar, a title row with optional AI chat and
 * search buttons, and a row pairing the balance text with two square action buttons. Balances
 * arrive as ready-made strings and visibility flags, and every tap is passed back out through the
 * supplied callbacks, so the header holds no state of its own. The two private helpers lay out the
 * balance column and the buttons, and both draw their tiles with WalletActionButton.
 */
package onboarded

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.DrawableResources
import app.channel.StringResources
import app.theme2.Typography
import app.theme2.appColors
import app.ui.composables.AiChatBtn
import app.ui.composables.Visibility
import app.ui.composables.isVisible

@Composable
fun OnboardedHeader(
    globalChatAgentUiState: Visibility,
    aiSearchUiState: Visibility,
    redeemable: String,
    pending: String,
    lifeTime: String,
    onGlobalChatAgentClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    isRedeemEnabled: Boolean,
    onRedeemTapped: () -> Unit,
    onActivityTapped: () -> Unit
) {
    // Only the start edge is padded here, so each row sets its own end padding. The onSurface
    // background also fills the status-bar spacer below.
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onSurface)
            .padding(start = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Takes the height of the status-bar inset, which pushes the title row below the system
        // bar while the header colour still extends behind it.
        Spacer(
            modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars)
        )
        Row(
            modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 32.dp)
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringResources.headerTitle),
                modifier = Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                style = Typography.headline
            )
            // The weighted spacer soaks up all free width, which pushes any visible AI buttons to
            // the end of the row.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            if (globalChatAgentUiState.isVisible) {
                // The 4.dp start padding is passed only when the search button will follow it.
                // Otherwise null is passed, and AiChatBtn decides how to handle that.
                AiChatBtn(
                    icon = DrawableResources.globalChatAgentIcon,
                    onClick = onGlobalChatAgentClicked,
                    text = stringResource(StringResources.globalChatAgentDescription),
                    startPadding = if (aiSearchUiState.isVisible) 4.dp else null
                )
            }

            // If both visibility flags are off, the title and spacer are the only contents of this
            // row.
            if (aiSearchUiState.isVisible) {
                AiChatBtn(
                    icon = DrawableResources.searchIcon,
                    onClick = onSearchClicked,
                    text = stringResource(StringResources.searchDescription)
                )
            }
        }
        // Bottom alignment lines up the last balance line with the bottom edge of the 80dp
        // buttons. spacedBy puts 16dp between the balance column and each button.
        Row(
            modifier = Modifier.padding(end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Bottom,
        ) {

            // BalanceSection is a RowScope extension, so it can claim weight(1f) inside this Row.
            BalanceSection(
                redeemable = redeemable,
                pending = pending,
                lifeTime = lifeTime
            )

            ActionButtons(
                enabled = isRedeemEnabled,
                onRedeemTapped = onRedeemTapped,
                onActivityTapped = onActivityTapped
            )
        }
    }
}

@Composable
private fun RowScope.BalanceSection(
    redeemable: String,
    pending: String,
    lifeTime: String
) {
    // With weight(1f), this column takes the width left after the two fixed 80dp buttons and the
    // 16dp gaps, so long balance strings wrap or shrink here rather than push the buttons off
    // screen.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = redeemable,
            color = MaterialTheme.colorScheme.onPrimary,
            style = Typography.title3
        )
        // The pending value is inserted as a format argument into the localized pendingBalance
        // string.
        Text(
            text = stringResource(StringResources.pendingBalance, pending),
            color = MaterialTheme.colorScheme.onPrimary,
            style = Typography.tiny
        )
        // The lifetime line reuses onPrimary at 65% alpha, which sets it visually below the
        // pending line.
        Text(
            text = stringResource(StringResources.lifetimeBalance, lifeTime),
            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.65f),
            style = Typography.tiny
        )
    }
}

@Composable
private fun ActionButtons(
    enabled: Boolean,
    onRedeemTapped: () -> Unit,
    onActivityTapped: () -> Unit
) {
    // Only the redeem button receives the enabled flag. The activity button below relies on the
    // default of true, so it is always clickable.
    WalletActionButton(
        testTag = "redeem_test_tag",
        painter = painterResource(DrawableResources.redeemIcon),
        label = stringResource(StringResources.redeemLabel),
        enabled = enabled,
        onClick = onRedeemTapped
    )
    WalletActionButton(
        testTag = "activity_test_tag",
        painter = painterResource(DrawableResources.activityIcon),
        label = stringResource(StringResources.activityLabel),
        onClick = onActivityTapped
    )
}

@Composable
private fun WalletActionButton(
    testTag: String = "",
    painter: Painter,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The click-or-dim modifier comes before size and background, so a tap hits the whole 80dp
    // tile and, when disabled, alpha 0.5 dims the tile background as well as its content. The 8dp
    // padding is applied after the background, so it insets only the icon and label.
    Box(
        modifier = Modifier.testTag(testTag)
            .then(
                // A disabled button is dimmed instead of clickable
                if (enabled) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier.alpha(0.5f)
                }
            )
            .size(width = 80.dp, height = 80.dp)
            .background(
                color = appColors.rim,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has no content description, so the label text below is the only readable
            // text for this button.
            Image(
                painter = painter,
                contentDescription = null
            )
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onPrimary,
                style = Typography.label
            )
        }
    }
}
