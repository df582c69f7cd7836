/*
 * Turns the claim of one rewarded voucher into screen state. redeem() starts the claim use case in
 * viewModelScope, runs its flow upstream on the injected dispatcher, and maps each RedeemResult to
 * a RedeemRewardState that is published through the read-only state flow. The isRedeeming flag and
 * the Success check together stop repeat calls, so only one claim runs at a time and none runs
 * after a success. Factory builds the model for a given voucher and takes its other dependencies
 * from ServiceLocator.
 */
package app.rewards.wallet2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.channel.ServiceLocator
import app.rewards.wallet.ClaimRewardUseCase
import app.rewards.wallet.RedeemResult
import app.share.RewardRedeemed
import analytics.AnalyticsService
import com.dalmefen.phoenix.rewards.club.services.RewardedVoucher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class RedeemRewardViewModel(
    private val rewardedVoucher: RewardedVoucher,
    private val redeemRewardUseCase: ClaimRewardUseCase,
    private val analyticsService: AnalyticsService,
    private val dispatcher: CoroutineDispatcher
) :
    ViewModel() {

    /**
     * Starts as Loading, so observers see Loading before the first redeem call, and redeem sets
     * Loading again on every new attempt.
     */
    private val mutableState =
        MutableStateFlow<RedeemRewardState>(RedeemRewardState.Loading)

    /**
     * Set before launching and cleared once a result is collected, so a second tap cannot start a
     * parallel claim while one is in flight.
     */
    private var isRedeeming = false

    val state: StateFlow<RedeemRewardState> = mutableState

    fun redeem() {
        // A success is final and later calls do nothing, while NetworkError or ServiceError leave
        // the state open to a retry.
        if (mutableState.value !is RedeemRewardState.Success) {
            if (!isRedeeming) {
                isRedeeming = true
                mutableState.value = RedeemRewardState.Loading
                viewModelScope.launch {
                    // flowOn moves only the upstream claim work onto dispatcher, while collect
                    // runs in viewModelScope's own context.
                    redeemRewardUseCase.claimReward(
                        rewardedVoucher.id,
                        rewardedVoucher.channelId,
                        rewardedVoucher.value,
                        rewardedVoucher.type
                    )
                        .flowOn(dispatcher)
                        .collect { result ->
                            val redeemRewardState = when (result) {
                                RedeemResult.Success -> {
                                    // The analytics event fires only for a Success result, once
                                    // per such result collected.
                                    analyticsService.onPolicy(RewardRedeemed)
                                    // Carries the voucher value so the success screen can show the
                                    // redeemed amount.
                                    RedeemRewardState.Success(
                                        rewardedVoucher.value
                                    )
                                }
                                RedeemResult.NetworkError -> RedeemRewardState.NetworkError
                                RedeemResult.ServiceError -> RedeemRewardState.ServiceError
                            }
                            mutableState.value = redeemRewardState
                            // Cleared after every result, including errors, so the next redeem
                            // call can start a fresh claim.
                            isRedeeming = false
                        }
                }
            }
        }
    }

    companion object Factory {

        /**
         * create ignores modelClass and always builds RedeemRewardViewModel, which is why the
         * result is cast unchecked to T.
         */
        fun factoryFor(rewardedVoucher: RewardedVoucher) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RedeemRewardViewModel(
                    rewardedVoucher,
                    ServiceLocator.redeemRewardUseCase,
                    ServiceLocator.analyticsService,
                    ServiceLocator.rewardsStore
                )
                    as T
            }
        }
    }
}
