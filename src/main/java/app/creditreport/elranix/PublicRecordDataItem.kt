/*
 * Plain data for one public record row, tagged with its kind.
 */
package app.creditreport.elranix

data class PublicRecordDataItem(
    val title: String,
    val status: String,
    val date: String,
    val recordId: String,
    val publicRecordType: RecordKind,
)
