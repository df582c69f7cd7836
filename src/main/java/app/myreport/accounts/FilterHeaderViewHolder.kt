/*
 * Wraps the filter header's radio group. The adapter checks the saved filter once, when the holder
 * is created. On each bind it attaches a listener that forwards the checked button id, and it
 * hides the defaulted option when no account is defaulted.
 */
package app.myreport.accounts

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.resources2.R

/** Holds the radio buttons that filter the accounts by open, closed or defaulted state. */
internal class FilterHeaderViewHolder(view: View) : AccountsViewHolder(view) {

    fun selectFilter(filter: Int) {
        itemView.findViewById<RadioGroup>(R.id.radio_group).check(filter)
    }

    fun setFilterVisible(visible: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden button takes up no space in the group.
        itemView.findViewById<RadioButton>(R.id.radio_defaulted_accounts).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFilterListener(onFilterChange: (Int) -> Unit) {
        itemView.findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            onFilterChange(checkedId)
        }
    }
}
