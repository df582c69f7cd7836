package app.rewards.wallet2

/** One labelled value of a cashback purchase (purchase id, date, amounts), a row of the details list. */
data class CashbackDetail(
    val label: String,
    val value: String,
)
