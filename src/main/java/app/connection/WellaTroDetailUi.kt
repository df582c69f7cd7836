/*
 * Holds the display fields shown for one confirmed connection entry.
 */
package app.connection

data class WellaTroDetailUi(
    val name: String,
    val source: String,
    val confirmedOn: String,
    val lastConfirmedOn: String,
    val associateId: Int
)
