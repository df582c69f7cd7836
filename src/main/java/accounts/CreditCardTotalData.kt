/*
 * Holds credit card totals. percentageUsed divides as float, so 250 of 1000 gives 25.0, and a zero
 * limit gives Infinity or NaN.
 */
package accounts

data class CreditCardTotalData(
    val title: String,
    val totalBalance: Int,
    val totalLimit: Int
) : SummaryItem() {

    val percentageUsed = (totalBalance / totalLimit.toFloat() * 100)

    val overLimit = totalBalance > totalLimit

}
