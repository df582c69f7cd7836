/*
 * Sets a TextView's text alignment to center, start or end, with each public method handing off to
 * a private setter.
 */
package app.accountdetail

import android.view.View
import android.widget.TextView

object TextAlignmentHelper {

    fun alignTextCenter(view: TextView) {
        applyCenterAlignment(view)
    }

    fun alignTextEnd(view: TextView) {
        applyEndAlignment(view)
    }

    fun alignTextStart(view: TextView) {
        applyStartAlignment(view)
    }

    private fun applyCenterAlignment(view: TextView) {
        view.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    /**
     * VIEW_END and VIEW_START follow layout direction, so end is the left edge in a right-to-left
     * layout.
     */
    private fun applyEndAlignment(view: TextView) {
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
    }

    private fun applyStartAlignment(view: TextView) {
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
    }

}
