/*
 * Hosts the privacy settings Compose screen in a fragment, passing it a save-button flag and
 * finishing the whole activity when the screen reports back.
 */
package app.settings.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import app.resources2.booleanArgument
import app.theme2.MsmAppTheme

public class PrivacySettingsFragment : Fragment() {

    /**
     * Read through booleanArgument, which defaults to false; newInstance sets it straight after
     * construction.
     */
    private var showSave: Boolean by booleanArgument(false)

    public companion object {
        public fun newInstance(showSave: Boolean): PrivacySettingsFragment {
            return PrivacySettingsFragment().apply {
                this.showSave = showSave
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        MsmAppTheme {
            PrivacySettingsRoute(showSave = showSave) {
                // Back finishes the hosting activity rather than popping only this fragment.
                requireActivity().finish()
            }
        }
    }
}
