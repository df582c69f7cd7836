package app.rewards.wallet

/**
 * The user's cashback activities, in the wallet's order.
 */
data class GetCashbackActivitiesUseCaseResult(
    val activities: List<CashbackActivity>
)
