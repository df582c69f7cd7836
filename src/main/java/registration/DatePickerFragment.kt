/*
 * Shows a dialog with a date picker that is limited to a minimum and maximum date and opens on an
 * initial date. Unless a caller overrides them, all three dates are offsets from now. Callers set
 * the callbacks and dates through the setters before the view is created, because onViewCreated
 * reads them once to configure the picker. OK passes the chosen day, one-based month and year to
 * the date callback, Cancel runs the cancel callback, and either button then dismisses the dialog.
 */
package registration

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import databinding.FragDatePickerBinding
import app.resources2.ResourceIds
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import java.util.Calendar

/**
 * Dialog fragment containing a date picker bounded by a minimum and maximum date
 */
class DatePickerFragment : DialogFragment(ResourceIds.datePickerLayout) {
    companion object {
        /**
         * Latest selectable date is today moved back 18 years, so a current date of day 10, month
         * 6, year Y gives day 10, month 6, year Y-18.
         */
        val DEFAULT_MAX_DATE: SimpleDate = PhoenixDateFormat.calendar.apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.YEAR, -18)
        }.let(Calendar::fromCalendar)
        /**
         * Earliest selectable date, 130 years before today.
         */
        val DEFAULT_MIN_DATE: SimpleDate = PhoenixDateFormat.calendar.apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.YEAR, -130)
        }.let(Calendar::fromCalendar)
        /**
         * Date the picker opens on, 30 years before today, when setInitialDate is not called.
         */
        private val DEFAULT_INITIAL_DATE: SimpleDate = PhoenixDateFormat.calendar.apply {
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.YEAR, -30)
        }.let(Calendar::fromCalendar)

    }
    private val binding by viewBinding(FragDatePickerBinding::bind)
    /**
     * Defaults to a no-op, so OK still works when no callback was set.
     */
    private var onDateSelected: (Int, Int, Int) -> Unit = ::noOpDateSelected
    private var onCancel: () -> Unit = ::noOpCancel
    private var minDate: SimpleDate = DEFAULT_MIN_DATE
    private var maxDate: SimpleDate = DEFAULT_MAX_DATE
    private var initialDate: SimpleDate = DEFAULT_INITIAL_DATE

    /**
     * Removes the dialog's title bar. The feature must be requested on the window before its
     * content is set, which is why it happens while the dialog is being created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }

    fun setOnCancel(block: () -> Unit) {
        onCancel = block
    }

    fun setOnDateSelected(block: (Int, Int, Int) -> Unit) {
        onDateSelected = block
    }

    fun setInitialDate(date: SimpleDate) {
        initialDate = date
    }

    fun setMaxDate(date: SimpleDate) {
        maxDate = date
    }

    fun setMinDate(date: SimpleDate) {
        minDate = date
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.datePicker.maxDate = maxDate.toEpochMillis()
        binding.datePicker.minDate = minDate.toEpochMillis()

        binding.datePickerCancel.setOneShotClickListener {
            onCancel.invoke()
            this.dismiss()
        }

        binding.datePickerOk.setOneShotClickListener {
            // Clearing focus lets an edit still in progress in the picker take effect before its
            // values are read.
            binding.datePicker.clearFocus()
            // The picker's month is zero-based, so 1 is added to report January as 1.
            onDateSelected.invoke(
                binding.datePicker.dayOfMonth,
                binding.datePicker.month + 1,
                binding.datePicker.year
            )
            this.dismiss()
        }

        initPicker()
    }

    private fun initPicker() {
        val cal = PhoenixDateFormat.calendar.apply { timeInMillis = initialDate.toEpochMillis() }
        binding.datePicker.minDate = minDate.toEpochMillis()
        binding.datePicker.maxDate = maxDate.toEpochMillis()
        // init takes the zero-based Calendar month as it is, and the null listener means the
        // picker's values are only read when OK is tapped.
        binding.datePicker.init(
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DAY_OF_MONTH],
            null
        )
    }

    private fun noOpCancel() {
        /* No Op */
    }

    private fun noOpDateSelected(day: Int, month: Int, year: Int) {
        /* No Op */
    }
}
