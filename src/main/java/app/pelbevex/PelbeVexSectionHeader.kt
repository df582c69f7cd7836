/*
 * Draws a section title row: the caption text takes all width left over, and an optional action
 * label is appended at the end only when onClick is supplied. The padding argument applies only to
 * the title's horizontal inset; the action label always uses 16.dp.
 */
package app.pelbevex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun PelbeVexSectionHeader(text: String, padding: Dp = 16.dp,onClick: (() -> Unit)? = null) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the title absorb the remaining space, which pushes the action label to
        // the row's end.
        Text(
            modifier = Modifier.weight(1f).padding(horizontal = padding),
            text = text,
            style = Typography.caption)
        // With a null onClick no action label is drawn, so the row holds only the title.
        if (onClick != null) {
            Text(
                modifier = Modifier.clickable { onClick() }.padding(horizontal = 16.dp),
                text = stringResource(StringResources.sectionHeaderActionLabel),
                color = AppColors.tab,
                style = Typography.link,
            )
        }
    }
}
