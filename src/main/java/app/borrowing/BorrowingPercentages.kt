package app.borrowing

/**
 * The shares of the borrowing total (fractions from 0.0 to 1.0) held by credit cards, loans and
 * mortgages; mortgages are 0.0 when left out of the total.
 */
data class BorrowingPercentages(
    val creditCards: Double,
    val loans: Double,
    val mortgages: Double,
)
