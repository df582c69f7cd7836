/*
 * Resolves promotions for a rewards category: WaysToSave reads favorites and SuperClubRewards
 * reads items. Entries with an empty image are dropped.
 */
package app.home.summary

import app.rewards.ItemRepository

class RewardPromotionsRepository(
    private val rewardPromotionsAppService: ItemRepository,
) : Resolver {

    override fun resolve(category: RewardsCategory): Result<PromotionsResult> {

        val promotions = when (category) {
            RewardsCategory.WaysToSave -> rewardPromotionsAppService.getFavorites()
            RewardsCategory.SuperClubRewards -> rewardPromotionsAppService.getItems()
        }?.filter { it.image.isNotEmpty() }

        // A null list, an empty list and a list whose images were all empty give the same failure,
        // so callers can't tell them apart.
        return if (promotions.isNullOrEmpty()) {
            Result.failure(Exception("No promotions found"))
        } else {
            Result.success(PromotionsResult(promotions))
        }


    }
}
