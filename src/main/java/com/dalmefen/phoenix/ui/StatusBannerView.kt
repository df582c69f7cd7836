/*
 * Shows a banner whose background drawable is chosen from a Status, plus a title text, inside a
 * ConstraintLayout whose child views come from an inflated binding. Assigning status runs
 * setStatusStyle before storing the value. That makes the banner visible and restyled, or hides it
 * for Unknown and any other unlisted Status. Assigning titleText writes straight into the title
 * view.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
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
import com.dalmefen.phoenix.ui.databinding.CvStatusBannerBinding

class StatusBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    /**
     * Inflates the banner layout with this view as parent; each setter below reaches its views
     * through this binding.
     */
    private val binding by ViewGroupBindingProperty(this) { inflater, parent, attachToParent ->
        CvStatusBannerBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * The Unknown initializer does not pass through the setter, so this class neither styles nor
     * hides the banner until status is first assigned.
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

    private fun setStatusStyle(status: Status) {
        // Visibility is reset first so that a banner hidden by an earlier unknown status shows
        // again when a known one arrives; the else branch sets it back to GONE.
        binding.banner.visibility = View.VISIBLE
        when (status) {
            NoAction -> applyNoActionStyle()
            ActionRecommended -> applyActionRecommendedStyle()
            ActionRequired -> applyActionRequiredStyle()
            Information -> applyInformationStyle()
            else -> {
                // Unknown and any other Status fall here and set the banner to GONE.
                hideBanner()
            }
        }
    }

    private fun hideBanner() {
        binding.banner.visibility = View.GONE
    }

    private fun applyActionRecommendedStyle() {
        binding.banner.background = ContextCompat.getDrawable(context, R.drawable.banner_action_recommended)
    }

    private fun applyActionRequiredStyle() {
        binding.banner.background = ContextCompat.getDrawable(context, R.drawable.banner_action_required)
    }

    private fun applyInformationStyle() {
        binding.banner.background = ContextCompat.getDrawable(context, R.drawable.banner_information)
    }

    private fun applyNoActionStyle() {
        binding.banner.background = ContextCompat.getDrawable(context, R.drawable.banner_no_action)
    }
}
