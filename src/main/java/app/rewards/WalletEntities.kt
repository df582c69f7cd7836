package app.rewards

import com.dalmefen.phoenix.rewards.club.services.PerkOffer
import com.dalmefen.phoenix.rewards.club.services.RewardCoupon
import com.dalmefen.phoenix.rewards.club.services.WalletCashbackActivity
import com.dalmefen.phoenix.rewards.club.services.WalletCashbackOffers

/*
 * The wallet's parts as ClubState.Success holds them: the entries of the wallet response
 * (RewardsClubRepository passes them on as they arrive).
 */
typealias Coupon = RewardCoupon
typealias RewardChannel = com.dalmefen.phoenix.rewards.club.services.RewardChannel
typealias RafRewardChannel = com.dalmefen.phoenix.rewards.club.services.RewardChannel
typealias NonPurchaseReward = com.dalmefen.phoenix.rewards.club.services.RewardChannel
typealias CashbackActivity = WalletCashbackActivity
typealias CashbackOffer = WalletCashbackOffers
typealias AppExclusiveRewardEntities = PerkOffer
