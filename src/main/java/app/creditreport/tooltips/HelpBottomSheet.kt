/*
 * Shows a HelpContext as a bottom sheet, with a title footer and an HTML body. The context is set
 * by newInstance or create before the sheet is shown. populateViews fills the views once the
 * layout exists and decides whether the dismiss button appears. On every resume, sendAnalytics
 * reports a help topic chosen by the context's concrete class. Every dismissal goes through
 * onDismiss, which then runs onDismissAction.
 */
package app.creditreport.tooltips

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.HelpTopicKeys
import app.resources2.nullableParcelableArgument
import app.ui2.SpannableBullets
import app.ui2.fromHtml2
import app.ui2.setOneShotClickListener
import app.ui2.show
import app.ui2.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.databinding.CvContextualHelpBinding
import com.dalmefen.phoenix.setLinkClickHandler

class HelpBottomSheet : BottomSheetDialogFragment() {

    private val binding: CvContextualHelpBinding by viewBinding(CvContextualHelpBinding::bind)
    private var onDismissAction: () -> Unit = { }
    /**
     * When this is null, the body text is left unset and sendAnalytics sends no event.
     */
    private var helpContext: HelpContext? by nullableParcelableArgument(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a bottom sheet dialog styled by the credit-report help
        // theme.
        return BottomSheetDialog(requireContext(), R.style.CreditReportHelpBottomSheetDialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.cv_contextual_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has inflated the layout that the binding's views come from.
        populateViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base handling, both for an ordinary dismissal and for the dismiss button
        // below.
        onDismissAction()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, returning to the sheet reports its topic again.
        sendAnalytics()
    }

    private fun populateViews() {
        // This stays false unless the content is a TextTooltip or ResourceTooltip that allows
        // dismissal.
        var dismissible = false
        val htmlToShow: Spanned? =
            when (val content = helpContext) {
                is TextTooltip -> {
                    // Backend text is used as it is: the title goes straight to the footer and the
                    // body is parsed as HTML.
                    binding.footerView.setText(content.title)
                    dismissible = content.dismissible
                    fromHtml2(content.body)
                }
                is ResourceTooltip -> {
                    // Resource ids are resolved to strings first, then handled the same way as
                    // text. DefaultTooltip lands in this branch.
                    binding.footerView.setText(getString(content.titleRes))
                    dismissible = content.dismissible
                    fromHtml2(requireContext().getString(content.bodyRes))
                }
                else -> null
            }?.let {
                // The bullet spans are replaced before the text is shown.
                SpannableStringBuilder(it).apply {
                    SpannableBullets.replaceBullets(this)
                }
            }

        // With no matching content, helpBody is not written at all.
        if (htmlToShow != null) {
            binding.helpBody.setText(htmlToShow)
        }
        // Empty views are hidden so they leave no gap. For example, a TextTooltip with an empty
        // title hides the footer.
        if (binding.footerView.text.isEmpty()) {
            binding.footerView.visibility = View.GONE
        }
        if (binding.helpBody.text.isEmpty()) {
            binding.helpBody.visibility = View.GONE
        }
        // A link tapped in the body hands its url to the gateway; the lambda's first argument is
        // ignored.
        binding.helpBody.setLinkClickHandler { _, url ->
            AppComponent.paymentGateway(this).open(url)
        }

        // The button is only shown when dismissal is allowed; otherwise it keeps the visibility
        // set by the layout.
        if (dismissible) {
            binding.helpDismiss.show()
            // Tapping calls onDismiss on the sheet's dialog, so onDismissAction runs as it does
            // for any other dismissal.
            binding.helpDismiss.setOneShotClickListener { onDismiss(requireDialog()) }
        }
    }

    private fun sendAnalytics() {
        val service = AppComponent.accessors.getAnalyticsService(this)
        // The topic is chosen by concrete class. Classes without a branch, such as
        // LinkedAddressesTooltip, DefaultTooltip or a plain TextTooltip, send nothing.
        when (helpContext) {
            is CreditScoreTooltip -> {
                service.onUrl(HelpTopicKeys.instance.creditScore)
            }
            is PersonalInformationTooltip -> {
                service.onUrl(HelpTopicKeys.instance.personalDetails)
            }
            is OtherNamesTooltip -> {
                service.onUrl(HelpTopicKeys.instance.otherNames)
            }
            is ElectoralRollTooltip -> {
                service.onUrl(HelpTopicKeys.instance.electoralRollInformation)
            }
            is FinancialConnectionsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.financialConnections)
            }
            is BankruptciesTooltip -> {
                service.onUrl(HelpTopicKeys.instance.insolvencies)
            }
            is JudgementsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.judgments)
            }
            is MelrodorFlagsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.melrodor)
            }
            is HardSearchesTooltip,
            is SearchHistoryTooltip -> {
                // Hard searches and search history both report the same topic.
                service.onUrl(HelpTopicKeys.instance.searchesInPast24Months)
            }
            is AccountsCreditCardsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.creditCards)
            }
            is AccountsTelecommunicationsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.telecommunications)
            }
            is AccountsUtilitiesTooltip -> {
                service.onUrl(HelpTopicKeys.instance.utilities)
            }
            is CurrentAccountsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.currentAccounts)
            }
            is LoansTooltip -> {
                service.onUrl(HelpTopicKeys.instance.loans)
            }
            is MortgagesTooltip -> {
                service.onUrl(HelpTopicKeys.instance.mortgages)
            }
            is OtherAccountsTooltip -> {
                service.onUrl(HelpTopicKeys.instance.other)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * The context is stored through its argument delegate straight after construction, before
         * the fragment is used.
         */
        internal fun newInstance(helpContext: HelpContext) = HelpBottomSheet().apply {
            this.helpContext = helpContext
        }

        /**
         * Behaves exactly like newInstance.
         */
        internal fun create(helpContext: HelpContext) = newInstance(helpContext)
    }
}
