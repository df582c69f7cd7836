package app.rewards.wallet

import app.rewards.ui.PurchasableRewardChannel

/**
 * The reward channels of the quote rail, in display order.
 */
data class RewardChannelsData(val channels: List<PurchasableRewardChannel>)

/**
 * Gives the reward channels a user can get a quote for (FirstPurchaseRewardChannelsProvider).
 */
interface RewardChannelsUseCase {
    /**
     * @param authenticate forces a fresh wallet load rather than the cached one.
     */
    suspend fun fetchRewardChannels(authenticate: Boolean): Result<RewardChannelsData>

    /** The home screen's quote rail: the channels from the cached wallet. */
    suspend fun fetchChannels(): Result<RewardChannelsData> = fetchRewardChannels(false)
}
