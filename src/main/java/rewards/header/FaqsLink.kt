/*
 * Draws a centered FAQs text link inside a Column, styled as a label in the chip color, and passes
 * each tap to the given callback.
 */
package rewards.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.StringResources
import app.theme2.AppColors
import app.theme2.Typography

@Composable
fun ColumnScope.FaqsLink(
    onSeeFaqsTapped: () -> Unit
) {
    // Padding comes before clickable, so the 16dp margin sits outside the tappable area; align
    // needs the ColumnScope receiver.
    Text(
        stringResource(StringResources.seeFaqs),
        modifier = Modifier
            .padding(16.dp)
            .clickable(onClick = { onSeeFaqsTapped() })
            .align(Alignment.CenterHorizontally),
        style = Typography.label,
        color = AppColors.chip
    )

}
