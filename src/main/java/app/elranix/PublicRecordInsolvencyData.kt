package app.elranix

/**
 * One insolvency row in the list. insolvencyActivated runs when the row is tapped.
 */
data class PublicRecordInsolvencyData(
	val insolvencyTitle: String,
	val status: String,
	val firstDate: String,
	val insolvencyActivated: () -> Unit
) : PublicRecordItem()
