package app.creditreport.elranix

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.creditreport.tooltips.HelpContext
import app.creditreport.tooltips.ResourceTooltip
import app.creditreport.tooltips.TextTooltip

/** The kind of a public record under the name the public records screen uses. */
typealias PublicRecordKind = RecordKind

val PublicRecordDataItem.kind: RecordKind get() = publicRecordType

/** A help sheet's title: the report's text, or the string resource of a resource tooltip. */
val HelpContext.title: String
    @Composable get() = when (this) {
        is TextTooltip -> title
        is ResourceTooltip -> stringResource(titleRes)
        else -> ""
    }

/** A help sheet's body (HTML), from the report's text or a string resource. */
val HelpContext.description: String
    @Composable get() = when (this) {
        is TextTooltip -> body
        is ResourceTooltip -> stringResource(bodyRes)
        else -> ""
    }

/** One public record row at [position] of [totalItems]; a tap reports the record's action. */
@Composable
internal fun PublicRecordItemView(
    item: PublicRecordDataItem,
    position: Int,
    totalItems: Int,
    onPublicRecordClick: (FullCreditReportElraNixAction) -> Unit,
) = PublicRecordItem(item, position, totalItems, onPublicRecordClick)
