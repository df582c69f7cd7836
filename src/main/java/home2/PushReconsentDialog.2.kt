package home2

import analytics.PositiveActionButton
import analytics.SimpleInteraction
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.resources2.booleanArgument
import com.dalmefen.phoenix.AppComponent

class PushReconsentDialog : DialogFragment() {

    /**
     * This defaults to false, so the error content shows unless newInstance passes true.
     */
    private var success by booleanArgument(false)
    /**
     * The callback is a plain field and is not kept when the fragment is recreated. After that it
     * falls back to the no-op until setOnConfirm is called again.
     */
    private var onConfirm: () -> Unit = ::noOp

    companion object {
        fun newInstance(success: Boolean): PushReconsentDialog {
            return PushReconsentDialog().apply {
                this.success = success
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(requireContext()).setView(
            ComposeView(
            requireContext()
        ).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.c_2.b)
            setContent {
                if (success) {
                    showConsentSuccess {
                        onPositiveButtonTapped()
                    }
                } else {
                    showConsentError {
                        onPositiveButtonTapped()
                    }
                }
            }
        }).create()
    }

    private fun onPositiveButtonTapped() {
        // The tap is tracked before the callback runs, so it is recorded even if the callback
        // throws.
        AppComponent.accessors.analytics(this)
            .track(SimpleInteraction(PositiveActionButton))
        onConfirm()
    }

    fun setOnConfirm(r: () -> Unit) {
        this.onConfirm = r
    }

    override fun onResume() {
        super.onResume()
        R(false)
    }

    private fun noOp() {}
}
