/*
 * Numeric keypad view that turns button taps into callbacks. Each digit button reports its own
 * label text through onDigitEntered, and the delete button fires onDigitDeleted. Listeners are
 * wired in onFinishInflate, after the layout's children exist, and both callbacks are no-ops until
 * a caller assigns them.
 */
package com.dalmefen.phoenix.passcode.create

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.PasscodePadBinding
import app.ui2.setOneShotClickListener

class PasscodePadEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Bound lazily, so the lookup runs only when first used after inflation has added the children.
   */
  private val binding by lazy { PasscodePadBinding.bind(this) }

  var onDigitEntered: (String) -> Unit = {}
  var onDigitDeleted: () -> Unit = {}

  override fun onFinishInflate() {
    super.onFinishInflate()

    binding.keypadButton1.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton2.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton3.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton4.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton5.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton6.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton7.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton8.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton9.setOneShotClickListener(::handleDigitClick)
    binding.keypadButton10.setOneShotClickListener(::handleDigitClick)
    binding.deleteButton.setOneShotClickListener { onDigitDeleted.invoke() }
  }

  private fun handleDigitClick(view: View) {
    // The digit sent is the button's label text, so each digit key must be a Button whose text is
    // the digit.
    onDigitEntered.invoke((view as Button).text.toString())
  }
}
