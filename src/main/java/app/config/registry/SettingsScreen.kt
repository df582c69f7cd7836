/*
 * Draws the settings home as a full-screen scaffold, with a close button in the top bar. Below it
 * is a scrolling list of entries followed by a sign-out button. Every tap is passed to a callback
 * and no state is kept here.
 */
package app.config.registry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.composables.FutureCxSecondaryButton
import app.ui.composables.FutureCxSurfaceColumnItem
import app.resources.ResourceIds

/**
 * Stateless: it only reads uiState.items and forwards clicks, so the caller decides where to
 * navigate.
 */
@Composable
fun SettingsContents(
    modifier: Modifier,
    uiState: SettingsHomeUiState,
    onItemClicked: (SettingsDestination) -> Unit
) {
    // The scaffold padding comes in through modifier, and the 16dp side margin is added before
    // fillMaxSize, so both shrink the area the list fills.
    LazyColumn(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        // The top gap is its own lazy item, so it scrolls away with the list.
        item { Spacer(modifier = Modifier.height(16.dp)) }
        // Draws one row per entry, in state order. Each text id is resolved at composition, and
        // each row's position comes from its item.
        items(
            items = uiState.items,
            itemContent = { item ->
                FutureCxSurfaceColumnItem(
                    text = stringResource(item.text),
                    position = item.itemListPosition,
                    onClick = { onItemClicked(item.destination) }
                )
            }
        )
        // Sign-out is added here rather than held in uiState. It reports
        // SettingsDestination.Logout through the same callback as the entries.
        item {
            Spacer(modifier = Modifier.height(24.dp))
            FutureCxSecondaryButton(
                text = stringResource(ResourceIds.sign_out_button),
                onClick = {
                    onItemClicked(SettingsDestination.Logout)
                }
            )
        }
    }
}

@Composable
fun SettingsScreen(
    uiState: SettingsHomeUiState,
    onItemClicked: (SettingsDestination) -> Unit,
    onCloseClicked: () -> Unit
) {

    // The test tag is the localized settings title, so tests have to resolve that same resource.
    // Content insets are zeroed, and the top bar applies statusBarsPadding itself.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag(stringResource(ResourceIds.settings_title)),
        topBar = {
            TopAppBar(
                title = { },
                modifier = Modifier.statusBarsPadding(),
                navigationIcon = {
                    IconButton(
                        onClick = onCloseClicked,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .background(
                                color = MaterialTheme.colorScheme.surface,
                                shape = CircleShape
                            )
                            .size(40.dp)
                    ) {
                        // contentDescription is null, so this icon gives the close button no
                        // spoken label.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = MaterialTheme.colorScheme.background,
                elevation = 0.dp
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(0.dp)
    ) { paddingValues ->
        SettingsContents(
            modifier = Modifier
                .padding(paddingValues),
            uiState = uiState,
            onItemClicked = onItemClicked
        )
    }
}
