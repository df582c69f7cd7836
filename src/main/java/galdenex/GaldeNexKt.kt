/*
 * Draws a compact Compose block with an icon and label stacked above a pill that shows a credit
 * band's text and a two-ring coloured dot. GaldeNexColumn combines the label column with
 * ScorePill. ScorePill reads the font scale from LocalDensity and picks a row or a column layout,
 * each built from ScorePillText and ScorePillDot. A null band still draws the pill, with empty
 * text and both dot rings in AppColors.info. Nothing is remembered between compositions;
 * everything comes from parameters and composition locals.
 */
package galdenex

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import app.resources2.DrawableResourceIds
import app.resources2.StringResourceIds

import app.pelbevex.CreditBand

import app.theme2.AppColors
import app.theme2.AppTypography

@Composable
fun GaldeNexColumn(band: CreditBand?, modifier: Modifier = Modifier) {
    // Merging descendants makes accessibility services read the label and pill as one node.
    // Arrangement.spacedBy adds 5.dp between each pair of children, so the zero-height Spacer
    // leaves the label and pill 10.dp apart.
    Column(modifier = modifier.semantics(mergeDescendants = true) {}, verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally, content = {
        GaldeNexLabelColumn()
        Spacer(modifier = Modifier.width(8.dp))
        ScorePill(band, MaterialTheme.colorScheme.surface, null)
    })
}

@Composable
private fun GaldeNexLabelColumn() {
    // The icon has a null content description, so it is decorative, and both icon and text are
    // tinted with onSurfaceVariant.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, content = {
        Image(imageVector = ImageVector.vectorResource(DrawableResourceIds.galdeNexIcon), contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant))
        Text(text = stringResource(StringResourceIds.galdeNexLabel), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center, style = AppTypography.tiny.copy(color = MaterialTheme.colorScheme.onSurfaceVariant))
    })
}

@Composable
fun ScorePill(band: CreditBand?, color: Color = MaterialTheme.colorScheme.surface, textColor: Color? = null) {
    // The pill is at least 28.dp tall, and the 24.dp corner radius rounds its ends.
    Surface(modifier = Modifier.heightIn(min = 28.dp), shape = RoundedCornerShape(24.dp), color = color, content = {
        // With a large font scale the text is stacked above the dot instead of beside it
        if (isLargeFontScale(LocalDensity.current)) {
            // The stacked layout uses 12.dp horizontal padding, against 8.dp for the row.
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top, content = {
                ScorePillText(band, true, textColor)
                Spacer(modifier = Modifier.height(8.dp))
                ScorePillDot(band)
            })
        } else {
            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start, content = {
                ScorePillText(band, false, textColor)
                Spacer(modifier = Modifier.width(8.dp))
                ScorePillDot(band)
            })
        }
    })
}

@Composable
private fun ScorePillDot(band: CreditBand?) {
    // The outer circle is 10.dp inside 1.dp padding, so it takes 12.dp. The centred 6.dp inner
    // circle leaves a 2.dp ring of outerColor.
    Box(modifier = Modifier.padding(1.dp).size(10.dp).clip(CircleShape).background(band?.outerColor ?: AppColors.info), contentAlignment = Alignment.Center, content = {
        Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(band?.innerColor ?: AppColors.info))
    })
}

@Composable
private fun ScorePillText(band: CreditBand?, isVertical: Boolean, textColor: Color? = null) {
    // The text is empty when either band or its text is null. A null textColor becomes
    // Color.Unspecified, so the text colour comes from the style or surrounding content colour.
    // Only the row layout adds 4.dp bottom baseline padding, and both layouts share one test tag.
    Text(text = band?.text?.let { stringResource(it) } ?: "", modifier = if (isVertical) Modifier.testTag("ScorePillText") else Modifier.paddingFromBaseline(bottom = 4.dp).testTag("ScorePillText"), color = textColor ?: Color.Unspecified, textAlign = TextAlign.Center, style = AppTypography.subtitle)
}

/**
 * The threshold is inclusive: a fontScale of 1.8 or 2.0 gives the stacked layout, while 1.5 keeps
 * the row.
 */
private fun isLargeFontScale(density: Density): Boolean {
    return density.fontScale >= 1.8F
}
