/*
 * Wraps an inflated Button and ProgressBar into one control whose label comes from XML attributes.
 * showProgress swaps the label for the spinner, and hideProgress restores the attribute label.
 * Enabled state set on this frame reaches the inner button only after onFinishInflate installs the
 * forwarding callback. Before that, only the frame's own flag changes, and onFinishInflate then
 * copies it over.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui2.MenuIds
import app.ui2.StyleableRes
import app.ui2.WidgetIds

class ProgressButton
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val buttonView by lazy { findButton() }
    private val progressView by lazy { findProgressBar() }

    private val buttonText: String

    private var loading = false

    // Starts as a no-op, so the setEnabled call made from init sets only the frame's flag.
    private var enabledCallback: (Boolean) -> Unit = ::ignoreEnabled

    init {
        View.inflate(context, MenuIds.progressButton, this)

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableRes.progressButton)
            buttonText = array.getString(StyleableRes.progressButtonText).orEmpty()
            // Defaults to enabled when the attribute is absent.
            isEnabled = array.getBoolean(StyleableRes.progressButtonEnabled, true)
            array.recycle()
        } else {
            buttonText = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buttonView.text = buttonText
        // Copies the state chosen in init, which the no-op callback did not pass on, before the
        // forwarding callback takes over.
        buttonView.isEnabled = isEnabled
        enabledCallback = { enabled ->
            applyButtonEnabled(this, enabled)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks go to the inner button, not to this frame.
        buttonView.setOnClickListener(listener)
    }

    fun disable() {
        // The inner button is also set directly, so disable holds even before onFinishInflate has
        // run.
        isEnabled = false
        buttonView.isEnabled = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledCallback(enabled)
    }

    fun enable() {
        isEnabled = true
        buttonView.isEnabled = true
    }

    fun showProgress() {
        loading = true
        buttonView.text = ""
        progressView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        loading = false
        // Restores the label read from the attributes, or an empty string if there was none.
        buttonView.text = buttonText
        progressView.visibility = View.GONE
    }

    private fun ignoreEnabled(enabled: Boolean) {
        // nothing
    }

    private fun applyButtonEnabled(button: ProgressButton, enabled: Boolean) {
        button.buttonView.isEnabled = enabled
    }

    private fun findButton() = findViewById<Button>(WidgetIds.button)!!

    private fun findProgressBar() = findViewById<ProgressBar>(WidgetIds.progress)!!
}
