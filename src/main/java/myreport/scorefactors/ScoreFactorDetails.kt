/*
 * Lays out a score factor as a padded column with a title above an HTML-formatted body whose links
 * are italic and underlined. Tapping a link does not open it here. The URL is passed to
 * onLinkTapped, so the caller decides how to navigate.
 */
package myreport.scorefactors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme2.Typography

@Composable
fun ScoreFactorDetails(
    title: String,
    htmlBody: String,
    onLinkTapped: (String) -> Unit
) {
    Column(
        Modifier.fillMaxWidth()
            .padding(16.dp)
            .testTag("scoreFactorDetailsTestTag"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, style = Typography.subhead)
        Text(
            AnnotatedString.fromHtml(
                htmlBody,
                linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        fontStyle = FontStyle.Italic,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                linkInteractionListener = {
                    onLinkTapped((it as LinkAnnotation.Url).url)
                }
            ),
            style = Typography.caption
        )
    }
}
