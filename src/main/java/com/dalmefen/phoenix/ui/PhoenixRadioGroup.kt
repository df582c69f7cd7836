/*
 * A radio group that colours the text of its direct RadioButton children by checked state. It
 * refreshes the colours after every check change by wrapping whatever listener is set.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import app.ui2.ColorIds

class PhoenixRadioGroup
constructor(
        context: Context,
        attrs: AttributeSet?) : RadioGroup(context, attrs) {

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Even a null listener is wrapped, so colours keep updating. Until this method has been
        // called once, check changes do not recolour, and updateButtonColors must be called
        // directly.
        super.setOnCheckedChangeListener(CheckedChangeListener(listener))
    }

    fun updateButtonColors() {
        val items = mutableListOf<RadioButton>()
        for (index in 0 until childCount) {
            val item = getChildAt(index)

            if (item is RadioButton) {
                items += item
            }
        }
        // When a button is checked, it gets primaryText and the rest get secondaryText; for
        // example, three buttons with the second checked give secondary, primary, secondary. With
        // none checked, all use primaryText.
        if (items.isNotEmpty() &&
            items.any { button -> button.isChecked }) {
            items.forEach { button ->
                button.setTextColor(
                    ContextCompat.getColor(context, if (button.isChecked)               ColorIds.primaryText
                                      else ColorIds.secondaryText))
            }
        } else {
            items.forEach { button -> button.setTextColor(ContextCompat.getColor(context, ColorIds.primaryText)) }
        }
    }

    inner class CheckedChangeListener(
        private val listener: OnCheckedChangeListener?): OnCheckedChangeListener {

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The caller's listener runs before the colours are updated.
            listener?.onCheckedChanged(group, checkedId)
            updateButtonColors()
        }
    }
}
