package app.rewards

/** The rewards club service the club hub and sign-in read (ClubRewardsRepository). */
typealias ClubAppService = RewardsClubService

/** The rewards promotions (app.channel.PromotionRepository). */
typealias RewardPromotionsAppService = ItemRepository
