package app.ui2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * Replace all BulletSpan by BulletLeadingMarginSpan, which means replacing the bullet
 * point to circle.
 *
 * @param spannableBuilder the builder whose bullet spans are replaced
 */
fun replaceBullets(spannableBuilder: SpannableStringBuilder) {
    // All spans are collected first, so removing and adding spans inside the loop does not change
    // what is iterated.
    val spans = spannableBuilder.getSpans(0, spannableBuilder.length, BulletSpan::class.java)
    for (span in spans) {
        val start = spannableBuilder.getSpanStart(span)
        val end = spannableBuilder.getSpanEnd(span)
        spannableBuilder.removeSpan(span)
        // The new span keeps the old span's range and uses the default radius and gap.
        spannableBuilder.setSpan(
            BulletLeadingMarginSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * The same function, for callers that reach it through the file's name.
 */
object SpannableBullets {
    fun replaceBullets(spannableBuilder: SpannableStringBuilder) =
        app.ui2.replaceBullets(spannableBuilder)
}
