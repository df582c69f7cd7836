/*
 * Builds a full-width Material 3 top app bar with a styled title and one tappable icon at its
 * leading edge. BorrowingTopAppBar passes the title to TitleContent. It passes the icon, its
 * description and the tap callback to ActionsContent, which wraps ActionIconContent in an
 * IconButton. No state is kept here, and each tap goes straight to the caller's onActionTap.
 */
package app.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme2.ButtonColors
import app.theme2.Typography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BorrowingTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    actionIcon: ImageVector,
    actionContentDescription: String? = null,
    onActionTap: () -> Unit
) {
    // The action goes in the navigationIcon slot, so it is drawn before the title. Both container
    // colors are the surface color, so the bar keeps one color when content scrolls beneath it.
    TopAppBar(
        title = { TitleContent(title) },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = { ActionsContent(onActionTap, actionIcon, actionContentDescription) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            scrolledContainerColor = MaterialTheme.colorScheme.surface
        )
    )
}

@Composable
private fun TitleContent(title: String) {
    Text(
        text = title,
        style = Typography.title1
    )
}

@Composable
private fun ActionsContent(
    onActionTap: () -> Unit,
    actionIcon: ImageVector,
    actionContentDescription: String?
) {
    IconButton(onClick = onActionTap) {
        ActionIconContent(actionIcon, actionContentDescription)
    }
}

@Composable
private fun ActionIconContent(actionIcon: ImageVector, contentDescription: String?) {
    // A 32dp square with 4dp rounded corners, filled with the primary button container color,
    // frames a centered 16dp icon tinted onSurface.
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(ButtonColors.primaryButtonColors.containerColor, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            actionIcon,
            contentDescription,
            Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
