/*
 * Holds the screen's copy of one judgment record, with its amount as an Int and its dates as plain
 * strings.
 */
package app.text.ops

data class Judgment(
    val address: String,
    val amount: Int,
    val caseNumber: String,
    val casePerId: Int,
    val courtName: String,
    val courtType: String,
    val currencyCode: String,
    val judgmentDate: String,
    val name: String,
    val satisfiedDate: String,
    val status: String,
)
