/*
 * Renders the given string as start-aligned text in the app body style and the on-surface color,
 * padded 8dp above and below.
 */
package app.accountcard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTypography

@Composable
fun FullCreditReportEmptyItem(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = AppTypography.bodyStyle,
    )
}
