/*
 * Wraps each public record variant's value in the UiModel type of the same name, passing the value
 * through unchanged.
 */
package app.mapper

import app.config.flags.UiModel
import app.creditreport.elranix.PublicRecord

internal fun PublicRecord.toUiModel(): UiModel {
    return when (this) {
        is PublicRecord.Judgement -> UiModel.Judgement(value)
        is PublicRecord.Notice -> UiModel.Notice(value)
        is PublicRecord.Record -> UiModel.Record(value)
        is PublicRecord.Link -> UiModel.Link((value))
        is PublicRecord.Error -> UiModel.Error(value)
    }
}
