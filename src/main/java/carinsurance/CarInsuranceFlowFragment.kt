/*
 * Hosts the car insurance enquiry flow in a child container and opens provider web pages on top of
 * it. newInstance supplies the launch options, and onViewCreated reads them to pick the first
 * step. After a restore, the child fragment manager brings back the earlier steps instead. Links
 * caught by the enquiry child go to openWebPage, which stacks a provider page that Back can pop.
 */
package carinsurance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.booleanArgument
import app.resources2.stringArgument
import app.ui2.viewBinding
import com.dalmefen.phoenix.databinding.FragCarInsuranceFlowBinding
import com.dalmefen.phoenix.runIfAdded

class CarInsuranceFlowFragment : FlowComponentFragment(ResourceIds.frame) {

  private var jumpToResults: Boolean by booleanArgument(false)
  private var enquiryId: String by stringArgument("")

  private val binding: FragCarInsuranceFlowBinding by viewBinding(FragCarInsuranceFlowBinding::bind)

  /**
   * Called when a fragment is attached as a child to this CarInsuranceFlowFragment.
   *
   * @param childFragment the fragment being attached.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)

    // Setting the interceptor on attach, rather than when the child is created, also covers
    // enquiry fragments that the child manager recreates after a restore.
    if (childFragment is CarInsuranceEnquiryFragment) {
      childFragment.urlInterceptor = { url ->
        openWebPage(url)
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding.frameContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    if (savedInstanceState != null) {
      // Child fragments are restored by the child fragment manager.
    } else if (jumpToResults) {
      // The enquiry id is passed only when jumping to results; otherwise the step uses the empty
      // default.
      showFlowStep(enquiryId, jumpToResults = true)
    } else {
      showFlowStep()
    }
  }

  private fun showFlowStep(
    enquiryId: String = "",
    jumpToResults: Boolean = false,
    addToBackStack: Boolean = false,
  ) {
    // Neither call above asks for a back-stack entry, so the first step replaces the container
    // without one.
    runIfAdded {
      childFragmentManager.beginTransaction()
        .replace(ViewResourceIds.flowContainer, CarInsuranceEnquiryFragment.newInstance(enquiryId, jumpToResults))
        .run { if (addToBackStack) this.addToBackStack("") else this }
        .commit()
    }
  }

  private fun openWebPage(url: String) {
    // add rather than replace keeps the enquiry fragment underneath. The back-stack entry lets
    // Back remove the provider page and return to it.
    childFragmentManager.beginTransaction()
      .add(ViewResourceIds.flowContainer, CarInsuranceProviderFragment.create(url))
      .addToBackStack("")
      .commit()
  }

  companion object {

    fun newInstance(
      jumpToResults: Boolean,
      enquiryId: String,
    ): CarInsuranceFlowFragment =
      CarInsuranceFlowFragment().apply {
        this.jumpToResults = jumpToResults
        this.enquiryId = enquiryId
      }
  }
}
