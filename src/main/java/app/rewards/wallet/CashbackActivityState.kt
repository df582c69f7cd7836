package app.rewards.wallet

/**
 * The status of one cashback activity. Only the states that the activity details screen shows
 * (ActivityDetailsFooter takes Confirmed, Pending and Declined) open it, so only they have details.
 */
enum class CashbackActivityState(val hasDetails: Boolean) {
    Pending(true),
    Confirmed(true),
    Declined(true),
    Redeemed(false),
    Unknown(false)
}
