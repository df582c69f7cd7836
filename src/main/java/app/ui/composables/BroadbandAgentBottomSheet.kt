/*
 * Shows a full-height modal bottom sheet with a title and up to two tappable option cards: compare
 * deals always, and use the agent when showAgentOption is true. The public composable owns the
 * sheet state and wraps each card click so the caller's action runs before onDismiss. The private
 * content composable lays out the title and cards. The card composable draws one outlined row of
 * icon, label and navigate icon.
 */
package app.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.theme2.Typography
import app.theme2.getAppElevations
import app.ui2.DrawableIds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BroadbandAgentBottomSheet(
    title: String,
    compareDealsText: String,
    useAgentText: String,
    onViewed: () -> Unit,
    onDismiss: () -> Unit,
    onCompareDealsClick: () -> Unit,
    onAgentClick: () -> Unit,
    showAgentOption: Boolean = true,
) {
    // Skipping partial expansion removes the half-open stop, so the sheet moves straight between
    // hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = getAppElevations(MaterialTheme).elevation,
        // Only the bottom part of the sheet's default insets is applied.
        contentWindowInsets = {
            WindowInsets(
                left = 0,
                top = 0,
                right = 0,
                bottom = BottomSheetDefaults.windowInsets.getBottom(LocalDensity.current)
            )
        },
    ) {
        // Because this OnResume call sits inside the sheet content, it exists only while that
        // content is composed.
        OnResume {
            onViewed()
        }
        // Each click wrapper runs the caller's handler first and then onDismiss, so callers never
        // need to close the sheet themselves.
        BroadbandAgentContent(
            title = title,
            compareDealsText = compareDealsText,
            useAgentText = useAgentText,
            showAgentOption = showAgentOption,
            onCompareDealsClick = {
                onCompareDealsClick()
                onDismiss()
            },
            onAgentClick = {
                onAgentClick()
                onDismiss()
            }
        )
    }
}

@Composable
private fun BroadbandAgentContent(
    title: String,
    compareDealsText: String,
    useAgentText: String,
    showAgentOption: Boolean,
    onCompareDealsClick: () -> Unit,
    onAgentClick: () -> Unit,
) {

    // The sides get 16dp and the bottom 32dp, with no top padding. The column only takes its
    // children's height, so the sheet sizes to its content.
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 32.dp,
            )
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(bottom = 28.dp),
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = Typography.headline,
        )
        // This card is always shown; it is the only card when showAgentOption is false.
        BroadbandOptionCard(
            DrawableIds.searchIcon,
            compareDealsText,
            onCompareDealsClick
        )

        if (showAgentOption) {
            // A zero-size Spacer padded 8dp on every side measures 16dp by 16dp, which leaves a
            // 16dp vertical gap between the two cards.
            Spacer(
                modifier = Modifier.padding(8.dp),
            )

            BroadbandOptionCard(
                DrawableIds.agentIcon,
                useAgentText,
                onAgentClick
            )
        }
    }
}

@Composable
private fun BroadbandOptionCard(@DrawableRes drawableRes: Int, text: String, onClick: () -> Unit) {
    // The whole card is the click target and is announced as a button. With zero elevation and the
    // same surface color as the sheet, only the outlined border sets it apart.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                role = Role.Button,
                onClick = onClick
            )
            .semantics(mergeDescendants = false) {
                // The label doubles as the test tag, so tests find a card by its visible text; two
                // cards with the same label would share one tag.
                testTag = text
            },
        colors = CardDefaults
            .cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        ),
        border = CardDefaults.outlinedCardBorder()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            Icon(
                painter = painterResource(id = drawableRes),
                contentDescription = when(drawableRes){
                    DrawableIds.searchIcon -> "Search"
                    DrawableIds.agentIcon -> "AI agent"
                    else -> null
                },
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(
                modifier = Modifier.width(16.dp)
            )
            // Weight 1 lets the label take all the space left after the fixed-size icons and
            // spacer, which pushes the navigate icon to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.button,
            )
            Icon(
                painter = painterResource(id = DrawableIds.navigateIcon),
                contentDescription = "Navigate",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
