package accounts

/**
 * Sealed, so getItemViewType can list every row kind without an else branch. The account and
 * total rows are the data classes in their own files (CreditCardTotalData.kt, LoanTotalData.kt
 * ...), the ones the view holders read; SummaryItem.kt holds an older set of them and is left
 * out of the build.
 */
sealed class SummaryItem

/** The last row: the date of the report. */
data class ReportDateHeader(val date: String) : SummaryItem()

/** The row of an asset group with no elements: its heading and its empty text. */
data class EmptyAssetData(val title: String, val message: String) : SummaryItem()
