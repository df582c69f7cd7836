/*
 * Extension helpers for views: grow a view's top margin by the status bar, or its bottom margin or
 * padding by the navigation bar, plus dp conversion, HTML parsing, visibility shortcuts and a
 * click listener that drops repeat taps. Each inset helper hands a lambda to setInsetsListener,
 * which records the view's padding and margins once, registers the listener and requests insets
 * once the view is attached.
 */
package app.ui2

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

/**
 * The parent must be a ConstraintLayout, since the params are cast to its type; a 16px starting
 * margin under a 24px status bar becomes 40px on every dispatch, never more.
 */
fun View.installTopMargin() {
    setInsetsListener { v, insets, _, initialMargin ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        (v.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = initialMargin.top + bars.top
            v.layoutParams = this
        }
    }
}


/**
 * Same as the top-margin helper, but adds the navigation-bar height to the bottom margin.
 */
fun View.installBottomMargin() {
    setInsetsListener { v, insets, _, initialMargin ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        (v.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = initialMargin.bottom + bars.bottom
            v.layoutParams = this
        }
    }
}

/**
 * Only the bottom padding changes; the other three sides keep their current values.
 */
fun View.installBottomPadding() {
    setInsetsListener { v, insets, initialPadding, _ ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPaddingIfSet(
            bottom = initialPadding.bottom + bars.bottom,
        )
    }
}

/**
 * The tag lets only the first call per view take effect, so a second inset helper on the same view
 * is ignored. The insets are returned unchanged, so children still receive them.
 */
fun View.setInsetsListener(f: (View, WindowInsetsCompat, InitialPadding, InitialPadding) -> Unit) {

    // Ignore re-installations
    if (getTag(R.id.insets_listener_installed) == 1) return
    setTag(R.id.insets_listener_installed, 1)

    // attach listeners to this view
    val initialPadding = getPaddingsOf(this)
    // Captured once so each dispatch adds the bars to the starting values, not to values an
    // earlier dispatch already enlarged.
    val initialMargin = getMarginsOf(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        f(v, insets, initialPadding, initialMargin)
        insets
    }

    // request insets on this view
    requestInsetsWhenAttached()
}


fun View.requestInsetsWhenAttached() {
    // request insets on this view
    if (isAttachedToWindow)
    // We're already attached, just request as normal
        requestApplyInsets()
    else
    // We're not attached to the hierarchy, add a listener to
    // request when we are

        addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            }
        )
}
private fun getMarginsOf(view: View): InitialPadding {

    val margins = view.layoutParams as? ViewGroup.MarginLayoutParams

    return margins?.run {
        InitialPadding(
            leftMargin,
            topMargin,
            rightMargin,
            bottomMargin
        )
    } ?: InitialPadding(0, 0, 0, 0)

}
private fun getPaddingsOf(view: View): InitialPadding {
return InitialPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom,
    )
}
/**
 * Minus one means keep the current value: bottom = 40 alone leaves left, top and right as they
 * are, and a padding of -1 cannot be set this way.
 */
fun View.setPaddingIfSet(
    left: Int = -1, top: Int = -1, right: Int = -1, bottom: Int = -1
) {
    setPadding(
        if (left == -1) paddingLeft else left,
        if (top == -1) paddingTop else top,
        if (right == -1) paddingRight else right,
        if (bottom == -1) paddingBottom else bottom
    )
}


/**
 * Scales by display density and rounds to the nearest pixel: 3dp at density 1.5 gives 4.5, which
 * rounds to 5.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        resources.displayMetrics
    )
        .roundToInt()
}

fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)


fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}


fun View.show() {
    visibility = View.VISIBLE
}

/**
 * After a click the listener is removed and re-added on the next message-queue pass, so taps
 * arriving before then are dropped.
 */
fun View.setOneShotClickListener(function: (View) -> Unit) {
    setOnClickListener(object: View.OnClickListener {
        override fun onClick(v: View) {
            function(v)
            setOnClickListener(null)
            post {
                setOnClickListener(this)
            }
        }
    })
}

fun fromHtml2(html: String): Spanned = fromHtml(html)

/**
 * Pads the view's bottom by the navigation bar, on top of its own padding.
 */
fun View.applySystemInsets() = installBottomPadding()

fun View.setOnOneShotClickListener(function: (View) -> Unit) = setOneShotClickListener(function)

/**
 * The same view helpers, for callers that reach them through the file's name.
 */
object ViewInsets {
    fun installTopMargin(view: View) = view.installTopMargin()

    fun installBottomMargin(view: View) = view.installBottomMargin()

    fun installBottomPadding(view: View) = view.installBottomPadding()

    fun setOneShotClickListener(view: View, function: (View) -> Unit) =
        view.setOneShotClickListener(function)
}
