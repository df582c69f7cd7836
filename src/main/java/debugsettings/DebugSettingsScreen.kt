/*
 * Renders a debug settings screen from a DebugSettingsUiState. DebugSettingsScreen applies the app
 * theme and a scaffold with a back top bar, then passes the scaffold's content padding to
 * DebugSettingsContents. That list shows one card per section, followed by a bottom spacer. Each
 * card shows the section title from a string resource and then the section's items, separated by
 * dividers, with each item drawn as an info row or a switch row by its type. The screen holds no
 * state, and taps go straight to onBackTap or to the callbacks stored in the items.
 */
package debugsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.resources2.StringResources
import app.theme2.AppColors
import app.theme2.AppTheme
import welbevan.SettingsMenuTopBar
import welbevan.MenuToggleRow as SwitchMenuItem

@Composable
fun DebugSettingsContents(modifier: Modifier, uiState: DebugSettingsUiState) {
    // The caller's modifier comes first, so the scaffold padding is applied before these fixed
    // insets. There is no bottom inset here because the list ends with its own spacer.
    LazyColumn(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            )
            .fillMaxSize()
            .testTag("test_tag_debug-settings_screen_list"),
        content = {
            populateLazyList(uiState)
        }
    )
}

private fun LazyListScope.populateLazyList(uiState: DebugSettingsUiState) {
    // Each section becomes a single lazy item, so an entire card is composed at once rather than
    // row by row.
    items(uiState.sections) { section ->
        Section(section)
    }
    // This trailing gap stands in for the bottom padding that the LazyColumn modifier leaves out,
    // so the last card does not sit against the bottom edge.
    item { Spacer(modifier = Modifier.height(24.dp)) }
}

@Composable
fun DebugSettingsScreen(
    uiState: DebugSettingsUiState,
    onBackTap: () -> Unit
) {
    // The theme wraps everything, so the MaterialTheme colors and typography read below come from
    // AppTheme.
    AppTheme(
        content = {
            ScreenScaffold(onBackTap, uiState)
        }
    )
}

@Composable
private fun ScreenScaffold(
    onBackTap: () -> Unit,
    uiState: DebugSettingsUiState
) {
    // The system bar insets are consumed here, and the scaffold's paddingValues then keep the list
    // clear of the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars),
        topBar = { BackNavigationBar(onBackTap) },
        containerColor = MaterialTheme.colorScheme.background,
        content = { paddingValues ->
            ScreenBody(uiState, paddingValues)
        }
    )
}

@Composable
private fun BackNavigationBar(onBackTap: () -> Unit) {
    SettingsMenuTopBar(
        title = stringResource(StringResources.debugSettingsTitle),
        onBackTap = onBackTap
    )
}

@Composable
private fun ScreenBody(uiState: DebugSettingsUiState, paddingValues: PaddingValues) {
    DebugSettingsContents(
        modifier = Modifier.padding(paddingValues),
        uiState = uiState
    )
}

@Composable
private fun MenuRow(
    title: String,
    subtitle: String? = null,
    showChevron: Boolean,
    onClick: (() -> Unit)? = null
) {

    // With a null onClick the row gets no clickable modifier, so it shows no ripple and takes no
    // taps.
    val clickableModifier = if (onClick != null) {
        Modifier
            .clickable { onClick() }
            .fillMaxWidth()
    } else {
        Modifier.fillMaxWidth()
    }

    // The padding follows the clickable modifier in the chain, so the tap and ripple area includes
    // the 12dp padding around the text.
    Row(
        modifier = clickableModifier
            .padding(
                horizontal = 12.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight gives the text column all the width the chevron does not use, which pushes
        // the chevron to the row's end.
        Column(modifier = Modifier.weight(1f)) {

            Text(
                text = title,
                color = AppColors.primary,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium)
            )

            subtitle?.let {
                // The 8dp gap is only added when there is a subtitle, so a title-only row has no
                // extra space.
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it,
                    color = AppColors.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        if (showChevron) {
            // A null contentDescription marks the chevron as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp),
                tint = AppColors.primary
            )
        }
    }
}

@Composable
private fun Section(section: DebugSettingsSection) {
    Column {
        Text(
            text = stringResource(section.title),
            modifier = Modifier.padding(
                horizontal = 4.dp,
                vertical = 24.dp
            ),
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The background draws the rounded surface, and the clip after it keeps the dividers and
        // row ripples inside the 16dp corners.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
        ) {
            section.items.forEach { item ->
                // A divider goes above every item except the first one
                if (section.items.indexOf(item) != 0) Divider()
                when (item) {
                    is SettingsItem.InfoItem -> {
                        MenuRow(
                            title = stringResource(item.titleResId),
                            subtitle = item.description,
                            showChevron = item.showChevron,
                            onClick = item.action
                        )
                    }

                    is SettingsItem.SwitchItem -> {
                        // The switch row gets its arguments by position, with item.title filling
                        // two of them and a constant true filling another.
                        SwitchMenuItem(
                            item.title,
                            item.isChecked,
                            true,
                            item.title,
                            item.onSwitchChange
                        )
                    }
                }
            }
        }
    }
}
