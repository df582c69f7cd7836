/*
 * Loads the cashback wallet and exposes it as a WalletState flow, and handles the product link and
 * redeem-click analytics. loadWallet publishes Loading, reads the wallet on the injected
 * dispatcher, filters the vouchers in redeemable-only mode and then publishes Loaded or an error
 * state. refreshWallet only sets a flag that the next loadWallet reads, so a forced reread needs
 * refreshWallet first and then loadWallet. The factory takes its dependencies from ServiceLocator.
 */
package app.rewards.wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsService
import app.channel.NavigationActions
import app.channel.ProductUrlService
import app.channel.ServiceLocator
import app.eligibility.VoucherState
import app.rewards.wallet.CashbackRewardsMapper
import app.share.RewardsStrings
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryNetworkException
import com.dalmefen.phoenix.rewards.club.usecases.WalletRepositoryServiceException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WalletViewModel(
    private val navigationService: NavigationActions,
    private val productUrlService: ProductUrlService,
    private val getWalletUseCase: CashbackRewardsMapper,
    private val analyticsService: AnalyticsService,
    private val redeemableOnly: Boolean,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as Loading, so collectors receive a value before the first load finishes. state
     * exposes the same flow read-only.
     */
    private val stateHolder = MutableStateFlow<WalletState>(WalletState.Loading)
    val state: StateFlow<WalletState> = stateHolder

    /** Set on resume: the next loadWallet reads the wallet again rather than the cached one. */
    private var refreshRequested = false

    fun refreshWallet() {
        refreshRequested = true
    }

    fun loadWallet() {
        // Set synchronously before launching, so a reload after Loaded or an error shows Loading
        // at once.
        stateHolder.value = WalletState.Loading
        viewModelScope.launch(dispatcher) {
            val newState = try {
                // also passes the current flag and clears it in one step, so one refresh request
                // applies to exactly one load. For example, refreshWallet followed by two
                // loadWallet calls passes true and then false.
                val wallet = getWalletUseCase.loadCashbackRewards(refreshRequested.also { refreshRequested = false })
                // In redeemable-only mode only redeemable vouchers are listed
                val rewards = if (redeemableOnly) {
                    // Only the list is filtered. The totals and flags still come from the whole
                    // wallet.
                    wallet.vouchers.filter { it.voucherState is VoucherState.Redeemable }
                } else {
                    wallet.vouchers
                }
                WalletState.Loaded(
                    totalPending = wallet.pendingWallet,
                    totalRedeemable = wallet.redeemableWallet,
                    totalLifetime = wallet.lifeTimeWallet,
                    cashbackBalance = wallet.cashbackBalance,
                    pendingCashbackTotal = wallet.pendingCashbackTotal,
                    hasRedeemableCashback = wallet.hasRedeemableCashback,
                    rewards = rewards,
                    showPelbeVexDisclaimer = wallet.showCoolingOffPeriodDisclaimer,
                    redeemableOnly = redeemableOnly
                )
            } catch (e: WalletRepositoryNetworkException) {
                // Only these two exception types become error states. Any other exception leaves
                // the coroutine, and the state stays Loading.
                WalletState.NetworkError
            } catch (e: WalletRepositoryServiceException) {
                WalletState.ServiceError
            }
            // The state is written once, after the try, so it goes straight from Loading to the
            // result. If loads overlap, the one that finishes last sets the state.
            stateHolder.value = newState
        }
    }

    fun openProductUrl() {
        navigationService.navigateToUrl(productUrlService.productUrl())
    }

    /**
     * Reports a different analytics URL depending on the screen's mode.
     */
    fun trackRedeemClick() {
        if (redeemableOnly) {
            analyticsService.onUrl(RewardsStrings.redeemActivity)
        } else {
            analyticsService.onUrl(RewardsStrings.yourActivity)
        }
    }

    companion object {
        /**
         * create ignores modelClass and casts a WalletViewModel to T, so use this factory only to
         * request WalletViewModel. ServiceLocator.rewardsStore is passed as the dispatcher.
         */
        fun createFactory(redeemableOnly: Boolean): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return WalletViewModel(
                        ServiceLocator.rewardsNavigationService,
                        ServiceLocator.productUrlService,
                        ServiceLocator.walletUseCase,
                        ServiceLocator.analyticsService,
                        redeemableOnly,
                        ServiceLocator.rewardsStore
                    ) as T
                }
            }
        }
    }
}
