/*
 * Shows a bottom sheet with a plain title and an HTML body parsed into styled text. Links in the
 * body are underlined. A tap on a link does not open it here; instead its URL is handed to the
 * caller's onLinkTapped callback, so the caller decides how to open it.
 */
package app.accountcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import theme.AppTypography

@Composable
fun ToolTipBottomSheet(title: String, body: String, onLinkTapped: (url: String) -> Unit) {
  // The fixed tag "tooltip_bottom_sheet" lets tests find the sheet, and wrapContentHeight sizes it
  // to its text.
  Column(
    modifier = Modifier.testTag("tooltip_bottom_sheet").padding(20.dp).wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(
      text = title,
      modifier = Modifier.fillMaxWidth(),
      style = AppTypography.title3,
      color = MaterialTheme.colors.onSurface,
      textAlign = TextAlign.Start,
    )

    // The body is HTML; tapped links hand their URL to onLinkTapped.
    val styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
    // fromHtml turns each <a href> into a LinkAnnotation.Url, and the cast relies on that to read
    // the URL.
    val listener = LinkInteractionListener { onLinkTapped((it as LinkAnnotation.Url).url) }
    // Giving a listener here replaces the default handling of link taps, so a tapped link only
    // reaches onLinkTapped.
    val htmlBody = AnnotatedString.fromHtml(htmlString = body, linkStyles = styles, linkInteractionListener = listener)

    // The top padding of 16dp separates the body from the title.
    Text(
      modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
      text = htmlBody,
      style = AppTypography.overline,
      color = MaterialTheme.colors.onSurface,
      textAlign = TextAlign.Start,
    )
  }
}
