/*
 * Shows the details of one other name on a credit report and lets the user dispute it. newInstance
 * stores the OtherName in the fragment arguments, and onViewCreated reads it back to fill four
 * rows. onResume reports the screen route to analytics, and the dispute button opens
 * RaiseDisputeFragment for that name's alias id.
 */
package app.creditreport3

import analytics.CreditReportRoutes
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.argumentByName
import app.ui.binding.FragValneZoBinding
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import dispute.RaiseDisputeFragment

class OtherNameFragment : Fragment(ResourceIds.fragValneZo) {

  companion object {
    private const val OTHER_NAME_ARG_KEY = "OTHER_NAME_ARG_KEY"

    /**
     * Create the fragment through this method rather than the constructor, because otherName is
     * read from the parcelable stored under this key.
     */
    fun newInstance(otherName: CreditReport.OtherName) =
        OtherNameFragment().apply {
          arguments = Bundle().apply { putParcelable(OTHER_NAME_ARG_KEY, otherName) }
        }
  }

  private val binding by viewBinding(FragValneZoBinding::bind)
  private val otherName by argumentByName<CreditReport.OtherName>(OTHER_NAME_ARG_KEY)

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not only the first display, so the route is reported each time the
    // fragment becomes active.
    AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.valneZo)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      linkNameItem.setItemText(otherName.linkName)
      sourceItem.setItemText(otherName.source)
      confirmedOnItem.setItemText(PhoenixDateFormat.formatShortDate(otherName.confirmedOn, true))
      lastConfirmedOnItem.setItemText(PhoenixDateFormat.formatShortDate(otherName.lastConfirmedOn, true))
    }
    // requireViewById throws if the inflated layout has no view with this id.
    view.requireViewById<View>(ViewResourceIds.disputeButton).setOneShotClickListener { onAliasClick(it) }
  }

  private fun onAliasClick(view: View) {
    // The alias id is turned into a string by the template and wrapped as an AliasLink; the
    // dispute fragment is shown on the parent manager with an empty tag.
    RaiseDisputeFragment
        .newInstance(DisputeItem.AliasLink("${otherName.aliasId}"))
        .show(parentFragmentManager, "")
  }
}
