/*
 * Holds one credit card account whose derived values are fixed at construction, e.g. balance 1200
 * and limit 1000 give overLimit true and availableCredit -200.
 */
package accounts

data class CreditCardAccountData(
    val lenderName: String,
    val totalBalance: Int,
    val totalLimit: Int,
    val updatedDate: String,
    val accountLinkId: String
) : SummaryItem() {

    val overLimit = totalBalance > totalLimit

    val availableCredit = totalLimit - totalBalance
}
