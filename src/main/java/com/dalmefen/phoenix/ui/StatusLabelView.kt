/*
 * Styles a title label by Status. Each known status sets the title's text color, the background of
 * the background view and the title's margins, given in dp and converted to pixels. Assigning
 * status applies the style and then stores the value, while assigning titleText changes only the
 * text. A status without a branch, such as Unknown, leaves the previous style in place.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.ViewGroupBindingProperty
import com.dalmefen.phoenix.R
import androidx.core.content.ContextCompat
import com.dalmefen.phoenix.domain.status.ActionRecommended
import com.dalmefen.phoenix.domain.status.ActionRequired
import com.dalmefen.phoenix.domain.status.Information
import com.dalmefen.phoenix.domain.status.NoAction
import com.dalmefen.phoenix.domain.status.Status
import com.dalmefen.phoenix.domain.status.Unknown
import com.dalmefen.phoenix.ui.databinding.CvStatusLabelBinding
import kotlin.math.roundToInt

class StatusLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    private val binding by ViewGroupBindingProperty(this) { inflater, parent, attachToParent ->
        CvStatusLabelBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * The Unknown initializer skips the setter, so no style is applied until status is first
     * assigned.
     */
    var status: Status = Unknown
        set(value) {
            setStatusStyle(value)
            field = value
        }

    var titleText: String = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * Unknown has no branch, so assigning it keeps whatever color, background and margins were
     * last applied.
     */
    private fun setStatusStyle(status: Status) {
        when (status) {
            NoAction -> applyNoActionStyle()
            ActionRecommended -> applyRecommendedStyle()
            ActionRequired -> applyRequiredStyle()
            Information -> applyInformationStyle()
        }
    }

    private fun applyRecommendedStyle() {
        binding.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        binding.background.background = ContextCompat.getDrawable(context, R.drawable.label_recommended)
        setTextMargins(16f, 6f, 16f, 8f)
    }

    private fun applyRequiredStyle() {
        binding.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        binding.background.background = ContextCompat.getDrawable(context, R.drawable.label_required)
        setTextMargins(16f, 6f, 16f, 8f)
    }

    private fun applyInformationStyle() {
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.label_information_text))
        // Resource id 0 removes the background, leaving the information style as colored text
        // only.
        binding.background.setBackgroundResource(0)
        // Zero margins go with the missing background. The other three styles pad the text 16dp at
        // each side, 6dp on top and 8dp below.
        setTextMargins(0f, 0f, 0f, 0f)
    }

    private fun applyNoActionStyle() {
        binding.title.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        binding.background.background = ContextCompat.getDrawable(context, R.drawable.label_no_action)
        setTextMargins(16f, 6f, 16f, 8f)
    }

    private fun setTextMargins(
        start: Float,
        top: Float,
        end: Float,
        bottom: Float
    ) {
        // applyDimension multiplies dp by the display density. For example, 16dp at density 2.0
        // gives 32.0, rounded to 32 px, and 6dp at density 1.5 gives 9 px.
        val startPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, start, resources.displayMetrics).roundToInt()
        val topPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, resources.displayMetrics).roundToInt()
        val endPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, end, resources.displayMetrics).roundToInt()
        val bottomPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottom, resources.displayMetrics).roundToInt()

        // The cast requires the title's layout params to be ConstraintLayout params. Assigning
        // them back makes the title pick up the new margins on its next layout pass.
        binding.title.layoutParams = (binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(startPx, topPx, endPx, bottomPx)
        }
    }
}
