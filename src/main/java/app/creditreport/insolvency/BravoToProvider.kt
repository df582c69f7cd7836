/*
 * Builds the display rows for one insolvency entry of the credit report. getBravoTo fetches the
 * report, finds the insolvency whose insolvencyOrderId matches the requested id, and turns it into
 * rows through buildRows. Every helper appends to one shared mutable list, so the order of calls
 * in buildRows sets the order of rows on screen: the order type header, the start and end dates,
 * four case detail rows, then an optional restriction section. A failed fetch and a missing id
 * both end as a Failure carrying GetBravoToException.
 */
package app.creditreport.insolvency

import app.channel.ResourceFormatter
import app.dashboard2.CreditReportRepository
import app.bravoto.InsolvencyDetailRow
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.domain.AdministrationOrder
import com.dalmefen.phoenix.domain.BankruptcyOrder
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.DebtArrangementScheme
import com.dalmefen.phoenix.domain.DebtRelief
import com.dalmefen.phoenix.domain.EstateSequestration
import com.dalmefen.phoenix.domain.FastTrackVoluntaryArrangement
import com.dalmefen.phoenix.domain.IndividualVoluntaryArrangement
import com.dalmefen.phoenix.domain.InsolvencyOrderType
import com.dalmefen.phoenix.domain.TrustDeed
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.domain.getEndDate
import com.dalmefen.phoenix.domain.getInsolvencyOrderType
import com.dalmefen.phoenix.domain.getStartDate
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.bravoto.usecases.GetBravoToException

class BravoToProvider(
    private val creditReportRepository: CreditReportRepository,
    private val resourceProvider: ResourceFormatter
) : AccountSummariesUseCase {

    /**
     * Appends the name, address, court name and case reference rows with no check on their values,
     * so these four rows are added even when a value is blank, unlike the date rows from
     * addDateRow.
     */
    private fun addCaseDetails(
        list: MutableList<InsolvencyDetailRow>,
        insolvency: CreditReport.Insolvency
    ) {
        list.add(
            InsolvencyDetailRow.BravoToItemBanner(
                resourceProvider.formatString(ResourceIds2.insolvencyNameLabel),
                insolvency.name
            )
        )
        list.add(
            InsolvencyDetailRow.BravoToItemBanner(
                resourceProvider.formatString(ResourceIds2.insolvencyAddressLabel),
                insolvency.address
            )
        )
        list.add(
            InsolvencyDetailRow.BravoToItemBanner(
                resourceProvider.formatString(ResourceIds2.insolvencyCourtNameLabel),
                insolvency.courtName
            )
        )
        list.add(
            InsolvencyDetailRow.BravoToItemBanner(
                resourceProvider.formatString(ResourceIds2.insolvencyCaseReferenceLabel),
                insolvency.caseReference
            )
        )
    }
    /**
     * Picks the start and end labels by order type. For example, TrustDeed pairs the arrangement
     * start label with the order end label. Any type not listed reaches the else branch and
     * returns before adding anything, so that insolvency gets no date rows at all.
     */
    private fun addOrderDates(
        list: MutableList<InsolvencyDetailRow>,
        insolvency: CreditReport.Insolvency
    ) {
        // Declared without a value: every branch of the when must assign both, and the else branch
        // returns, so the two calls below only run once both labels are set.
        val startLabelRes: Int
        val endLabelRes: Int
        when (insolvency.getInsolvencyOrderType()) {
            BankruptcyOrder,
            EstateSequestration,
            DebtArrangementScheme,
            DebtRelief -> {
                startLabelRes = ResourceIds2.orderStartDateLabel
                endLabelRes = ResourceIds2.orderEndDateLabel
            }
            AdministrationOrder -> {
                startLabelRes = ResourceIds2.orderStartDateLabel
                endLabelRes = ResourceIds2.administrationOrderEndDateLabel
            }
            FastTrackVoluntaryArrangement -> {
                startLabelRes = ResourceIds2.arrangementStartDateLabel
                endLabelRes = ResourceIds2.arrangementEndDateLabel
            }
            IndividualVoluntaryArrangement -> {
                startLabelRes = ResourceIds2.arrangementStartDateLabel
                endLabelRes = ResourceIds2.arrangementEndDateLabel
            }
            TrustDeed-> {
                startLabelRes = ResourceIds2.arrangementStartDateLabel
                endLabelRes = ResourceIds2.orderEndDateLabel
            }
            else -> return
        }
        // The start row comes before the end row; each is skipped on its own when its date is
        // empty.
        addDateRow(list, startLabelRes, insolvency.getStartDate())
        addDateRow(list, endLabelRes, insolvency.getEndDate())
    }
    private fun addDateRow(
        list: MutableList<InsolvencyDetailRow>,
        labelResId: Int,
        date: String
    ) {
        // An empty date string adds no row, so a missing date leaves no label without a value.
        if (date.isNotEmpty()) {
            list.add(
                InsolvencyDetailRow.BravoToItemBanner(
                    title = resourceProvider.formatString(labelResId),
                    description = PhoenixDateFormat.formatShortDate(date, true)
                )
            )
        }
    }
    private fun addRestrictionRows(
        list: MutableList<InsolvencyDetailRow>,
        restriction: CreditReport.InsolvencyRestriction
    ) {
        // When the restriction reports itself empty, neither the header nor its rows are added, so
        // the section only appears when there is restriction data.
        if (restriction.isEmpty()) {
            return
        }
        list.add(
            InsolvencyDetailRow.HeaderRow(
                resourceProvider.formatString(ResourceIds2.restrictionHeaderLabel)
            )
        )
        // The type row is added whenever the section is shown, while each restriction date below
        // may still be dropped if empty.
        list.add(
            InsolvencyDetailRow.BravoToItemBanner(
                resourceProvider.formatString(ResourceIds2.restrictionTypeLabel),
                restriction.type
            )
        )
        addDateRow(list, ResourceIds2.restrictionStartDateLabel, restriction.startDate)
        addDateRow(list, ResourceIds2.restrictionEndDateLabel, restriction.endDate)
    }
    /**
     * Written as an extension so that orderTypeName and restriction resolve on the insolvency.
     * Inside apply, this is the list, so the insolvency must be named as this@buildRows.
     */
    private fun CreditReport.Insolvency.buildRows(): List<InsolvencyDetailRow> {
        return mutableListOf<InsolvencyDetailRow>().apply {
            add(InsolvencyDetailRow.HeaderRow(orderTypeName))
            addOrderDates(this, this@buildRows)
            addCaseDetails(this, this@buildRows)
            addRestrictionRows(this, this@buildRows.restriction)
        }
    }
    /**
     * find returns the first insolvency with a matching id, so any later duplicates are ignored.
     * Both failure paths return the same exception, so a caller cannot tell a failed fetch from an
     * unknown id.
     */
    override suspend fun getBravoTo(insolvencyId: Int): BravoToResult {
        val creditReportResult = creditReportRepository.fetchReport(true)
        if (creditReportResult.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked on the line above.
            val insolvency = creditReportResult.getOrThrow().report.elraNix.insolvencies.find {
                it.insolvencyOrderId == insolvencyId
            }
            if (insolvency != null) {
                return BravoToResult.Success(
                    rows = insolvency.buildRows()
                )
            }
            return BravoToResult.Failure(GetBravoToException())
        }
        return BravoToResult.Failure(GetBravoToException())
    }
}
