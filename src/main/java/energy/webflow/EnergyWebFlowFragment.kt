/*
 * Runs the auto sign-in step before the energy web page. onViewCreated observes the view model's
 * result and then calls loadEnergyWebviewUrl, which resets the container and requests a sign-in
 * URL. Each response first dismisses loading. A success places an EnergyWebFragment for the
 * returned URL in the container. The other two cases show a retryable error or offline view whose
 * retry repeats the same request.
 */
package energy.webflow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.error.showRetryableError
import app.error.showRetryableOffline
import app.ui2.viewBinding
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.autosignin.FlowStatus
import app.autosignin.ServiceSuccessResponse
import com.dalmefen.phoenix.autosignin.WebviewStatus
import com.dalmefen.phoenix.databinding.FragEnergyWebFlowBinding
import com.dalmefen.phoenix.applyFragmentStyle
import com.dalmefen.phoenix.runIfAdded
import com.dalmefen.phoenix.postWhenReady
import androidx.fragment.app.Fragment

internal class EnergyWebFlowFragment : CookieStore(R.layout.frag_energy_web_flow) {

    private val bindingDelegate = viewBinding(FragEnergyWebFlowBinding::bind)
    private val binding by bindingDelegate
    private val viewModel: AutoSignInViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.energyEnquiryFlowContainer.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // The view lifecycle is the owner, so this observer lives only until the view is
        // destroyed.
        viewModel.getSignInUrl().observe(viewLifecycleOwner) { status ->

            dismissLoading()

            // A value that matches none of these branches only dismisses loading and leaves the
            // container as it was reset.
            when (status) {
                is ServiceSuccessResponse -> showWebUrl(status.url)
                is FlowStatus -> showFlow()
                is WebviewStatus -> showWebview()
            }

        }

        // This runs on every view creation, so returning to this fragment with a new view starts a
        // fresh sign-in request.
        loadEnergyWebviewUrl()
    }

    private fun showFlow() {
        showRetryableError(binding.energyEnquiryFlowContainer, ::loadEnergyWebviewUrl)
    }

    private fun showWebview() {
        showRetryableOffline(binding.energyEnquiryFlowContainer, ::loadEnergyWebviewUrl)
    }

    private fun loadEnergyWebviewUrl() {
        // The container is reset first, so a retry starts from the reset state rather than from
        // the error view that triggered it.
        clearFragment()
        viewModel.requestSignIn()
    }


    private fun replaceFragment(fragment: Fragment) {
        runIfAdded {
            // replace swaps out whatever child fills the container, so repeated successes still
            // leave a single web fragment there.
            childFragmentManager.beginTransaction().replace(R.id.energy_enquiry_flow_container, fragment).commit()
        }
    }

    private fun clearFragment() {
        applyFragmentStyle(R.id.energy_enquiry_flow_container)
    }

    private fun showWebUrl(url: String) {
        replaceFragment(EnergyWebFragment.create(url))
    }

    private fun dismissLoading() {
        postWhenReady()
    }
}
