/*
 * Outcome of loading public records: either three mapped record lists, each paired with its help
 * tooltip, or a wrapped failure.
 */
package creditreport.elranix

import app.creditreport.elranix.PublicRecordDataItem
import app.creditreport.tooltips.BankruptciesTooltip
import app.creditreport.tooltips.MelrodorFlagsTooltip
import app.creditreport.tooltips.JudgementsTooltip

sealed class ElraNixResult {
  /**
   * The tooltip fields are nullable, although GetElraNixUseCaseImpl always fills them.
   */
  data class Success(
    val insolvencies: List<PublicRecordDataItem>,
    val insolvencyHelpContext: BankruptciesTooltip?,
    val judgments: List<PublicRecordDataItem>,
    val judgmentHelpContext: JudgementsTooltip?,
    val melrodor: List<PublicRecordDataItem>,
    val melrodorHelpContext: MelrodorFlagsTooltip?
  ) : ElraNixResult()

  data class Failure(
    val exception: Exception
  ) : ElraNixResult()
}
