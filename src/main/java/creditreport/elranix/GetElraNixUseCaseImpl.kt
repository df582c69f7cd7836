/*
 * Builds the public-records data from the credit report. Insolvencies, with unknown order types
 * removed, judgments and melrodor cases are each mapped to PublicRecordDataItem with a kind tag
 * and a formatted date line. Each list is paired with its section tooltip. A failed repository
 * result and a thrown exception both end as ElraNixResult.Failure, using different exception
 * types, so callers branch on the sealed result.
 */
package creditreport.elranix

import app.channel.ResourceFormatter
import app.creditreport.elranix.PublicRecordDataItem
import app.creditreport.elranix.RecordKind
import app.creditreport.tooltips.BankruptciesTooltip
import app.creditreport.tooltips.MelrodorFlagsTooltip
import app.creditreport.tooltips.JudgementsTooltip
import app.dashboard2.CreditReportRepository
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.domain.AdministrationOrder
import com.dalmefen.phoenix.domain.BankruptcyOrder
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.DebtArrangementScheme
import com.dalmefen.phoenix.domain.DebtRelief
import com.dalmefen.phoenix.domain.EstateSequestration
import com.dalmefen.phoenix.domain.FastTrackVoluntaryArrangement
import com.dalmefen.phoenix.domain.IndividualVoluntaryArrangement
import com.dalmefen.phoenix.domain.TrustDeed
import com.dalmefen.phoenix.domain.UnknownInsolvency
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.getInsolvencyOrderType
import com.dalmefen.phoenix.domain.getStartDate
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases.GetReportElraNixDataBaseException
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases.GetReportElraNixException

class GetElraNixUseCaseImpl(
  private val creditReportRepository: CreditReportRepository,
  private val resourceProvider: ResourceFormatter
) : RecordDetailsUseCase {

  /**
   * Get the public records details of the credit report.
   */
  override suspend fun getElraNix2(): ElraNixResult =
    try {
      // A failed repository result maps to the database exception. Anything thrown while fetching
      // or mapping is wrapped in GetReportElraNixException, so no Exception reaches the
      // caller.
      creditReportRepository.getCreditReport(true)
        .fold(
          onSuccess = { report ->
            ElraNixResult.Success(
              insolvencies = mapInsolvencies(report.report.elraNix.insolvencies.excludeUnknowns()),
              insolvencyHelpContext = BankruptciesTooltip(report.tooltips),
              judgments = mapJudgments(report.report.elraNix.judgments),
              judgmentHelpContext = JudgementsTooltip(report.tooltips),
              melrodor = mapMelrodorCases(report.report.elraNix.melrodorCases),
              melrodorHelpContext = MelrodorFlagsTooltip(report.tooltips)
          )

          },
          onFailure = {
            ElraNixResult.Failure(
              GetReportElraNixDataBaseException()
            )
          }
        )
    } catch (e: Exception) {
      // The original exception is kept as the cause, unlike the repository-failure branch, which
      // carries none.
      ElraNixResult.Failure(GetReportElraNixException(e))
    }

  /**
   * Insolvencies whose order type is UnknownInsolvency are dropped here, so they never reach
   * mapInsolvencies or getInsolvencyText.
   */
  private fun List<CreditReport.Insolvency>.excludeUnknowns() = filterNot { it.getInsolvencyOrderType() is UnknownInsolvency }

  /**
   * Only the secondary line varies by order type; the id is the numeric insolvencyOrderId as text.
   */
  private fun mapInsolvencies(records: List<CreditReport.Insolvency>) = records.map { record ->
    PublicRecordDataItem(
      name = record.orderTypeName,
      top = record.status,
      secondary = getInsolvencyText(record),
      id = record.insolvencyOrderId.toString(),
      recordKind = RecordKind.INSOLVENCY
    )
  }

  private fun mapJudgments(records: List<CreditReport.Judgment>) = records.map { record ->
    val dateText = resourceProvider.formatString(ResourceIds2.judgmentDate, PhoenixDateFormat.formatShortDate(record.judgmentDate, true))
    PublicRecordDataItem(
      name = record.courtType,
      top = record.status,
      secondary = dateText,
      id = record.casePerId.toString(),
      recordKind = RecordKind.JUDGMENT
    )
  }

  /**
   * Melrodor rows show productCode in the top slot where the other kinds show status, and caseId
   * is used as the id without conversion.
   */
  private fun mapMelrodorCases(records: List<CreditReport.MelrodorCase>) = records.map { record ->
    val dateText = resourceProvider.formatString(ResourceIds2.melrodorSupplyDate, PhoenixDateFormat.formatShortDate(record.supplyDate, true))
    PublicRecordDataItem(
      name = record.caseType,
      top = record.productCode,
      secondary = dateText,
      id = record.caseId,
      recordKind = RecordKind.MELRODOR
    )
  }

  private fun getInsolvencyText(insolvency: CreditReport.Insolvency): String {
    // Picks the label by order type. For example, a TrustDeed gets the arrangement-date text and a
    // BankruptcyOrder gets the order-date text, while any other type falls to -1.
    val textId = when (insolvency.getInsolvencyOrderType()) {
      is BankruptcyOrder,
      is EstateSequestration,
      is DebtArrangementScheme,
      is AdministrationOrder,
      is DebtRelief -> ResourceIds2.insolvencyOrderDate
      is IndividualVoluntaryArrangement,
      is TrustDeed,
      is FastTrackVoluntaryArrangement -> ResourceIds2.insolvencyArrangementDate
      else -> -1
    }
    // A -1 label means no date line, so the secondary text is empty and the formatter is not
    // called.
    return if (textId != -1) {
      resourceProvider.formatString(textId, PhoenixDateFormat.formatShortDate(insolvency.getStartDate(), true))
    } else ""
  }
}
