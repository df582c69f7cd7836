/*
 * Builds a full-width, center-aligned Material 3 top app bar with a title, a back arrow and an
 * optional text action. The public function hands each slot to a private composable: the title
 * text, an icon button that forwards taps to the back callback, and an action area. The container
 * color is surface both at rest and when scrolled, so the bar keeps the same color as content
 * scrolls beneath it.
 */
package app.accountcard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import theme.AppTypography

/**
 * The opt-in is needed because CenterAlignedTopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullCreditReportTopBar(
    title: String,
    onBackTapped: () -> Unit,
    actionLabel: String? = null,
    onActionTap: (() -> Unit)? = null,
) {
    CenterAlignedTopAppBar(
        title = { title(title) },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = { backButton(onBackTapped) },
        actions = { topBarActions(actionLabel, onActionTap) },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            scrolledContainerColor = MaterialTheme.colorScheme.surface,
        ),
    )
}

@Composable
private fun title(title: String) {
    Text(
        text = title,
        style = AppTypography.titleStyle,
    )
}

@Composable
private fun backButton(onBackTap: () -> Unit) {
    IconButton(
        onClick = { onBackTap() },
        modifier = Modifier.testTag("back_button"),
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

// The action button is shown only when both its label and its handler are given.
@Composable
private fun topBarActions(
    actionLabel: String?,
    onActionTap: (() -> Unit)?,
) {
    if (actionLabel != null && onActionTap != null) {
        TextButton(
            onClick = onActionTap,
        ) {
            actionLabel(actionLabel)
        }
    }
}

@Composable
private fun actionLabel(label: String) {
    // Setting the color explicitly overrides the content color the TextButton would otherwise
    // provide.
    Text(
        text = label,
        color = MaterialTheme.colorScheme.onSurface,
        style = AppTypography.buttonStyle,
    )
}
