/*
 * Carries one report group's name, id and its filtered account results.
 */
package creditreport.accounts

data class AccountGroupResult(
    val name: String,
    val accounts: List<CreditReportAccountResult>,
    val id: String
)
