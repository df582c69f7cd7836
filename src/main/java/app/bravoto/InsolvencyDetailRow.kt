package app.bravoto

/**
 * One row of the insolvency details screen: a section header, or a label with its value.
 */
sealed class InsolvencyDetailRow {

    data class HeaderRow(val text: String) : InsolvencyDetailRow()

    data class BravoToItemBanner(val title: String, val description: String) : InsolvencyDetailRow()
}
