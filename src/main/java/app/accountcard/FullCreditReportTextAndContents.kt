/*
 * Lays out one full-width line with a title on the left and a value text on the right. Only when
 * onClick is given does the whole line become tappable and gain a trailing chevron. The presence
 * of onClick drives three things together: the clickable modifier, the 4dp top offset of both
 * texts, and the spacer plus icon at the end.
 */
package app.accountcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.theme2.AppTypography

@Composable
fun FullCreditReportTextAndContents(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Texts move down a little when the trailing icon is shown.
    val topPadding = (if (onClick != null) 4 else 0).dp
    // Padding comes before clickable in the chain, so the tap area and ripple leave out the 8dp
    // vertical margins.
    val cardModifier = modifier.padding(vertical = 8.dp).fillMaxWidth()
    Row(
        modifier = onClick?.let { cardModifier.clickable { it() } } ?: cardModifier,
        verticalAlignment = Alignment.Top,
    ) {
        // Weighted, so it takes the width left after the outer spacer and chevron are measured.
        Row(
            modifier = Modifier.weight(1.0f),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = topPadding, end = 20.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.button,
            )
            // Title and body are measured at their own width first; this spacer takes what is left
            // and pushes the body to the right edge, while the title's 20dp end padding keeps a
            // gap when space runs short.
            Spacer(Modifier.weight(1.0f))
            // No maxLines is set, so a long body wraps onto further lines rather than being cut to
            // one.
            Text(
                text = body,
                modifier = Modifier.padding(top = topPadding),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.overline,
            )
        }
        if (onClick != null) {
            Spacer(Modifier.size(8.dp))
            // The background is drawn before the padding, so the 16dp glyph sits in a 24dp rounded
            // box; with a null description, screen readers skip it and the row's click is its only
            // action.
            Icon(
                painter = painterResource(DrawableResourceIds.chevron),
                contentDescription = null,
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(4.dp))
                    .padding(4.dp)
                    .size(16.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
