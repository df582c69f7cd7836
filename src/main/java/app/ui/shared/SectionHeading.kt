package app.ui.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section's title row ([ListItemTitleRow]): the title, an optional info icon and trailing content
 * at the end.
 */
@Composable
fun SectionHeading(
    modifier: Modifier = Modifier,
    title: String,
    onInfoClick: (() -> Unit)? = null,
    trailingContent: @Composable () -> Unit = {},
) = ListItemTitleRow(
    modifier = modifier,
    title = title,
    onInfoClick = onInfoClick,
    trailingContent = trailingContent
)
