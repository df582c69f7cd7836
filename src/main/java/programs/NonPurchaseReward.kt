package programs

/** A reward the participation response lists that is not earned by a purchase. */
typealias NonPurchaseReward = com.dalmefen.phoenix.rewards.club.services.RewardChannel
