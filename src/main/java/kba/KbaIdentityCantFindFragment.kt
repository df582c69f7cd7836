/*
 * Shows the identity can't-find screen. Each resume passes the identity fail key to onUrl on
 * customerSupport. Tapping the link reads the id_kba_identity_cant_find_link string and passes it
 * to open on paymentGateway.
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
import com.dalmefen.phoenix.databinding.FragKbaIdentityCantfindBinding

internal class KbaIdentityCantFindFragment : Fragment(
    R.layout.frag_kba_identity_cantfind
) {
    override fun onResume() {
        super.onResume()

        AppComponent
            .customerSupport(this)
            .onUrl(IdentityKeys.instance.getFail())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link target is read from a string resource when the link is clicked, so changing the
        // target changes only that resource.
        binding.kbaIdentityCantfindLink.setOneShotClickListener {
            AppComponent
                .paymentGateway(this)
                .open(
                    requireContext()
                        .getString(R.string.id_kba_identity_cant_find_link)
                )
        }
    }

    private val binding: FragKbaIdentityCantfindBinding by viewBinding(FragKbaIdentityCantfindBinding::bind)
}
