/*
 * Shows the details of one credit-report financial account: a header with account number, icon,
 * balance, limit or loan figures and payment status, a list of holder and date items, and entry
 * points for payment history and raising a dispute. The account arrives as a parcelable argument
 * that the factory writes and the financialAccount property reads back under the same key.
 * onViewCreated binds the header and info from it, then aligns the header columns by which views
 * that binding left visible, so binding must come first. Payment history data is requested only
 * when a LoaderFragment child attaches, and the resulting state either navigates to the history
 * screen or shows an error on the payment history row.
 */
package app.accountdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics.CreditReportRoutes
import app.resources2.argumentByName
import dispute.RaiseDisputeFragment
import app.accountdetail.showRetryableError
import app.accountdetail.showServiceUnavailableError
import app.flow.AppServiceSuccess
import app.flow.ErrorState
import app.flow.ReadyState
import navigation.PaymentHistoryDetail
import app.ui2.LoaderFragment
import app.ui2.viewBinding as bindView
import app.ui2.installBottomPadding
import app.ui2.setOneShotClickListener
import com.dalmefen.phoenix.AppComponent
import com.dalmefen.phoenix.R
import com.dalmefen.phoenix.applyFragmentFlag
import com.dalmefen.phoenix.postWhenReady
import com.dalmefen.phoenix.databinding.FragAccountDetailBinding
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.CREDIT_CARD
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.CURRENT_ACCOUNT
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.LOAN
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.MORTGAGE
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.OTHER
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.TELECOMMUNICATION
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountClassification.UTILITY
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.DEFAULT
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.LATE_PAYMENT
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.SATISFIED
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.SETTLED
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccountStatus.UP_TO_DATE
import com.dalmefen.phoenix.domain.dispute.DisputeItem
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.home.myreport.accounts.details.MissingLimitException

class AccountDetailFragment: InjectableFragment(R.layout.frag_account_detail) {

  companion object Factory {
    /**
     * Stores the account under the "FINANCIAL_ACCOUNT" key, the same key the financialAccount
     * property reads, so both sides must change together.
     */
    fun newInstance(financialAccount: CreditReport.FinancialAccount): Fragment {
      val fragment: Fragment = AccountDetailFragment()
      val bundle = Bundle()
      bundle.putParcelable("FINANCIAL_ACCOUNT", financialAccount)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Binding for the layout passed to the constructor, created through
   * FragAccountDetailBinding::bind.
   */
  private val binding by bindView(FragAccountDetailBinding::bind)
  /**
   * Resolved from the arguments under the key newInstance writes, so the fragment must be created
   * through newInstance.
   */
  private val financialAccount by argumentByName<CreditReport.FinancialAccount>("FINANCIAL_ACCOUNT")
  /**
   * Fragment-scoped view model; its details stream is observed with this fragment as lifecycle
   * owner in observeViewModel.
   */
  private val viewModel: FinancialAccountViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.accountsDetailScrollview.installBottomPadding()
    bindAccount(financialAccount)
    bindAccountInfo(financialAccount)
    // Runs after bindAccount because the alignment it picks reads the visibility that
    // bindAccountHeader and bindBalances set on the header label views.
    bindVisibleRows()

    // The click handler only calls isFeatureEnabled and drops its Boolean; the history data itself
    // is fetched by observeViewModel once a LoaderFragment child attaches.
    binding.accountsDetailPaymentHistory.setOneShotClickListener {
      isFeatureEnabled()
    }

    view.requireViewById<View>(R.id.dispute_payment_history_button).setOneShotClickListener {
      // The dispute item carries the account id, member port id and account holder id as strings,
      // in that order.
      val disputeItem = DisputeItem.FinancialAccountInformation(
          financialAccount.accountId.toString(),
          financialAccount.memberPortId.toString(),
          financialAccount.accountHolderDetails.accountHolderId.toString()
      )
      // Shown on the parent fragment manager with an empty tag.
      RaiseDisputeFragment.newInstance(disputeItem).show(parentFragmentManager, "")
    }
  }

  override fun onResume() {
    super.onResume()
    // Reports the account-details route on every resume, not only on first display.
    AppComponent.from(this).onUrl(CreditReportRoutes.accountDetails)
  }

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    // Observation starts only when the attached child is a LoaderFragment; any other child
    // attaching does nothing here.
    if (childFragment is LoaderFragment) {
      observeViewModel()
    }
  }

  private fun observeViewModel() {
    // Success navigates to the history screen, ErrorState shows a retryable error and ReadyState a
    // service-unavailable error, each retry calling isFeatureEnabled again. Every branch defers
    // its UI work through postWhenReady instead of running it inline.
    viewModel.getFinancialAccountDetails(financialAccount).observe(this) { state ->
      when (state) {
        is AppServiceSuccess -> {
          postWhenReady {
            // The history screen receives both the fetched value and the same account this
            // fragment shows.
            AppComponent.navigator(this).navigateTo(PaymentHistoryDetail(state.value, financialAccount))
          }
        }
        is ErrorState -> {
          postWhenReady { binding.accountsDetailPaymentHistory.showRetryableError { isFeatureEnabled() } }
        }
        is ReadyState -> {
          postWhenReady {
            binding.accountsDetailPaymentHistory.showServiceUnavailableError { isFeatureEnabled() }
          }
        }
      }
    }
  }

  private fun bindAccount(financialAccount: CreditReport.FinancialAccount) {
    bindAccountHeader(financialAccount)
    bindBalances(financialAccount)
  }

  @Suppress("ComplexMethod")
  private fun bindAccountHeader(financialAccount: CreditReport.FinancialAccount) {
    // Only credit cards and current accounts show an account number; a current account with an
    // empty number leaves both number views as the layout set them, because neither show nor hide
    // runs.
    when (financialAccount.type.classification) {
      CREDIT_CARD -> {
        binding.headerRow.accountsDetailLastNumbers.text = financialAccount.accountNumber
        // The spoken text drops masking stars and dashes, so "****-1234" is read as "1234" while
        // the visible text keeps the mask.
        binding.headerRow.accountsDetailLastNumbers.contentDescription =
          getString(
            R.string.last_numbers_description,
            financialAccount.accountNumber.replace("*", "").replace("-", "")
          )
        show(binding.headerRow.accountsDetailLastNumbers, binding.headerRow.accountsDetailVerticalGuide)
      }
      CURRENT_ACCOUNT -> {
        if (financialAccount.accountNumber.isNotEmpty()) {
          // Stars are removed and spaces become dashes, e.g. "12 34 56 ****7890" becomes
          // "12-34-56-7890", used for both the text and the description.
          val accountNumber = financialAccount.accountNumber
            .replace("*", "")
            .replace(" ", "-")

          binding.headerRow.accountsDetailCurrentAccountLastNumbers.text = getString(
            R.string.current_account_number_text,
            accountNumber
          )
          binding.headerRow.accountsDetailCurrentAccountLastNumbers.setContentDescription(
            getString(
              R.string.current_account_number_description,
              accountNumber
            )
          )
          show(binding.headerRow.accountsDetailCurrentAccountLastNumbers)
        }
      }
      else -> {
        // All other classifications hide both number views and the guide so the header leaves no
        // gap.
        hide(
          binding.headerRow.accountsDetailCurrentAccountLastNumbers,
          binding.headerRow.accountsDetailLastNumbers,
          binding.headerRow.accountsDetailVerticalGuide
        )
      }
    }

    // Credit cards and current accounts share the card icon; any classification outside the six
    // listed falls back to the mortgage icon.
    @Suppress("ComplexCondition")
    val icon = when (financialAccount.type.classification) {
      CREDIT_CARD, CURRENT_ACCOUNT -> R.drawable.account_icon_card
      LOAN -> R.drawable.account_icon_loan
      MORTGAGE -> R.drawable.account_icon_mortgage
      TELECOMMUNICATION -> R.drawable.account_icon_telecom
      UTILITY -> R.drawable.account_icon_utility
      OTHER -> R.drawable.account_icon_other
      else -> R.drawable.account_icon_mortgage
    }
    binding.headerRow.accountIcon.setBackgroundResource(icon)
  }

  @Suppress("ComplexMethod")
  private fun bindBalances(financialAccount: CreditReport.FinancialAccount) {
    // An empty updated date yields empty text instead of a formatted date; this reads the property
    // rather than the parameter.
    binding.headerRow.lastUpdated.text =
        if (this.financialAccount.updatedDate.isNotEmpty()) {
          val date = PhoenixDateFormat.formatShortDate(this.financialAccount.updatedDate, true)
          getString(R.string.updated_on_text, date)
        } else {
          ""
        }

    binding.headerRow.accountDetailBalance.text =
            MoneyFormat.format(financialAccount.balance, financialAccount.currencyCode)

    when (financialAccount.type.classification) {
      CREDIT_CARD -> {
        // A missing limit counts as zero for the text; the views only become visible further down
        // when the limit is present.
        val cardLimit = financialAccount.limit ?: 0
        binding.headerRow.accountDetailLimitLabel.text = getString(R.string.creditLimitLabel)
        binding.headerRow.accountDetailLimit.text = MoneyFormat.format(cardLimit, financialAccount.currencyCode)

        // Calculate and show what is available
        val currentlyAvailable = cardLimit - financialAccount.balance
        // Shows the magnitude of limit minus balance: limit 1000 and balance 400 gives 600, while
        // balance 1200 gives -200, displayed as 200 under the over-limit label set below.
        binding.headerRow.accountDetailAvailable.text = MoneyFormat.format(
            if (currentlyAvailable < 0) currentlyAvailable * -1 else currentlyAvailable,
            financialAccount.currencyCode
        )

        // If over limit change view
        if (financialAccount.balance > cardLimit) {
          // Only the over-limit case relabels and recolours; otherwise the label and colours are
          // whatever the layout provides.
          binding.headerRow.accountDetailAvailableLabel.text = getString(R.string.over_limit_label)
          val colorRed = ContextCompat.getColor(requireContext(), R.color.alert_red)
          binding.headerRow.accountDetailAvailableLabel.setTextColor(colorRed)
          binding.headerRow.accountDetailAvailable.setTextColor(colorRed)
        }

        // Without a limit the four views keep their layout visibility and a MissingLimitException
        // is logged rather than thrown.
        if (financialAccount.limit != null) {
          show(
            binding.headerRow.accountDetailLimitLabel,
            binding.headerRow.accountDetailLimit,
            binding.headerRow.accountDetailAvailableLabel,
            binding.headerRow.accountDetailAvailable
          )
        } else {
          AppComponent.errorLogger(this).logError(MissingLimitException())
        }
      }

      CURRENT_ACCOUNT -> {
        // Current accounts fill only the limit pair, with their own label; the available pair is
        // not touched.
        val currentAccountLimit = financialAccount.limit ?: 0
        binding.headerRow.accountDetailLimitLabel.text = getString(R.string.limitLabel)
        binding.headerRow.accountDetailLimit.text =
            MoneyFormat.format(currentAccountLimit, financialAccount.currencyCode)
        if (financialAccount.limit != null) {
          show(binding.headerRow.accountDetailLimitLabel, binding.headerRow.accountDetailLimit)
        } else {
          AppComponent.errorLogger(this).logError(MissingLimitException())
        }
      }
      LOAN, MORTGAGE -> {
        // For loans and mortgages the limit slot is reused for the opening balance.
        binding.headerRow.accountDetailLimitLabel.text = getString(R.string.loanBalanceLabel)
        binding.headerRow.accountDetailLimit.text =
            MoneyFormat.format(financialAccount.openingBalance, financialAccount.currencyCode)
        // Always show the balance
        show(binding.headerRow.accountDetailLimitLabel, binding.headerRow.accountDetailLimit)

        // The available slot shows the regular payment only when it is present and above zero; a
        // null or zero amount leaves that pair as the layout set it.
        if (financialAccount.regularPaymentAmount != null && financialAccount.regularPaymentAmount!! > 0) {
          binding.headerRow.accountDetailAvailableLabel.text = getString(R.string.regularPaymentLabel)
          binding.headerRow.accountDetailAvailable.text = MoneyFormat.format(
              financialAccount.regularPaymentAmount!!,
              financialAccount.currencyCode
          )

          show(binding.headerRow.accountDetailAvailableLabel, binding.headerRow.accountDetailAvailable)
        }
      }
      else -> {
      }
    }

    // Runs after the classification block, so the else branch's hide overrides any show above; a
    // credit card with a limit but an unlisted status ends with every figure view gone.
    when (this.financialAccount.status) {
      DEFAULT -> {
        binding.headerRow.accountDetailBalanceLabel.text = getString(R.string.default_status_text)
        hide(binding.headerRow.accountsDetailIndicatorOrb)
      }
      LATE_PAYMENT -> {
        val color = ContextCompat.getColor(requireContext(), R.color.alert_red)
        // Late payment is the only status that colours the orb and status text; up to date keeps
        // the layout colours.
        binding.headerRow.accountsDetailIndicatorOrb.indicatorColour = color
        binding.headerRow.statusInfo.text = getString(R.string.late_payment_text)
        // The balance label names the account kind through getClassificationLabel.
        binding.headerRow.accountDetailBalanceLabel.text = getClassificationLabel(this.financialAccount)
        binding.headerRow.statusInfo.setTextColor(color)
      }
      SETTLED, SATISFIED -> {
        binding.headerRow.accountDetailBalanceLabel.text = getString(R.string.settled_status_text)
        hide(binding.headerRow.accountsDetailIndicatorOrb)
      }
      UP_TO_DATE -> {
        binding.headerRow.accountDetailBalanceLabel.text = getClassificationLabel(this.financialAccount)
        binding.headerRow.statusInfo.text = getString(R.string.up_to_date_text)
      }
      else -> {
        binding.headerRow.run {
          hide(
            accountsDetailIndicatorOrb,
            accountDetailBalanceLabel,
            accountDetailBalance,
            accountDetailLimitLabel,
            accountDetailLimit,
            accountDetailAvailableLabel,
            accountDetailAvailable
          )
        }
      }
    }

    // Built last, once every text above is final, so a screen reader reads each label and its
    // value together as "label value" from either view of the pair.
    binding.headerRow.accountDetailLimitLabel.contentDescription =
        "${binding.headerRow.accountDetailLimitLabel.text} ${binding.headerRow.accountDetailLimit.text}"
    binding.headerRow.accountDetailLimit.contentDescription =
        "${binding.headerRow.accountDetailLimitLabel.text} ${binding.headerRow.accountDetailLimit.text}"
    binding.headerRow.accountDetailAvailableLabel.contentDescription =
        "${binding.headerRow.accountDetailAvailableLabel.text} ${binding.headerRow.accountDetailAvailable.text}"
    binding.headerRow.accountDetailAvailable.contentDescription =
        "${binding.headerRow.accountDetailAvailableLabel.text} ${binding.headerRow.accountDetailAvailable.text}"
    binding.headerRow.accountDetailBalanceLabel.contentDescription =
      "${binding.headerRow.accountDetailBalanceLabel.text} ${binding.headerRow.accountDetailBalance.text}"
    binding.headerRow.accountDetailBalance.contentDescription=
      "${binding.headerRow.accountDetailBalanceLabel.text} ${binding.headerRow.accountDetailBalance.text}"
  }

  /**
   * Loans and mortgages share one label, current accounts get their own, and every other
   * classification, credit cards included, gets the generic label.
   */
  private fun getClassificationLabel(financialAccount: CreditReport.FinancialAccount): String {
    val classification = financialAccount.type.classification

    return when {
      classification in arrayOf(LOAN, MORTGAGE) -> {
        getString(R.string.loanClassificationLabel)
      }
      classification == CURRENT_ACCOUNT -> getString(R.string.currentAccountLabel)
      else -> getString(R.string.otherClassificationLabel)
    }
  }

  private fun bindAccountInfo(financialAccount: CreditReport.FinancialAccount) {
    binding.header.title = financialAccount.lenderName

    binding.accountType.setItemText(financialAccount.type.description)

    binding.nameOnAccount.setItemText(financialAccount.accountHolderDetails.name)

    // Each date is formatted only when non-empty; an empty string goes straight to the item so
    // formatShortDate never receives it.
    val dateOfBirth =
        if (financialAccount.accountHolderDetails.dateOfBirth.isNotEmpty()) {
          PhoenixDateFormat.formatShortDate(financialAccount.accountHolderDetails.dateOfBirth, true)
        } else {
          ""
        }
    binding.dob.setItemText(dateOfBirth)

    binding.address.setItemText(financialAccount.accountHolderDetails.address)

    val startDate =
        if (financialAccount.accountStartDate.isNotEmpty()) {
          PhoenixDateFormat.formatShortDate(financialAccount.accountStartDate, true)
        } else {
          ""
        }
    binding.startDate.setItemText(startDate)

    val endDate =
        if (financialAccount.accountEndDate.isNotEmpty()) {
          PhoenixDateFormat.formatShortDate(financialAccount.accountEndDate, true)
        } else {
          ""
        }
    binding.endDate.setItemText(endDate)

    val defaultDate =
        if (financialAccount.defaultDate.isNotEmpty()) {
          PhoenixDateFormat.formatShortDate(financialAccount.defaultDate, true)
        } else {
          ""
        }
    binding.defaultDate.setItemText(defaultDate)

    // The label's plural form is chosen from the notice count, so zero, one and several notices
    // can read differently.
    val noticeCount =
        requireContext().resources.getQuantityText(
            R.plurals.noticeCountPlural,
            financialAccount.notices.size
        )
            .toString()
    binding.notice.setLabelTextString(noticeCount)
    // Notice descriptions are separated by a blank line; with no notices the item text is empty.
    binding.notice.setItemText(
            financialAccount.notices.joinToString("\n\n") { it.description }
    )
  }

  /**
   * Chooses alignment from label visibility only: all three labels visible go start, center and
   * end; otherwise the first visible pair of limit+balance, limit+available, balance+available
   * goes to start and end; failing all, every view is centred. A loan without a regular payment
   * whose balance label is visible takes the second branch.
   */
  private fun bindVisibleRows() {
    if (allColumnsVisible()) {
      alignRows(
          start = arrayOf(
              binding.headerRow.accountDetailLimitLabel,
              binding.headerRow.accountDetailLimit
          ),
          center = arrayOf(
              binding.headerRow.accountDetailBalanceLabel,
              binding.headerRow.accountDetailBalance
          ),
          end = arrayOf(
              binding.headerRow.accountDetailAvailableLabel,
              binding.headerRow.accountDetailAvailable
          )
      )
    } else if (areLimitAndBalanceVisible()) {
      alignRows(
          start = arrayOf(
              binding.headerRow.accountDetailLimitLabel,
              binding.headerRow.accountDetailLimit
          ),
          end = arrayOf(
              binding.headerRow.accountDetailBalanceLabel,
              binding.headerRow.accountDetailBalance
          )
      )
    } else if (areLimitAndAvailableVisible()) {
      alignRows(
          start = arrayOf(
              binding.headerRow.accountDetailLimitLabel,
              binding.headerRow.accountDetailLimit
          ),
          end = arrayOf(
              binding.headerRow.accountDetailAvailableLabel,
              binding.headerRow.accountDetailAvailable
          )
      )
    } else if (areBalanceViewsVisible()) {
      alignRows(
          start = arrayOf(
              binding.headerRow.accountDetailBalanceLabel,
              binding.headerRow.accountDetailBalance
          ),
          end = arrayOf(
              binding.headerRow.accountDetailAvailableLabel,
              binding.headerRow.accountDetailAvailable
          )
      )
    } else {
      alignRows(
      // Use a center alignment as last resort
          center = arrayOf(
              binding.headerRow.accountDetailLimitLabel,
              binding.headerRow.accountDetailLimit,
              binding.headerRow.accountDetailBalanceLabel,
              binding.headerRow.accountDetailBalance,
              binding.headerRow.accountDetailAvailableLabel,
              binding.headerRow.accountDetailAvailable
          )
      )
    }
  }

  /**
   * Checks labels only; the value views share their label's visibility because every show and hide
   * call above acts on label and value together.
   */
  private fun allColumnsVisible(): Boolean {
    return arrayOf(
        binding.headerRow.accountDetailLimitLabel,
        binding.headerRow.accountDetailBalanceLabel,
        binding.headerRow.accountDetailAvailableLabel
    ).all { it.visibility == View.VISIBLE }
  }

  private fun areBalanceViewsVisible(): Boolean {
    return arrayOf(
        binding.headerRow.accountDetailBalanceLabel,
        binding.headerRow.accountDetailAvailableLabel
    ).all { it.visibility == View.VISIBLE }
  }

  private fun areLimitAndAvailableVisible(): Boolean {
    return arrayOf(
        binding.headerRow.accountDetailLimitLabel,
        binding.headerRow.accountDetailAvailableLabel
    ).all { it.visibility == View.VISIBLE }
  }
  private fun areLimitAndBalanceVisible(): Boolean {
    return arrayOf(
        binding.headerRow.accountDetailLimitLabel,
        binding.headerRow.accountDetailBalanceLabel
    ).all { it.visibility == View.VISIBLE }
  }

  /**
   * Empty defaults let each caller pass only the columns it uses.
   */
  private fun alignRows(
      start: Array<TextView> = emptyArray(),
      center: Array<TextView> = emptyArray(),
      end: Array<TextView> = emptyArray()
  ) {
    start.forEach { it.alignTextStart() }
    center.forEach { it.alignTextCenter() }
    end.forEach { it.alignTextEnd() }
  }

  /**
   * GONE, so hidden views take no layout space.
   */
  private fun hide(vararg views: View) {
    for (view in views) {
      view.visibility = View.GONE
    }
  }

  private fun show(vararg views: View) {
    for (view in views) {
      view.visibility = View.VISIBLE
    }
  }

  private fun isFeatureEnabled(): Boolean {
    // Returns applyFragmentFlag's result for the payment history destination; every caller in this
    // class ignores the Boolean.
    return applyFragmentFlag(R.id.payment_history_destination)
  }
}
