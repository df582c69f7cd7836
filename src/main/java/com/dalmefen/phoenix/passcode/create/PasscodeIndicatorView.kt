/*
 * Row of passcode indicator images; fillIndicators shows or hides the slots indicator5 through
 * indicator8 by count.
 */
package com.dalmefen.phoenix.passcode.create

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.ui.binding.PasscodeIndicatorBinding

class PasscodeIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding by lazy { PasscodeIndicatorBinding.bind(this) }

  /**
   * Shows the first indicatorsToFill of the four and hides the rest. For example, 2 shows
   * indicator5 and indicator6; 0 or less hides all four, and 4 or more shows all four.
   */
  fun fillIndicators(indicatorsToFill: Int) {
    arrayOf<ImageView>(
        binding.indicator5,
        binding.indicator6,
        binding.indicator7,
        binding.indicator8
    ).forEachIndexed { index, view ->
      view.isVisible = index < indicatorsToFill
    }
  }
}
