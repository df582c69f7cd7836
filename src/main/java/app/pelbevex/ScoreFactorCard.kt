/*
 * Draws one score factor as a tappable card showing an impact badge, a title, an HTML body of up
 * to five lines and a "view details" footer. Tapping the card hands the whole factor to onClick,
 * while tapping a link inside the body hands only that link's URL string to onLinkTapped.
 */
package app.pelbevex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources2.DrawableResourceIds
import app.resources2.ResourceIds2
import app.theme2.Typography
import app.theme2.elevation
import app.dashboard2.ScoreFactor

@Composable
fun ScoreFactorCard(
    scoreFactor: ScoreFactor,
    modifier: Modifier = Modifier,
    onClick: (ScoreFactor) -> Unit,
    onLinkTapped: (String) -> Unit
) {
    // The label is read here because the semantics lambda below is not composable, so
    // stringResource cannot be called inside it.
    val clickLabel = stringResource(ResourceIds2.viewDetails)

    // mergeDescendants makes the card one accessibility node, so its texts are announced together
    // as a single clickable element.
    Card(
        onClick = { onClick(scoreFactor) },
        modifier = modifier.semantics(mergeDescendants = true) {
            // Only labels the click action for accessibility services
            this.onClick(label = clickLabel, action = null)
        },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card),
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The background comes before the padding, so the impact colour also fills the 8dp by
            // 4dp padding and forms a rounded badge around the text.
            Text(
                text = stringResource(scoreFactor.impact.title),
                modifier = Modifier
                    .background(scoreFactor.impact.color, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                textAlign = TextAlign.Center,
                style = Typography.title1,
            )

            Text(
                text = scoreFactor.title,
                style = Typography.title2
            )

            // The body is parsed from HTML, and its links are drawn italic and underlined. The
            // listener takes each tapped link to be a URL annotation and passes only its url
            // string on.
            Text(
                text = AnnotatedString.fromHtml(
                    htmlString = scoreFactor.htmlBody,
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            fontStyle = FontStyle.Italic,
                            textDecoration = TextDecoration.Underline,
                        )
                    ),
                    linkInteractionListener = { link ->
                        onLinkTapped((link as LinkAnnotation.Url).url)
                    },
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = Typography.body,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This text's semantics are cleared so the same words are not read again after the
                // card's click label.
                Text(
                    text = stringResource(ResourceIds2.viewDetails),
                    modifier = Modifier.clearAndSetSemantics {},
                    style = Typography.caption
                )

                // The 3dp padding around the 14dp icon gives a 20dp badge in the primary colour.
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(2.dp))
                        .padding(3.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon has no content description because it adds nothing beyond the
                    // card's click label.
                    Icon(
                        imageVector = ImageVector.vectorResource(DrawableResourceIds.actionIcon),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}
