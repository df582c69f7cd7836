/*
 * Turns an HTML string into a Compose AnnotatedString. The markup is parsed by fromHtml2, bullets
 * are handled by SpannableBullets, and each SpanCopier entry copies its span type over with its
 * original ranges.
 */
package app.ui.composables

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui2.SpannableBullets
import app.ui2.fromHtml2

fun toAnnotatedString(text: String, color: Color): AnnotatedString {
    val spanned = fromHtml2(text)
    val spannable = SpannableStringBuilder(spanned)
    SpannableBullets.replaceBullets(spannable)
    return spannable.copySpans(color)
}

private fun Spannable.copySpans(color: Color): AnnotatedString {
    val builder = AnnotatedString.Builder(toString())
    val argbAsColor = PrimaryColor(color)
    // Entries run in declaration order. A span type with no matches adds nothing.
    SpanCopier.values().forEach { spanCopier ->
        getSpans(0, length, spanCopier.spanClass).forEach { span ->
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            spanCopier.copySpan(span, start, end, builder, argbAsColor)
        }
    }
    return builder.toAnnotatedString()
}
