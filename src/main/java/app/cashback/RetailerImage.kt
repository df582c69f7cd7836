package app.cashback

/**
 * One tile of the cashback retailers grid: the cashback rate, the retailer's name and its logo.
 */
data class RetailerImage(
    val cashback: String,
    val brandName: String,
    val logoUrl: String,
)
