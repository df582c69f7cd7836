/*
 * Shows the details of one WellaTro entry on a credit report and lets the user dispute it.
 * newInstance stores the entry in the arguments under FINANCIAL_CONNECTION_ARG_KEY, and
 * onViewCreated reads it back to fill name, source and two date rows. onResume reports the route
 * to analytics, and the dispute button opens RaiseDisputeFragment for the entry's associate id.
 */
package app.creditreport3

import analytics.CreditReportRoutes
import app.resources2.ResourceIds
import app.resources2.ViewResourceIds
import app.resources2.argumentByName
import app.ui.binding.FragWellaTroDetailsBinding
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

class WellaTroFragment : Fragment(ResourceIds.fragWellaTroDetails) {

  companion object {
    private const val FINANCIAL_CONNECTION_ARG_KEY = "FINANCIAL_CONNECTION_ARG_KEY"

    /**
     * Create the fragment through this method; wellaTro is read lazily from the parcelable put in
     * the arguments here.
     */
    fun newInstance(wellaTro: CreditReport.WellaTro) =
        WellaTroFragment().apply {
          arguments = Bundle().apply { putParcelable(FINANCIAL_CONNECTION_ARG_KEY, wellaTro) }
        }
  }

  private val binding by viewBinding(FragWellaTroDetailsBinding::bind)
  private val wellaTro by argumentByName<CreditReport.WellaTro>(FINANCIAL_CONNECTION_ARG_KEY)

  override fun onResume() {
    super.onResume()
    // Called on every resume, so the route is reported again whenever the fragment returns to the
    // foreground.
    AppComponent.accessors.analytics(this).onUrl(CreditReportRoutes.wellaTroDetails)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      nameItem.setItemText(wellaTro.name)
      sourceItem.setItemText(wellaTro.source)
      // Both dates go through the same short-date formatter with the same flag, so the two rows
      // stay consistent.
      confirmedOnItem.setItemText(PhoenixDateFormat.formatShortDate(wellaTro.confirmedOn, true))
      lastConfirmedOnItem.setItemText(PhoenixDateFormat.formatShortDate(wellaTro.lastConfirmedOn, true))
    }
    // requireViewById throws if the layout has no dispute button with this id.
    view.requireViewById<View>(ViewResourceIds.disputeButton).setOneShotClickListener { onAssociateClick(it) }
  }

  private fun onAssociateClick(view: View) {
    // The associate id is converted to a string and wrapped as an AssociateLink before the dispute
    // fragment is shown with an empty tag.
    RaiseDisputeFragment
        .newInstance(DisputeItem.AssociateLink("${wellaTro.associateId}"))
        .show(parentFragmentManager, "")
  }
}
