package app.accountcard

import androidx.compose.runtime.Composable

/** The content of a tooltip bottom sheet: its title over its HTML body, links passed to [onLinkClick]. */
@Composable
fun TooltipSheetContent(title: String, body: String, onLinkClick: (url: String) -> Unit) =
    ToolTipBottomSheet(title = title, body = body, onLinkTapped = onLinkClick)
