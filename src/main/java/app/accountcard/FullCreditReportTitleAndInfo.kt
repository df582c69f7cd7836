/*
 * Renders a section header: a title that takes the row's free width and a trailing info icon that
 * calls onInfoIconTapped when tapped. The caller supplies the icon's contentDescription, which
 * serves as its accessibility label.
 */
package app.accountcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.theme2.AppTypography

@Composable
fun FullCreditReportTitleAndInfo(
    title: String,
    infoIconContentDescription: String,
    onInfoIconTapped: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A long title wraps onto more lines within its weighted width instead of squeezing the
        // icon out.
        Text(
            text = title,
            modifier = Modifier.weight(1.0f),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Start,
            style = AppTypography.subhead,
        )
        // The weighted title fills the remaining width and pushes the icon to the end of the row, whatever the title's length.
        Spacer(Modifier)
        // clickable comes after size, so the touch target is only the 20dp icon, not the whole
        // row.
        Icon(
            painter = painterResource(DrawableResourceIds.info),
            contentDescription = infoIconContentDescription,
            modifier = Modifier.size(20.dp).clickable { onInfoIconTapped() },
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
