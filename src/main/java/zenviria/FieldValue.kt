package zenviria

/**
 * The value of a detail row: one text, or a list of texts shown one per row.
 */
sealed class FieldValue {

    data class TextValue(val text: String) : FieldValue()

    data class ListValue(val values: List<String>) : FieldValue()
}
