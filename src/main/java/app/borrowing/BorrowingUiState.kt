/*
 * Holds the borrowing screen's state and the companion helpers that turn three balances into bar
 * fractions and money text. calculatePercentages sums the balances through totalAmt and then
 * divides each one by that total in percentage. Mortgages count only when their flag is set, and
 * accountCount and hasBalance apply the same rule.
 */
package app.borrowing

import com.dalmefen.phoenix.domain.format.MoneyFormat
import java.math.BigDecimal

data class BorrowingUiState(
    val totalBorrowingBalance: String = "£0",
    val creditCards: BorrowingAccountData = BorrowingAccountData(),
    val loans: BorrowingAccountData = BorrowingAccountData(),
    val mortgages: BorrowingAccountData = BorrowingAccountData(),
    val includeMortgagesInTotal: Boolean = false,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isBorrowingProductsEnabled: Boolean = false,
    val creditCardsPercentage: Double = 0.0,
    val loansPercentage: Double = 0.0,
    val mortgagesPercentage: Double = 0.0,
    val showIncludeMortgagesToggle: Boolean = false,
    val offers: List<app.ui.composables.OfferTile> = emptyList()
) {
    fun accountCount(): Int =
        creditCards.accountCount + loans.accountCount + if (includeMortgagesInTotal) mortgages.accountCount else 0

    /**
     * A zero or negative balance counts as no balance, so a screen with only such balances reports
     * false.
     */
    val hasBalance: Boolean
        get() = creditCards.balanceInPence > 0 ||
            loans.balanceInPence > 0 ||
            (includeMortgagesInTotal && mortgages.balanceInPence > 0)

    companion object {
        fun calculatePercentages(
            creditCards: Long,
            loans: Long,
            mortgages: Long,
            includeMortgages: Boolean
        ): BorrowingPercentages {
            val total = totalAmt(creditCards, loans, mortgages, includeMortgages)

            return BorrowingPercentages(
                percentage(creditCards, total),
                percentage(loans, total),
                if (includeMortgages) {
                    percentage(mortgages, total)
                } else {
                    // When excluded, mortgages show 0.0, and the other two fractions split a total
                    // without them.
                    0.0
                }
            )
        }

        fun totalAmt(
            creditCards: Long,
            loans: Long,
            mortgages: Long,
            includeMortgages: Boolean
        ): Long = creditCards + loans + if (includeMortgages) mortgages else 0L

        // Gives a fraction rather than a value out of 100: 25 of 100 gives 0.25. A total or amount
        // of zero or less gives 0.0, so no division by zero happens.
        fun percentage(amount: Long, total: Long): Double {
            return if (total <= 0L || amount <= 0L) {
                0.0
            } else {
                amount.toDouble() / total.toDouble()
            }
        }

        fun formatAmount(amount: Long): String {
            return MoneyFormat.formatWithTrailingZeros(
                BigDecimal.valueOf(amount),
                "GBP",
                true
            )
        }
    }
}
