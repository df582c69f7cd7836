/*
 * Draws a static placeholder card: a bordered, shadowed, rounded column with a centred title and
 * subtitle from string resources, followed by an illustration of two overlapping grey cards. The
 * public composable builds the frame, the text and the card stack. The private helper fills the
 * front card with neutral skeleton shapes laid out like a list row. No state is held, and every
 * value comes from resources, theme objects or fixed sizes.
 */
package garrinor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources2.ResourceIds2
import app.theme2.AppColors
import app.theme2.Typography
import app.ui.composables.shadowsCore
import app.ui.composables.shadowsSm
import app.theme2.ColorPalette

@Composable
fun QuoteCardEmpty(modifier: Modifier = Modifier) {
    // Padding is the last modifier, so it insets only the children; the shadow, border and fill
    // still cover the full card width.
    Column(
        modifier = modifier
            .shadowsSm()
            .border(width = 1.dp, color = ColorPalette.neutral, shape = RoundedCornerShape(8.dp))
            .background(
                color = AppColors.line,
                shape = RoundedCornerShape(8.dp) // rounded card
            )
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(ResourceIds2.quote_card_empty_title),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = Typography.body2
        )
        Spacer(modifier = Modifier.height(4.dp)) //Spacer height 4
        Text(
            text = stringResource(ResourceIds2.quote_card_empty_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = Typography.button
        )

        // The 85dp height minus 10dp padding on each side leaves 65dp. Two 53dp cards pinned to
        // opposite corners are therefore offset by 12dp vertically (65 − 53). Their opposite 12dp
        // start and end paddings offset them by the same amount horizontally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(85.dp)
                .padding(10.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // Two stacked placeholder cards: the back one sits at the bottom end
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
                    .shadowsCore(alpha = 0.1f, borderRadius = 8.dp, offsetX = 0.dp, offsetY = 4.dp, blurRadius = 4.dp)
                    .height(53.dp)
                    .align(Alignment.BottomEnd)
                    .background(
                        color = Color.LightGray,
                        shape = RoundedCornerShape(8.dp)
                    )
            )
            // This card is declared after the back card, so it draws over it. Padding comes before
            // the shadow and background, so the padded area stays transparent and both effects
            // move with the visible card.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp)
                    .shadowsCore(alpha = 0.1f, borderRadius = 8.dp, offsetX = 0.dp, offsetY = 4.dp, blurRadius = 4.dp)
                    .height(53.dp)
                    .align(Alignment.TopStart)
                    .background(
                        color = Color.LightGray,
                        shape = RoundedCornerShape(8.dp)
                    )
            ) {
                // The card's 53dp height minus the row's 10dp top and bottom padding leaves 33dp,
                // just enough for the 32dp square.
                EmptyQuoteContents()
            }
        }
    }
}

@Composable
private fun EmptyQuoteContents() {
    Row(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier
            .width(32.dp)
            .height(32.dp)
            .background(
                color = ColorPalette.neutral,
                shape = RoundedCornerShape(8.dp)
            ))

        // The two weights split the width left after the 32dp square, the 8dp gap and the 59dp
        // block in a 5:1 ratio. The bars get five sixths of it. fillMaxHeight with SpaceBetween
        // pins one 7dp bar to the top and one to the bottom of the 33dp height.
        Column(
            modifier = Modifier.padding(start = 8.dp).fillMaxHeight().weight(5f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The 24dp end inset makes this bar shorter than the one below, so the two bars look
            // like uneven lines of text.
            Box(modifier = Modifier.fillMaxWidth().padding(end = 24.dp).height(7.dp).background(
                color = ColorPalette.neutral,
                shape = RoundedCornerShape(8.dp)
            ))
            Box(modifier = Modifier.fillMaxWidth().height(7.dp).background(
                color = ColorPalette.neutral,
                shape = RoundedCornerShape(8.dp)
            ))
        }

        // This spacer takes the remaining sixth of the weighted width, which keeps a gap before
        // the block.
        Spacer(modifier = Modifier.weight(1f))

        // The fixed 59×27dp block closes the row at its end edge.
        Box(modifier = Modifier.width(59.dp).height(27.dp).background(
            color = ColorPalette.neutral,
            shape = RoundedCornerShape(8.dp)
        ))
    }

}
