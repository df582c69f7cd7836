/*
 * Shows the thin-file screen. Each resume passes the identity thin key to onUrl on
 * customerSupport. Tapping the link reads the id_thin_file_google_play string and passes it to
 * open on paymentGateway.
 */
package kba

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.OnboardingKeys.IdentityKeys
import app.resources2.R
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragThinFileBinding

internal class ThinFileFragment : Fragment(
    R.layout.frag_thin_file
) {
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen passes the thin key again.
        AppComponent
            .customerSupport(this)
            .onUrl(IdentityKeys.instance.getThin())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.thinFileLink.setOneShotClickListener {
            val link = requireContext().getString(R.string.id_thin_file_google_play)
            AppComponent
                .paymentGateway(this)
                .open(link)
        }
    }

    private val binding: FragThinFileBinding by viewBinding(FragThinFileBinding::bind)
}
