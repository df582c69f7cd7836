package app.elranix

/**
 * One insolvency row in the list. insolvencyActivated runs when the row is tapped.
 */
data class PublicRecordInsolvencyData(
	val insolvencyTitle: String,
	val status: String,
	val firstDate: String,
	val insolvencyActivated: () -> Unit
) : PublicRecordItem() {
	/** The adapter names the texts by their place in the row: primary, secondary, tertiary. */
	companion object {
		operator fun invoke(
			primaryText: String,
			secondaryText: String,
			tertiaryText: String,
			selectedHandler: () -> Unit
		) = PublicRecordInsolvencyData(primaryText, secondaryText, tertiaryText, selectedHandler)
	}
}
