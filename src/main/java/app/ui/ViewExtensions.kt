package app.ui

import android.text.Spanned
import android.view.View
import app.ui2.fromHtml
import app.ui2.setOneShotClickListener as setOneShotClickListenerOnce

/** Handles one tap, then ignores taps until the next frame ([app.ui2.setOneShotClickListener]). */
fun View.setOneShotClickListener(function: (View) -> Unit) = setOneShotClickListenerOnce(function)

/** Reads the string as HTML, so its tags become styled spans. */
fun String.toStyledText(): Spanned = fromHtml(this)
