/*
 * Shows a date as text in a clickable container and opens a DatePickerFragment as a child when it
 * is tapped. Callers may set the date and callbacks before or after the view exists, so
 * onViewCreated shows whatever value is stored. The picker gets the stored date, bounds and
 * callbacks in onAttachFragment. Its selection comes back through onDateChanged, which updates the
 * text and notifies the caller.
 */
package com.dalmefen.phoenix.commoncomponents

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import app.ui.binding.FragDateLabelBinding
import registration.DatePickerFragment
import registration.NoDateValue
import registration.NonInstantiableBase
import registration.ValidDatePickerValue
import resources.R
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding

/**
 * Fragment responsible for a selectable Date Label.
 * Clicking on the Date Label will open a Dialog to choose a date.
 */
class DateLabelFragment : Fragment(R.layout.frag_date_label) {

    private val binding: FragDateLabelBinding by viewBinding(FragDateLabelBinding::bind)

    /**
     * Default no-ops let the fragment run with no callbacks registered.
     */
    private var onPickerDismiss: () -> Unit = { }
    private var onDateClick: () -> Unit = { }
    private var onDateSelected: (year: Int, month: Int, dayOfMonth: Int) -> Unit = { _, _, _ -> }

    /**
     * Starts as NoDateValue, which shows the placeholder text.
     */
    private var date: NonInstantiableBase = NoDateValue
    private var minDate: ValidDatePickerValue = DatePickerFragment.DEFAULT_MIN_DATE
    private var maxDate: ValidDatePickerValue = DatePickerFragment.DEFAULT_MAX_DATE

    fun setDate(date: ValidDatePickerValue) {
        this.date = date
        // Before the view exists the date is only stored, and onViewCreated shows it later.
        view?.let { view ->
            view.findViewById<TextView>(R.id.date_text)?.apply {
                text = formatDateOrPlaceholder(this@DateLabelFragment.date)
            }
        }
    }

    fun setOnPickerDismiss(onPickerDismiss: () -> Unit) {
        this.onPickerDismiss = onPickerDismiss
    }

    fun setOnDateClick(onDateClick: () -> Unit) {
        this.onDateClick = onDateClick
    }

    fun setOnDateSelected(onDateSelected: (year: Int, month: Int, dayOfMonth: Int) -> Unit) {
        this.onDateSelected = onDateSelected
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Runs for every attached child, including a picker the child fragment manager restores.
        // Setting the picker up here rather than where it is created covers both cases.
        if (childFragment is DatePickerFragment) {
            (date as? ValidDatePickerValue)?.let { validDate ->
                childFragment.setInitialDate(validDate)
            }
            childFragment.setMinDate(minDate)
            childFragment.setMaxDate(maxDate)
            childFragment.setOnDateSelected(::onDateChanged)
            childFragment.setOnCancel(onPickerDismiss)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dateText.text = (date as? ValidDatePickerValue)?.let(::formatDateOrPlaceholder) ?: run {
            getString(R.string.date_placeholder)
        }
        binding.dateContainer.setOneShotClickListener { showDatePicker() }
    }

    private fun formatDateOrPlaceholder(date: NonInstantiableBase): String {
        return (date as? ValidDatePickerValue)?.let { validDate ->
            PhoenixDateFormat.formatNumericalDate(validDate.toEpochMillis())
        } ?: run {
            getString(R.string.date_placeholder)
        }
    }

    private fun showDatePicker() {
        onDateClick.invoke()
        // The picker gets its date, bounds and callbacks from onAttachFragment once it is
        // attached.
        DatePickerFragment().show(childFragmentManager, "")
    }

    /**
     * Parameters arrive as day, month, year, but the caller's callback takes year, month, day, so
     * a pick of (d, m, y) is passed on as (y, m, d).
     */
    private fun onDateChanged(dayOfMonth: Int, month: Int, year: Int) {
        date = ValidDatePickerValue(dayOfMonth, month, year)
        binding.dateText.text = formatDateOrPlaceholder(date)
        onDateSelected(year, month, dayOfMonth)
    }

}
