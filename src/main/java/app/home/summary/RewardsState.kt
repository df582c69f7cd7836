package app.home.summary

import com.dalmefen.phoenix.rewards.club.services.RewardChannel
import java.math.BigDecimal

/**
 * Model containing a user's Reward Clubs levels content
 */
sealed class RewardsState {

    /**
     * User is not registered into RC
     */
    data object NotInClub : RewardsState()

    /**
     * @property redeemable CB available to redeem in this club - can be redeemed / spent
     * @property pending CB in-transit / leaving
     * @property lifetime CB earnt in-lifetime
     */
    data class Success(
        val redeemable: BigDecimal,
        val pending: BigDecimal,
        val lifetime: BigDecimal,
        val canRedeem: Boolean,
        val rewardChannels: List<RewardChannel?>,
    ) : RewardsState()

    /**
     * Loading the rewards failed. This is separate from NotInClub, which means the user is not
     * registered.
     */
    data object Error : RewardsState()
}
