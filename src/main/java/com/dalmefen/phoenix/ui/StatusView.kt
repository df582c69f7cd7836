/*
 * Shows a status icon beside a title. Assigning status picks the icon drawable for that Status and
 * sets it before storing the value, and assigning titleText writes the title view. Any status
 * without its own branch, including Unknown, gets the unknown icon.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.ViewGroupBindingProperty
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.domain.status.ActionRecommended
import com.dalmefen.phoenix.domain.status.ActionRequired
import com.dalmefen.phoenix.domain.status.Information
import com.dalmefen.phoenix.domain.status.NoAction
import com.dalmefen.phoenix.domain.status.Status
import com.dalmefen.phoenix.domain.status.Unknown
import com.dalmefen.phoenix.ui.databinding.CvStatusBinding

class StatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    private val binding by ViewGroupBindingProperty(this) { inflater, parent, attachToParent ->
        CvStatusBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * The setter does not run for the Unknown initializer, so this class sets no icon until status
     * is first assigned.
     */
    var status: Status = Unknown
        set(value) {
            setStatusIcon(value)
            field = value
        }

    var titleText: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    private fun setStatusIcon(status: Status) {
        // The when is used as an expression, so the else branch makes it yield a drawable for
        // every possible status.
        binding.icon.setImageDrawable(when (status) {
            NoAction -> context.getDrawable(R.drawable.icon_no_action)
            ActionRecommended -> context.getDrawable(R.drawable.icon_action_recommended)
            ActionRequired -> context.getDrawable(R.drawable.icon_action_required)
            Information -> context.getDrawable(R.drawable.icon_information)
            else -> context.getDrawable(R.drawable.icon_unknown)
        })
    }
}
