/*
 * Lays out the home screen's top row: profile and settings buttons on the left, a weighted spacer,
 * then up to two AiChatBtn actions on the right. Whether each right-side button appears depends on
 * a visibility flag in homeUiState. Every click goes straight to the caller's lambda, and the row
 * holds no state of its own.
 */
package garrinor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.homestate.HomeUiState
import app.resources2.DrawableResourceIds
import resources.R.string as StringResources
import app.ui.composables.AiChatBtn
import app.ui.composables.isVisible

/**
 * isLoggedIn sets both the profile button's selected state and the settings button's login state.
 */
@Composable
fun HomeScreenTitleRow(
    homeUiState: HomeUiState,
    isLoggedIn: Boolean,
    onProfileClicked: () -> Unit,
    onGlobalChatAgentClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before fillMaxWidth and padding. Because the weighted
    // spacer takes all free width, SpaceEvenly has no extra space left to share out.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileButton(
            profileState = homeUiState.profile,
            selected = isLoggedIn,
            onClick = onProfileClicked
        )

        SettingsButton(
            iconRes = DrawableResourceIds.ic_settings,
            isLoggedIn = isLoggedIn,
            contentDescription = stringResource(StringResources.settings_content_description),
            modifier = Modifier.padding(start = 8.dp),
            onClick = onSettingsClicked
        )

        // The spacer absorbs the leftover width, so the chat and search buttons sit against the
        // row's end.
        Spacer(modifier = Modifier.weight(1f))

        if (homeUiState.globalChatAgentUiState.isVisible) {
            AiChatBtn(
                icon = DrawableResourceIds.ic_global_chat_agent,
                onClick = onGlobalChatAgentClicked,
                text = stringResource(StringResources.global_chat_agent_content_description),
                // Extra spacing only when the search button follows
                startPadding = if (homeUiState.aiSearchUiState.isVisible) {
                    4.dp
                } else null
            )
        }

        // The search button depends only on its own flag. If both flags are false, the right side
        // of the row is empty.
        if (homeUiState.aiSearchUiState.isVisible) {
            AiChatBtn(
                icon = DrawableResourceIds.ic_search,
                onClick = onSearchClicked,
                text = stringResource(StringResources.search_content_description)
            )
        }
    }
}
