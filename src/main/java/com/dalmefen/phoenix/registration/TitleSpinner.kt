/*
 * A compound view that inflates a title spinner layout, chosen by the layout attribute or
 * title_spinner by default, and treats position 0 as no title chosen. setEntries must run before
 * any non-zero selection and before getSelectedTitle, because both read titles through
 * ReferenceTitleParser. A real selection hides the error views, passes the parsed title string to
 * the titleSelected callback and shows the hint. validateSelection fires the validation error
 * callback and shows the errors when nothing real is selected.
 */
package com.dalmefen.phoenix.registration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalmefen.phoenix.domain.referencedata.ReferenceDataTitle
import registration.ReferenceTitleParser
import resources.R

class TitleSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var titles: List<ReferenceDataTitle>

    /**
     * Both callbacks are no-ops until setCallbacks replaces them.
     */
    private var validationErrorCallback: () -> Unit = {}

    private var titleSelected: (String) -> Unit = { }

    private val titleHint: TextView? by lazy { findViewById<TextView>(R.id.title_hint) }

    /**
     * These lazy views must not be read until init has inflated the layout. The !! throws if the
     * layout lacks the id, while the hint view may be absent.
     */
    private val spinner: Spinner by lazy { findViewById<Spinner>(R.id.title_spinner)!! }

    private val errorUnderline: View by lazy { findViewById<View>(R.id.error_underline)!! }

    private val errorText: View by lazy { findViewById<View>(R.id.error_text)!! }

    init {
        // Inside apply, this is the TypedArray, so the view itself is named as the inflation
        // parent. The array is recycled once the layout id has been read.
        context.obtainStyledAttributes(attrs, R.styleable.TitleSpinner).apply {
            val layoutId = getResourceId(R.styleable.TitleSpinner_layout, R.layout.title_spinner)
            recycle()
            LayoutInflater.from(context).inflate(layoutId, this@TitleSpinner, true)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    hideErrors()
                    titleSelected(ReferenceTitleParser(titles).valueOf(position))
                }
                titleHint?.visibility = if (position == 0) INVISIBLE else VISIBLE
            }
        }
    }

    fun hideErrors() {
        errorUnderline.visibility = View.GONE
        errorText.visibility = View.GONE
    }

    fun setCallbacks(validationErrorCallback: () -> Unit, titleSelected: (String) -> Unit) {
        this.validationErrorCallback = validationErrorCallback
        this.titleSelected = titleSelected

    }

    fun showErrors() {
        errorUnderline.visibility = View.VISIBLE
        errorText.visibility = View.VISIBLE
    }

    fun validateSelection(): Boolean {
        // The check also catches -1, which Spinner returns when it has no selection, such as when
        // there are no entries.
        return if (spinner.selectedItemPosition <= 0) {
            validationErrorCallback()
            showErrors()
            false
        } else {
            true
        }
    }

    fun getSelectedIndex(): Int {
        return spinner.selectedItemPosition
    }

    fun getSelectedTitle(): String {
        return ReferenceTitleParser(this.titles).valueOf(spinner.selectedItemPosition)
    }

    fun setEntries(titles: List<ReferenceDataTitle>) {
        this.titles = titles
        // Labels are shown sorted by id, and position 0 of that sorted order is the one treated as
        // no selection.
        spinner.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            titles
                .sortedWith(TitleSpinnerIdComparator())
                .map { it.value }
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    fun setTitle(titleIndex: Int) {
        spinner.setSelection(titleIndex)
    }

    /**
     * Orders titles by their id
     */
    private class TitleSpinnerIdComparator : Comparator<ReferenceDataTitle> {
        override fun compare(
            o1: ReferenceDataTitle,
            o2: ReferenceDataTitle
        ): Int {
            // sortedWith is stable, so titles with equal ids keep their input order.
            return compareValues(o1.id, o2.id)
        }
    }
}
