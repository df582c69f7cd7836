/*
 * Builds a themed home screen: a Scaffold whose top bar stacks an app bar with up to two optional
 * action buttons above a horizontal row of section chips, and whose body is drawn by the caller's
 * content lambda. State flows in only through PelbeVexUiState and isDarkTheme, and user actions
 * flow out only through the callbacks. Chip selection is derived from uiState.currentScreen, so
 * tapping a chip reports its ScoreSection but the highlight moves only once the caller passes a
 * new currentScreen back in.
 */
package app.pelbevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.resources.StringResources
import app.theme2.AppTheme
import app.theme2.appColorScheme
import app.ui.composables.AiChatBtn
import app.ui.composables.isVisible
import galdenex.CreditScoreInputChip

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PelbeVexHomeScreen(
    uiState: PelbeVexUiState,
    isDarkTheme : Boolean = false,
    onContentChangeRequest : (ScoreSection) -> Unit,
    onGlobalChatAgentClicked : () -> Unit,
    onSearchClicked : () -> Unit,
    content : @Composable (PaddingValues) -> Unit
) {
    // The scheme is resolved once and used both for AppTheme and for the app bar container colour.
    val colorScheme = appColorScheme(isDarkTheme)
    // Everything below, including NavigationChips, is composed inside AppTheme with this scheme.
    AppTheme(colorScheme) {
        Scaffold (
            topBar = {
                Column {
                    // The title slot is left empty; the bar exists only to host the action
                    // buttons.
                    TopAppBar(
                        title = {},
                        actions = {
                            if(uiState.globalChatAgentUiState.isVisible) {
                                // Shown only when the global chat agent state is visible; when
                                // both buttons show, it comes first and search follows.
                                AiChatBtn(
                                    icon = DrawableResourceIds.globalChatAgentIcon,
                                    onClick = onGlobalChatAgentClicked,
                                    text = stringResource(StringResources.globalChatAgentContentDescription),
                                    // Leave a gap when the search button follows
                                    startPadding = if (uiState.aiSearchUiState.isVisible) 4.dp else null
                                )
                            }
                            if(uiState.aiSearchUiState.isVisible) {
                                // No startPadding is passed here.
                                AiChatBtn(
                                    icon = DrawableResourceIds.searchIcon,
                                    onClick = onSearchClicked,
                                    text =stringResource(StringResources.searchContentDescription)
                                )
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorScheme.surface)
                    )

                    // The chips sit in the same topBar Column, so their height is part of the top
                    // bar and of the padding handed to content.
                    NavigationChips(
                        currentScreen = uiState.currentScreen,
                        isDarkTheme = isDarkTheme,
                        onNavChipClicked = onContentChangeRequest,
                        alertCount = uiState.alertCount,
                        factorsCount = uiState.factorsCount
                    )
                }
            }
        ) { paddingValues ->
            content(paddingValues)
        }
    }
}


/**
 * Renders one chip per ScoreSection and reports taps without changing any state itself.
 */
@Composable
fun NavigationChips(
    currentScreen: ScoreSection,
    isDarkTheme: Boolean = false,
    onNavChipClicked: (ScoreSection) -> Unit,
    alertCount: Int,
    factorsCount: Int
) {
    // Chip order follows enum declaration order, so adding a ScoreSection constant adds a chip
    // with no other change here.
    val sections = ScoreSection.entries
    LazyRow(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface).fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A chip is selected when its section equals currentScreen, so at most one chip is
        // highlighted.
        items(sections) { section ->
            CreditScoreInputChip(
                enabled = true,
                selected = section == currentScreen,
                title = stringResource(section.title),
                onClick = { onNavChipClicked(section) },
                count = when (section) {
                    // Only Alerts and ScoreFactors get a count; every other section passes null.
                    ScoreSection.Alerts -> alertCount
                    ScoreSection.ScoreFactors -> factorsCount
                    else -> null
                }
            )
        }
    }
}
