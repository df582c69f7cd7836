/*
 * Shows the details of one insolvency record, which is passed as a parcelable argument under the
 * key "i". The order type from getInsolvencyOrderType picks the labels for the start and end
 * dates, and formatDate formats the dates themselves. Name, court, case reference and address are
 * shown as they are, and a restriction that equals a default-constructed one counts as absent. The
 * dispute button builds its dispute item from the raw orderTypeCode only when it is pressed, which
 * is a separate mapping from the one that picks the labels. Each resume reports the bravoTo route
 * to the customer support accessor.
 */
package insolvency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.CreditReportRoutes
import app.resources2.R
import app.resources2.argumentByName
import app.ui2.installBottomPadding
import app.ui2.setOneShotClickListener
import app.ui2.viewBinding
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.databinding.FragBravoToBinding
import com.dalmefen.phoenix.domain.AdministrationOrder
import com.dalmefen.phoenix.domain.BankruptcyOrder
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.DebtArrangementScheme
import com.dalmefen.phoenix.domain.DebtRelief
import com.dalmefen.phoenix.domain.EstateSequestration
import com.dalmefen.phoenix.domain.FastTrackVoluntaryArrangement
import com.dalmefen.phoenix.domain.IndividualVoluntaryArrangement
import com.dalmefen.phoenix.domain.TrustDeed
import com.dalmefen.phoenix.domain.UnknownInsolvency
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.getEndDate
import com.dalmefen.phoenix.domain.getInsolvencyOrderType
import com.dalmefen.phoenix.domain.getStartDate
import dispute.RaiseDisputeFragment

class BravoToFragment : Fragment(R.layout.fragment_insolvency_details) {

    private val binding by viewBinding(FragBravoToBinding::bind)

    /**
     * The key "i" must match the one written in newInstance, or the delegate cannot find the
     * record.
     */
    private val insolvency: CreditReport.Insolvency by argumentByName("i")

    /**
     * An empty date string gives empty text without calling the formatter. Any other string is
     * passed to formatShortDate with true as its second argument.
     */
    private fun formatDate(date: String) = if (date.isNotEmpty()) {
        PhoenixDateFormat.formatShortDate(date, true)
    } else {
        ""
    }

    /**
     * Maps the order code to its dispute category. ES and DA share the bankruptcy item with BO, and
     * IV, TD and FT share a single item. Any other code throws IllegalStateException, and that happens
     * when the dispute button is pressed, not when the screen is built.
     */
    private fun getDisputeItem() = when (insolvency.orderTypeCode) {
        "AO" -> DisputeItem.AdministrationOrder(insolvency.insolvencyOrderId.toString())
        "BO" -> DisputeItem.BankruptcyOrSequestration(insolvency.insolvencyOrderId.toString())
        "DA" -> DisputeItem.BankruptcyOrSequestration(insolvency.insolvencyOrderId.toString())
        "DR" -> DisputeItem.DebtRelief(insolvency.insolvencyOrderId.toString())
        "ES" -> DisputeItem.BankruptcyOrSequestration(insolvency.insolvencyOrderId.toString())
        "IV" -> DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement(insolvency.insolvencyOrderId.toString())
        "TD" -> DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement(insolvency.insolvencyOrderId.toString())
        "FT" -> DisputeItem.IvaTrustDeedOrFastTrackVoluntaryArrangement(insolvency.insolvencyOrderId.toString())
        else -> error("Unexpected dispute item type ${insolvency.orderTypeCode}")
    }

    /**
     * The dialog is shown on the parent fragment manager with an empty tag, and the click handler
     * ignores the view it receives.
     */
    private fun openDisputeDialog(view: View) {
        RaiseDisputeFragment.newInstance(getDisputeItem()).show(parentFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()
        AppComponent.accessors.getCustomerSupport(this).onUrl(CreditReportRoutes.bravoTo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll view gets its bottom padding before any fields are filled.
        binding.bravoToScrollview.installBottomPadding()

        binding.titleText.text = insolvency.orderTypeName
        // BankruptcyOrder, EstateSequestration, DebtArrangementScheme and DebtRelief use the
        // bankruptcy date and discharged-date labels. FastTrackVoluntaryArrangement and
        // IndividualVoluntaryArrangement use the IVA date and completed-date labels. Every listed
        // case passes getStartDate and getEndDate through formatDate.
        when (getInsolvencyOrderType(insolvency)) {
            BankruptcyOrder -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_bankruptcy_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_bankruptcy_discharged_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            // The start label is the bankruptcy one, but the end label is the cancelled-order one,
            // which is used only here.
            AdministrationOrder -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_bankruptcy_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_administration_order_cancelled_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            FastTrackVoluntaryArrangement -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_iva_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_iva_completed_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            EstateSequestration -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_bankruptcy_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_bankruptcy_discharged_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            DebtArrangementScheme -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_bankruptcy_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_bankruptcy_discharged_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            IndividualVoluntaryArrangement -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_iva_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_iva_completed_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            // This case mixes the IVA start label with the bankruptcy discharged end label.
            TrustDeed -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_iva_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_bankruptcy_discharged_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            DebtRelief -> {
                binding.startDateItem.setLabelText(R.string.insolvency_label_bankruptcy_date)
                binding.startDateItem.setItemText(formatDate(insolvency.getStartDate()))
                binding.endDateItem.setLabelText(R.string.insolvency_label_bankruptcy_discharged_date)
                binding.endDateItem.setItemText(formatDate(insolvency.getEndDate()))
            }

            // An unlisted order code keeps the labels and dates of the layout.
            UnknownInsolvency -> Unit
        }
        // These four fields are always set, whatever the order type, and their values are not
        // formatted.
        binding.nameItem.setItemText(insolvency.name)
        binding.courtNameItem.setItemText(insolvency.courtName)
        binding.caseReferenceItem.setItemText(insolvency.caseReference)
        binding.addressItem.setItemText(insolvency.address)

        // A restriction counts as present if it differs from a default-constructed
        // InsolvencyRestriction in any field. For example, one with a type but empty dates is
        // still shown, with blank date text.
        if (insolvency.restriction != CreditReport.InsolvencyRestriction()) {
            binding.restrictionTypeItem.setItemText(insolvency.restriction.type)
            binding.restrictionStartDateItem.setItemText(formatDate(insolvency.restriction.startDate))
            binding.restrictionEndDateItem.setItemText(formatDate(insolvency.restriction.endDate))
        } else {
            // The footer is hidden only when there is no restriction. The three restriction fields
            // are then cleared explicitly instead of keeping the layout's text.
            binding.footerText.visibility = View.GONE
            binding.restrictionStartDateItem.setItemText("")
            binding.restrictionEndDateItem.setItemText("")
            binding.restrictionTypeItem.setItemText("")
        }

        // The button is looked up by id on the root view rather than through the binding.
        view.requireViewById<View>(R.id.disputeButton).setOneShotClickListener(::openDisputeDialog)
    }

    companion object {
        /**
         * Stores the record under "i", the key the insolvency delegate reads; both places must
         * change together.
         */
        fun newInstance(insolvency: CreditReport.Insolvency): Fragment = BravoToFragment().apply {
            arguments = Bundle().apply {
                putParcelable("i", insolvency)
            }
        }
    }
}
