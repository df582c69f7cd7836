/*
 * Runs a single cashback redemption and exposes its progress as a state flow. `redeemCashback`
 * launches the `purchaseVoucher` flow in `viewModelScope`, with the upstream moved onto the
 * injected dispatcher through `flowOn`, and maps each emitted `PurchaseResult` to a
 * `CollectedState`. The `isRedeeming` flag and the `Redeemed` state together decide whether a new
 * call starts a request. A success also reports `CashbackRedeemed` to analytics. The private
 * factory, reached through `createFactory`, builds the view model from the given cashback and from
 * `ServiceLocator` services.
 */
package app.rewards.wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.rewards.wallet.PurchaseResult
import app.rewards.wallet.PurchaseVoucherUseCase
import app.channel.ServiceLocator
import app.share.CashbackRedeemed
import app.share.RewardsStrings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import analytics.SimpleInteraction
import analytics.AnalyticsService
import analytics.CloseButton
import analytics.RetryButton

class CashbackRedemptionViewModel(
    private val cashbackVoucher: RedeemableCashback,
    private val redeemCashbackUseCase: PurchaseVoucherUseCase,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * `Idle` is both the starting state and the in-flight state, and `shareStatusMessage` maps it
     * to the loading text.
     */
    private val mutableState: MutableStateFlow<CollectedState> = MutableStateFlow(CollectedState.Idle)
    val state: StateFlow<CollectedState> = mutableState

    /**
     * This guard is set before the coroutine launches and is cleared only inside the collector,
     * after a result has been published.
     */
    private var isRedeeming: Boolean = false

    fun redeemCashback() {
        // After a success, further calls do nothing, and a call while a request is running is
        // dropped; from `Error` or `ServiceError` a new attempt is allowed.
        if(mutableState.value !is CollectedState.Redeemed && !isRedeeming) {
            isRedeeming = true
            // Going back to `Idle` replaces an earlier error with the loading state for the retry.
            mutableState.value = CollectedState.Idle
            viewModelScope.launch {
                redeemCashbackUseCase.purchaseVoucher(
                    id = cashbackVoucher.id,
                    channelId = cashbackVoucher.channelId,
                    type = cashbackVoucher.type,
                    value = cashbackVoucher.value
                ).flowOn(dispatcher).collect {
                    // The `when` covers the three results with no `else`, so adding a
                    // `PurchaseResult` case breaks compilation here.
                    mutableState.value = when(it) {
                        PurchaseResult.NetworkError -> CollectedState.Error
                        PurchaseResult.ServiceError -> CollectedState.ServiceError
                        PurchaseResult.Success -> {
                            // The analytics event is sent only on success, before the `Redeemed`
                            // state is published.
                            analyticsService.onPolicy(CashbackRedeemed)
                            CollectedState.Redeemed(cashbackVoucher.value)
                        }
                    }
                    isRedeeming = false
                }
            }
        }
    }

    fun trackGeneralClick() {
        analyticsService.onNavigate(SimpleInteraction(CloseButton))
    }

    fun trackSecondaryClick() {
        analyticsService.onNavigate(SimpleInteraction(RetryButton))
    }

    /**
     * The shared text depends only on the kind of state; the amount carried by `Redeemed` is not
     * used.
     */
    fun shareStatusMessage() {
        analyticsService.onUrl(
            when (state.value) {
                CollectedState.Idle -> RewardsStrings.redemptionLoading
                is CollectedState.Redeemed -> RewardsStrings.redemptionSuccess
                CollectedState.Error -> RewardsStrings.redemptionNetworkError
                CollectedState.ServiceError -> RewardsStrings.redemptionServiceError
            }
        )
    }

    private class CashbackViewModelProvider(
        private val redeemableCashbackData: RedeemableCashback
    ) : ViewModelProvider.Factory {

        /**
         * The cast is unchecked because `create` returns this view model whatever `modelClass`
         * asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // The dispatcher passed to `flowOn` comes from `ServiceLocator.rewardsStore`.
            return CashbackRedemptionViewModel(
                redeemableCashbackData,
                redeemCashbackUseCase = ServiceLocator.redeemCashbackUseCase,
                analyticsService = ServiceLocator.analyticsService,
                dispatcher = ServiceLocator.rewardsStore
            ) as T
        }
    }

    companion object {
        /**
         * The provider class is private, so callers outside this class get a factory only through
         * this method.
         */
        fun createFactory(redeemableCashbackData: RedeemableCashback): ViewModelProvider.Factory {
                return CashbackViewModelProvider(redeemableCashbackData)
        }
    }
}
