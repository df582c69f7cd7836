/*
 * Runs a cashback wallet screen. It loads activity, balance and a redeemable voucher on an
 * injected dispatcher and publishes the outcome as one WalletUiState stream. It also routes redeem
 * requests through a membership check. The state stays Loading until loadCashbackData finishes.
 * redeemCashback reports errors through the same state, but it hands the verified and unverified
 * cases to callbacks that the screen registers beforehand with setShouldRedeem and
 * setShouldVerifyEmail. Until registered, those callbacks do nothing.
 */
package app.rewards.wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.ScreenActions
import app.channel.NavigationActions
import app.channel.NumberFormatter
import app.channel.ProductUrlService
import app.channel.ServiceLocator
import app.channel.StringFormatter
import app.emailverify.CheckClubMembershipUseCase
import app.emailverify.MembershipResult
import app.rewards.wallet.CashbackActivity
import app.rewards.wallet.GetCashbackActivitiesUseCase
import app.rewards.wallet.GetCashbackAmountUseCase
import app.rewards.wallet.GetRedeemableCashbackVoucherUseCase
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class CashbackViewModel(
    private val moneyFormatService: NumberFormatter,
    private val dateFormatService: StringFormatter,
    private val navigationService: NavigationActions,
    private val productUrlService: ProductUrlService,
    private val getCashbackActivityUseCase: GetCashbackActivitiesUseCase,
    private val getCashbackAmountUseCase: GetCashbackAmountUseCase,
    private val getCashbackRewardsVoucherUseCase: GetRedeemableCashbackVoucherUseCase,
    private val checkEmailAddressVerificationUseCase: CheckClubMembershipUseCase,
    private val analyticsService: ScreenActions,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Loading. Only loadCashbackData and redeemCashback write it, and observers read it
     * through the read-only uiState.
     */
    private val mutableUiState: MutableStateFlow<WalletUiState> =
        MutableStateFlow(WalletUiState.Loading)
    val uiState: StateFlow<WalletUiState> = mutableUiState.asStateFlow()

    // Groups activities by the formatted year-month prefix of their purchase date
    // and reformats each activity's date.
    private fun groupVouchersByMonth(activities: List<CashbackActivity>): Map<String, List<CashbackActivity>> {
        // The key is the first seven characters of purchaseDate passed through maskText, so a date
        // string shorter than seven characters throws. groupBy keeps the months in first-seen
        // order.
        val dateGroups = activities.groupBy { it.purchaseDate.substring(0, 7).let(dateFormatService::maskText) }
        return dateGroups.mapValues { activityList ->
            activityList.value.map {
                // Reformatting happens after grouping, so the key comes from the raw date. copy
                // leaves the input activities unchanged.
                it.copy(purchaseDate = dateFormatService.escapeText(it.purchaseDate))
            }
        }
    }

    fun redeemCashback(redeemableCashbackData: RedeemableCashback) {
        viewModelScope.launch(dispatcher) {
            // Error results overwrite the current state, even a Loaded screen. The other two
            // results run their callback as a child coroutine on the main dispatcher.
            when (checkEmailAddressVerificationUseCase.checkMembership()) {
                MembershipResult.NetworkError -> mutableUiState.value = WalletUiState.NetworkError
                MembershipResult.ServiceError -> mutableUiState.value = WalletUiState.ServiceError
                MembershipResult.NotVerified -> launch(Dispatchers.Main) {
                    shouldVerifyEmail(redeemableCashbackData)
                }

                MembershipResult.Success -> launch(Dispatchers.Main) {
                    shouldRedeem(redeemableCashbackData)
                }
            }
        }
    }

    fun loadCashbackData() {
        // Set before launching so that observers see Loading at once, including when an already
        // loaded screen reloads.
        mutableUiState.value = WalletUiState.Loading
        viewModelScope.launch(dispatcher) {
            try {
                // The three calls run one after another. The first wallet repository exception
                // skips the rest and maps to an error state. Other exception types are not handled
                // here.
                val cashbackActivity = getCashbackActivityUseCase.execute()
                val cashbackAmount = getCashbackAmountUseCase.execute()
                val redeemableCashbackVoucher = getCashbackRewardsVoucherUseCase.execute()

                val activityByMonth = groupVouchersByMonth(cashbackActivity.activities)

                val redeemableCashback = redeemableCashbackVoucher.redeemableCashbackData
                val minimumCashback = moneyFormatService.formatPercentage(cashbackAmount.minimumCashback)
                // The comparison uses the raw amounts before formatting. With balance 3 and
                // minimum 5, the formatted minimum is passed on. With balance 5 and minimum 5,
                // null is passed, so no minimum is shown.
                val cashbackBelowMinimum = cashbackAmount.cashbackBalance < cashbackAmount.minimumCashback
                val formattedCashbackPending = moneyFormatService.formatPercentage(cashbackAmount.cashbackPending)
                val totalCashbackBalance = moneyFormatService.formatPercentage(cashbackAmount.cashbackBalance)

                // The arguments are positional: grouped activity, voucher data, minimum or null,
                // pending amount, then balance.
                mutableUiState.value = WalletUiState.Loaded(
                    activityByMonth,
                    redeemableCashback,
                    if (cashbackBelowMinimum) minimumCashback else null,
                    formattedCashbackPending,
                    totalCashbackBalance,
                )
            } catch (walletRepositoryException: WalletRepositoryNetworkException) {
                mutableUiState.value = WalletUiState.NetworkError
            } catch (walletRepositoryException: WalletRepositoryServiceException) {
                mutableUiState.value = WalletUiState.ServiceError
            }
        }
    }

    /**
     * Only one handler of each kind is held, and each setter replaces the previous one. The no-op
     * defaults make a redeem before registration a silent no-op.
     */
    private var shouldVerifyEmail: (redeemableCashbackData: RedeemableCashback) -> Unit =
        ::ignoreShouldVerifyEmail
    private var shouldRedeem: (redeemableCashbackData: RedeemableCashback) -> Unit =
        ::ignoreShouldRedeem

    fun setShouldVerifyEmail(shouldVerifyEmail: (redeemableCashbackData: RedeemableCashback) -> Unit) {
        this.shouldVerifyEmail = shouldVerifyEmail
    }

    fun setShouldRedeem(shouldRedeem: (redeemableCashbackData: RedeemableCashback) -> Unit) {
        this.shouldRedeem = shouldRedeem
    }

    /**
     * Runs on the caller's thread with no state change.
     */
    fun openProductPage() {
        navigationService.navigateToUrl(productUrlService.getProductUrl())
    }

    private fun ignoreShouldRedeem(it: RedeemableCashback) {}

    private fun ignoreShouldVerifyEmail(it: RedeemableCashback) {}

    companion object {
        /**
         * Each call returns a new factory.
         */
        fun getViewModelFactory(): ViewModelProvider.Factory {
            return ViewModelFactory()
        }

        /**
         * It builds a CashbackViewModel whatever modelClass asks for, taking each dependency from
         * ServiceLocator in constructor order.
         */
        private class ViewModelFactory: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CashbackViewModel(
                    ServiceLocator.membershipProvider,
                    ServiceLocator.clubStatusProvider,
                    ServiceLocator.rewardsNavigationService,
                    ServiceLocator.productUrlService,
                    ServiceLocator.getCashbackActivityUseCase,
                    ServiceLocator.getCashbackAmountUseCase,
                    ServiceLocator.getCashbackRewardsVoucherUseCase,
                    ServiceLocator.checkEmailAddressVerificationUseCase,
                    ServiceLocator.analyticsService,
                    ServiceLocator.rewardsStore
                ) as T
            }
        }
    }
}
