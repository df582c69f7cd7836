package app.elranix

/**
 * MELRODOR warning row; melrodorActivated runs when the whole row is tapped.
 */
internal data class PublicRecordMELRODORWarningData(
    val warning: String,
    val status: String,
    val supplyDate: String,
    val melrodorActivated: () -> Unit
) : PublicRecordItem() {
    /** The adapter names the texts by their place in the row: primary, secondary, tertiary. */
    companion object {
        operator fun invoke(
            primaryText: String,
            secondaryText: String,
            tertiaryText: String,
            selectedHandler: () -> Unit
        ) = PublicRecordMELRODORWarningData(primaryText, secondaryText, tertiaryText, selectedHandler)
    }
}
