/*
 * Builds the styled string by walking the text once. It appends each plain stretch and then each
 * matched address as a link, all inside a single colour span, so links keep the colour and only
 * add an underline.
 */
package referafriend

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

/**
 * Matches http or https followed by the longest run of non-whitespace, so punctuation right after
 * an address becomes part of the link.
 */
private val urlPattern = Regex("""https?://\S+""")

/**
 * [text] in [color], with each web address in it made a tappable, underlined link that opens
 * that address.
 */
fun annotatedText(text: String, color: Color): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = color)) {
        var start = 0
        urlPattern.findAll(text).forEach { match ->
            append(text.substring(start, match.range.first))
            withLink(
                LinkAnnotation.Url(
                    match.value,
                    TextLinkStyles(SpanStyle(color = color, textDecoration = TextDecoration.Underline)),
                ),
            ) { append(match.value) }
            start = match.range.last + 1
        }
        // Appends whatever follows the last link, or the whole text when nothing matched.
        append(text.substring(start))
    }
}
