package creditreport.elranix

import app.creditreport.elranix.PublicRecordDataItem
import app.creditreport.elranix.RecordKind

/**
 * One public record row under the names the loader builds it by: [name] is its title, [top] its
 * status line, [secondary] its date line and [id] the record's id.
 */
internal fun PublicRecordDataItem(
    name: String,
    top: String,
    secondary: String,
    id: String,
    recordKind: RecordKind
) = PublicRecordDataItem(
    title = name,
    status = top,
    date = secondary,
    recordId = id,
    publicRecordType = recordKind
)
