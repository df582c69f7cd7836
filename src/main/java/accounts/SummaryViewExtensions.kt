package accounts

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.phoenix.ui.DonutGraphView
import com.dalmefen.phoenix.ui.OrbView
import kotlin.math.roundToInt

/** The summary rows' holder base under the name the donut and asset rows use. */
typealias SummaryItemViewHolder = SummaryViewHolder

/** The report date row under the name its holder binds. */
typealias LastUpdatedData = ReportDateHeader

/** The view with [id] in this holder's row, looked up on first use and then kept. */
internal fun <T : View> RecyclerView.ViewHolder.lazyView(@IdRes id: Int): Lazy<T> =
    lazy { itemView.requireViewById<T>(id) }

/** A percentage rounded to the nearest whole number, e.g. 72.6 gives 73; 0 of 0 (NaN) gives 0. */
internal fun Float.toRoundedInt(): Int = if (isNaN()) 0 else roundToInt()

/** Runs [action] when the view is clicked. */
internal fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

internal fun OrbView.setIndicatorColour(colour: Int) {
    indicatorColour = colour
}

/** The colour of the filled part of the donut. */
internal var DonutGraphView.fillColour: Int
    get() = getFillColour()
    set(value) = setFillColour(value)

/** The card total is over its limit when the balance exceeds it. */
internal val CreditCardTotalData.isOverLimit: Boolean
    get() = overLimit
