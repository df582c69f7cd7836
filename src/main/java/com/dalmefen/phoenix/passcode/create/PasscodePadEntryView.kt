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

  private val binding by lazy { PasscodePadBinding.bind(this) }

  /**
   * Replace these to receive input; the defaults ignore key presses.
   */
  var onDigitEntered: (String) -> Unit = {}
  var onDigitDeleted: () -> Unit = {}

  /**
   * Binding is first touched here, after inflation has added the keypad children it looks up.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    binding.passcodeKeypad1.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad2.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad3.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad4.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad5.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad6.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad7.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad8.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad9.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypad0.setOneShotClickListener(::handleDigitClick)
    binding.passcodeKeypadDel.setOneShotClickListener { onDigitDeleted.invoke() }
  }

  private fun handleDigitClick(view: View) {
    // A digit key's label is passed on as the digit, so each must be a Button whose text is its
    // digit.
    onDigitEntered.invoke((view as Button).text.toString())
  }
}
