/*
 * Shows a last-updated line: the date is short-formatted, uppercased, inserted into a string
 * resource and then styled.
 */
package accounts

import android.view.ViewGroup
import android.widget.TextView
import app.resources.R
import app.ui.toStyledText
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat

class LastUpdatedViewHolder(container: ViewGroup) :
    SummaryViewHolder(container, R.layout.item_credit_report_last_updated) {

    private val dateView by lazy { itemView.findViewById<TextView>(R.id.lastUpdatedNameTextView) }

    fun bindData(data: LastUpdatedData) {
        // An empty date leaves whatever text the view already held, whether from the layout or
        // from an earlier bind.
        if (data.date.isNotEmpty()) {
            dateView.text = dateView.context.getString(R.string.credit_report_last_updated,
                PhoenixDateFormat.formatShortDate(data.date, true).uppercase()).toStyledText()
        }
    }

}
