package app.accountcard

/**
 * One cell of the account data table: the value, with its title shown beneath it.
 */
data class TableRow(
    val value: String,
    val title: String,
)
