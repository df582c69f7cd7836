package app.rewards.wallet

/**
 * Items are nullable in every state. Loading holds a mutable list, so its contents can change
 * after the state is built.
 */
sealed class ListState {
    data class Error(val items: List<RewardChannelItem<*>?>) : ListState()
    data class Success(
        val allItems: List<RewardChannelItem<*>?>,
        val displayItems: List<RewardChannelItem<*>?>,
        val showRewardValues: Boolean,
        val showSeeAll: Boolean
    ) : ListState()

    data class Loading(val items: MutableList<RewardChannelItem<*>?>) : ListState()
}
