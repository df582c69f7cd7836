package accounts

/**
 * percentageRepaid is computed once at construction, so it never changes after the data class is
 * created.
 */
data class MortgageTotalData(
     val title: String,
     val totalBalance: Int,
     val totalAmount: Int,
     val repaymentAmount: Int
) : SummaryItem() {

    /**
     * Float division avoids integer truncation, e.g. 150000 / 200000 gives 75.0. A zero
     * totalAmount gives Infinity, or NaN when totalBalance is zero too, not an exception.
     */
    val percentageRepaid = (totalBalance / totalAmount.toFloat() * 100)

}
