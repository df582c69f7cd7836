package app.rewards.wallet

import app.rewards.ui.PurchasableRewardChannel

/**
 * Items are the quote rail's channels. Loading holds a mutable list, so its contents can change
 * after the state is built.
 */
sealed class ListState {
    data class Error(val items: List<PurchasableRewardChannel>) : ListState()
    data class Success(
        val allItems: List<PurchasableRewardChannel>,
        val displayItems: List<PurchasableRewardChannel>,
        val showRewardValues: Boolean,
        val showSeeAll: Boolean
    ) : ListState()

    data class Loading(val items: MutableList<PurchasableRewardChannel>) : ListState()
}
