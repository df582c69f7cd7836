/*
 * Borrowing balance as display text and in pence, with an account count.
 */
package app.borrowing

data class BorrowingAccountData(
    val balance: String = "£0",
    val balanceInPence: Long = 0L,
    val accountCount: Int = 0,
)
