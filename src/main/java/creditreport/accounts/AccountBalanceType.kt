package creditreport.accounts

/**
 * What an account row's amount is: the balance, or for a current account the overdraft used.
 */
enum class AccountBalanceType {
    Balance,
    OverdraftUsed,
}
