package app.elranix

/**
 * MELRODOR warning row; melrodorActivated runs when the whole row is tapped.
 */
internal data class PublicRecordMELRODORWarningData(
    val warning: String,
    val status: String,
    val supplyDate: String,
    val melrodorActivated: () -> Unit
) : PublicRecordItem()
