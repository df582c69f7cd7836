/*
 * Rows of a detail list: section headers and named field values.
 */
package zenviria

sealed class SavingsDetailItem {
    data class Header(val title: String) : SavingsDetailItem()
    data class Detail(val name: String, val value: FieldValue) : SavingsDetailItem()
}
