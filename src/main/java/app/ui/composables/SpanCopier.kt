/*
 * Turns android.text spans into Compose text styles. Each entry pairs a span class with its own
 * copySpan. That function casts the span to that class and adds styles over start to end on the
 * builder it is given. A caller can pick the entry whose spanClass matches a span and pass it the
 * span, the span's range and a PrimaryColor for links.
 */
package app.ui.composables

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Copies one kind of android.text span onto an [AnnotatedString.Builder] as the matching
 * [SpanStyle]. Links take the primary colour and keep their url as a "URL" string annotation.
 */
internal enum class SpanCopier(val spanClass: Class<Any>) {
    STYLE(StyleSpan::class.java.asAny()) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor) {
            // Only bold, italic and bold-italic are copied. Any other style value returns early,
            // so nothing is added for that span.
            val style = when ((span as StyleSpan).style) {
                Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                else -> return
            }
            // As with android.text spans, end is exclusive, so the style covers characters start
            // through end minus one.
            builder.addStyle(style, start, end)
        }
    },
    UNDERLINE(UnderlineSpan::class.java.asAny()) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor) {
            builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
        }
    },
    STRIKETHROUGH(StrikethroughSpan::class.java.asAny()) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor) {
            builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
        }
    },
    FOREGROUND_COLOR(ForegroundColorSpan::class.java.asAny()) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor) {
            // foregroundColor is an ARGB int, and Color(Int) reads it that way. For example,
            // 0xFFFF0000 gives opaque red.
            builder.addStyle(SpanStyle(color = Color((span as ForegroundColorSpan).foregroundColor)), start, end)
        }
    },
    URL(URLSpan::class.java.asAny()) {
        override fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor) {
            builder.addStyle(
                SpanStyle(color = context.primaryColor, textDecoration = TextDecoration.Underline),
                start,
                end
            )
            // The annotation covers the same range as the link style, so looking up the "URL" tag
            // at any tapped offset inside the link returns its url.
            builder.addStringAnnotation(tag = "URL", annotation = (span as URLSpan).url, start = start, end = end)
        }
    };

    /**
     * Each entry must implement this. The span argument is typed Any, so every entry casts it to
     * its own span class, which fails for a span of another kind.
     */
    abstract fun copySpan(span: Any, start: Int, end: Int, builder: AnnotatedString.Builder, context: PrimaryColor)
}

/**
 * Widens a class's type parameter so each entry can pass its span class to the Class<Any>
 * constructor. The cast is unchecked, and copySpan does the real cast of the span.
 */
@Suppress("UNCHECKED_CAST")
private fun Class<*>.asAny(): Class<Any> = this as Class<Any>
