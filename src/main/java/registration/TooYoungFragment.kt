/*
 * Shows the screen for users who are too young. On each resume it reports this screen's key to
 * customer support. Its link opens a URL taken from a string resource.
 */
package registration

import analytics.OnboardingKeys
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragTooYoungBinding

class TooYoungFragment : Fragment(ResourceIds.fragTooYoung) {

    private val binding by viewBinding(FragTooYoungBinding::bind)

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onViewCreated, so the key is reported again each time
        // the screen returns to the foreground.
        AppComponent.customerSupport(this).onUrl(OnboardingKeys.IdentityKeys.instance.getYoung())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tooYoungLink.setOneShotClickListener(::onLinkClicked)
    }

    private fun onLinkClicked(view: View) {
        // requireContext throws if the fragment is detached. The link only exists while the view
        // is shown, so it is attached whenever this runs.
        val url = requireContext().getString(ResourceIds2.tooYoungLinkUrl)
        AppComponent.paymentGateway(this).open(url)
    }
}
