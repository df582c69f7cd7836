/*
 * Loads the credit-report accounts as soon as the view model is created and exposes them, an error
 * slot and a chip selection as state flows. Loading fetches help contexts first, then the
 * accounts, turns each group result into a display group with a matching tooltip, and writes the
 * open, closed and defaulted lists in one state update. A failed fetch puts an ErrorState in the
 * error flow, and its retry action reruns the load. The screen calls the public methods to log a
 * view, show an article error or change the chip.
 */
package app.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.CreditReportRoutes
import analytics.ScreenActions
import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.AccountsTelecommunicationsTooltip
import app.creditreport.tooltips.AccountsUtilitiesTooltip
import app.creditreport.tooltips.CurrentAccountsTooltip
import app.creditreport.tooltips.DefaultTooltip
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.LoansTooltip
import app.creditreport.tooltips.MortgagesTooltip
import app.creditreport.tooltips.OtherAccountsTooltip
import app.creditreport.tooltips.Tooltip
import app.error2.ErrorState
import com.dalmefen.phoenix.pelmetro.common.ArticleDatabaseException
import creditreport.accounts.AccountGroupResult
import creditreport.accounts.AccountsFetcher
import creditreport.accounts.AccountsResult
import creditreport.elranix.CreditScoreDetailsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountsViewModel(
    private val getAccountsUseCase: AccountsFetcher,
    private val getReportHelpContextsUseCase: CreditScoreDetailsUseCase,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as a default FullCreditReportAccountsUiState and is replaced only on a successful
     * load, so a failure keeps whatever lists were there before.
     */
    private val mutableState = MutableStateFlow<FullCreditReportAccountsUiState>(FullCreditReportAccountsUiState())
    val screenState: StateFlow<FullCreditReportAccountsUiState> = mutableState.asStateFlow()

    /**
     * Null means no error is shown, and each emit replaces any error already held.
     */
    private val mutableError = MutableStateFlow<ErrorState?>(null)
    val errorState: StateFlow<ErrorState?> = mutableError.asStateFlow()

    /**
     * Open is the first chip selection, and only setAccountChip changes it.
     */
    private val mutableAccountChip = MutableStateFlow(VisibilityState.OPEN)
    val accountChipState: StateFlow<VisibilityState> = mutableAccountChip.asStateFlow()

    init {
        // Collectors of screenState may see the empty default state before this load finishes.
        loadAccounts()
    }

    private fun loadAccounts() {
        viewModelScope.launch(dispatcher) {
            // Help contexts are fetched first, in the same coroutine, so every group mapped below
            // can be matched against them.
            val helpContexts = getReportHelpContextsUseCase()
            when (val result = getAccountsUseCase()) {
                is AccountsResult.Success -> mutableState.update {
                    val open = result.openAccounts.mapAccounts(helpContexts)
                    val closed = result.closedAccounts.mapAccounts(helpContexts)
                    // Defaulted groups without any accounts are left out
                    val defaulted = result.defaultedAccounts.mapAccounts(helpContexts)
                        .filter { it.accounts.isNotEmpty() }
                    // All three lists are written in one copy, so collectors never see open
                    // accounts updated while the closed ones are still old.
                    it.copy(openAccounts = open, closedAccounts = closed, defaultedAccounts = defaulted)
                }
                is AccountsResult.Failure -> emitError(result.error)
            }
        }
    }

    /**
     * Copies each group and its accounts field by field into UI models. A tooltip lookup that
     * finds no matching instance in helpContexts gives null, which falls back to DefaultTooltip,
     * so every group gets a tooltip.
     */
    private fun List<AccountGroupResult>.mapAccounts(
        helpContexts: List<HelpContext>
    ): List<AccountGroup> = map { dto ->
        AccountGroup(
            name = dto.name,
            accounts = dto.accounts.map { acc ->
                CreditReportAccount(
                    accountId = acc.accountId,
                    lender = acc.lender,
                    description = acc.description,
                    amount = acc.amount,
                    currency = acc.currency
                )
            },
            id = dto.id,
            helpContext = dto.findHelpContext(helpContexts) ?: DefaultTooltip
        )
    }

    // Picks the tooltip that belongs to the group's id; unknown ids get the default one
    private fun AccountGroupResult.findHelpContext(helpContexts: List<HelpContext>): Tooltip? =
        when (id) {
            "CREDIT_CARDS" -> helpContexts.firstOrNull { it is AccountsCreditCardsTooltip } as Tooltip?
            "CURRENT_ACCOUNTS" -> helpContexts.firstOrNull { it is CurrentAccountsTooltip } as Tooltip?
            "UTILITIES" -> helpContexts.firstOrNull { it is AccountsUtilitiesTooltip } as Tooltip?
            "LOANS" -> helpContexts.firstOrNull { it is LoansTooltip } as Tooltip?
            "OTHER" -> helpContexts.firstOrNull { it is OtherAccountsTooltip } as Tooltip?
            "MORTGAGES" -> helpContexts.firstOrNull { it is MortgagesTooltip } as Tooltip?
            "TELECOMMUNICATIONS" -> helpContexts.firstOrNull { it is AccountsTelecommunicationsTooltip } as Tooltip?
            else -> DefaultTooltip
        }

    private fun clearError() {
        mutableError.update { null }
    }

    private fun emitError(exception: Throwable) {
        // Retry starts loadAccounts in a new coroutine and clears the error at once, before that
        // load finishes. Dismiss only clears the error.
        mutableError.update {
            ErrorState(
                error = exception,
                onDismissAction = {
                    clearError()
                },
                onErrorAction = {
                    loadAccounts()
                    clearError()
                }
            )
        }
    }

    /**
     * Unlike a failed load, this error offers only a dismiss action and no retry.
     */
    fun showArticleDatabaseError() {
        mutableError.update {
            ErrorState(
                error = ArticleDatabaseException(),
                onDismissAction = {
                    clearError()
                }
            )
        }
    }

    fun trackScreenView() {
        analyticsService.onUrl(CreditReportRoutes.accountsReport)
    }

    /**
     * Setting the value it already holds emits nothing, because StateFlow skips equal values.
     */
    fun setAccountChip(accountChip: VisibilityState) {
        mutableAccountChip.value = accountChip
    }
}
