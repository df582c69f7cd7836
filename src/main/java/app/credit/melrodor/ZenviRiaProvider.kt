/*
 * Looks up one case in the credit report by its numeric id and turns it into a flat, ordered list
 * of header and label/value rows for display. fetchDetails gets the report, finds the case and
 * hands it to buildDetails, which appends the case rows and then the subject rows into one shared
 * mutable list. A missing report or an id that matches no case both give Failed wrapping a new
 * GetZenviRiaException. Row labels come from resourceProvider, and every date goes through
 * formatShortDate with withDay = true.
 */
package app.credit.melrodor

import app.channel.ResourceFormatter
import app.dashboard2.CreditReportRepository
import app.resources2.ResourceIds2
import zenviria.FieldValue
import zenviria.SavingsDetailItem
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.zenviria.usecases.GetZenviRiaException

class ZenviRiaProvider(
    private val creditReportRepository: CreditReportRepository,
    private val resourceProvider: ResourceFormatter
) : AddressHistoryUseCase {

    /**
     * Holds PhoenixDateFormat so all four date conversions below share one formatter.
     */
    private val DateFormat = PhoenixDateFormat

    /**
     * Passes true to fetchReport, which in CreditReportCache lets an already cached report be
     * returned without a new fetch. A caseId that is not a decimal integer makes toInt throw, and
     * that exception reaches the caller instead of becoming Failed.
     */
    override suspend fun fetchDetails(id: Int): ZenviRiaResult {
        val creditReport = creditReportRepository.fetchReport(true).getOrNull()
            ?: return ZenviRiaResult.Failed(GetZenviRiaException())

        // Case ids are held as strings and compared numerically
        val case = creditReport.report.elraNix.melrodorCases.find { it.caseId.toInt() == id }
            ?: return ZenviRiaResult.Failed(GetZenviRiaException())

        return ZenviRiaResult.Loaded(buildDetails(case))
    }

    /**
     * Order matters: case rows always come before the optional subject section, and both helpers
     * append to the same list.
     */
    private fun buildDetails(case: CreditReport.MelrodorCase): List<SavingsDetailItem> {
        val detailGroup = mutableListOf<SavingsDetailItem>()
        addCaseDetails(detailGroup, case)
        addSubjectDetails(detailGroup, case)
        return detailGroup
    }

    private fun addCaseDetails(detailGroup: MutableList<SavingsDetailItem>, case: CreditReport.MelrodorCase) {
        // Dates are formatted before any row is added so that an empty formatted string can decide
        // whether the matching row is shown.
        val applicationDate = DateFormat.formatShortDate(case.applicationDate, withDay = true)
        val supplyDate = DateFormat.formatShortDate(case.supplyDate, withDay = true)
        val expiryDate = DateFormat.formatShortDate(case.expiryDate, withDay = true)
        // The section header uses the case's own caseType text directly, not a resource string.
        detailGroup.add(SavingsDetailItem.Header(title = case.caseType))
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorOwningMember),
                value = FieldValue.TextValue(case.owningMember)
            )
        )

        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorProductCode),
                value = FieldValue.TextValue(case.productCode)
            )
        )
        // Filing reasons are added as a ListValue even when the list is empty, unlike the date
        // rows below.
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorFilingReasons),
                value = FieldValue.ListValue(case.filingReasons)
            )
        )
        // A date row is left out when its formatted text is empty, so a case can show anywhere
        // from zero to three date rows.
        if (applicationDate.isNotEmpty()) {
            detailGroup.add(
                SavingsDetailItem.Detail(
                    name = resourceProvider.formatString(ResourceIds2.melrodorApplicationDate),
                    value = FieldValue.TextValue(applicationDate)
                )
            )
        }
        if (supplyDate.isNotEmpty()) {
            detailGroup.add(
                SavingsDetailItem.Detail(
                    name = resourceProvider.formatString(ResourceIds2.melrodorSupplyDate),
                    value = FieldValue.TextValue(supplyDate)
                )
            )
        }
        if (expiryDate.isNotEmpty()) {
            detailGroup.add(
                SavingsDetailItem.Detail(
                    name = resourceProvider.formatString(ResourceIds2.melrodorExpiryDate),
                    value = FieldValue.TextValue(expiryDate)
                )
            )
        }
        // The case id row always comes last in this section and shows the raw string, not the
        // parsed Int.
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorCaseId),
                value = FieldValue.TextValue(case.caseId)
            )
        )
    }

    /**
     * Only the first subject is ever shown; any further subjects in the list are ignored.
     */
    private fun addSubjectDetails(detailGroup: MutableList<SavingsDetailItem>, case: CreditReport.MelrodorCase) {

        if (case.subjects.isEmpty()) {
            return
        }

        // The section is skipped only when name, date of birth and address are all empty; role and
        // role qualifier are not checked. For example, a subject with empty name, date of birth
        // and address but a role of any value still adds nothing.
        if (case.subjects[0].name.isEmpty() &&
            case.subjects[0].dateOfBirth.isEmpty() &&
            case.subjects[0].currentAddress.isEmpty()
        ) {
            return
        }

        detailGroup.add(
            SavingsDetailItem.Header(
                title = resourceProvider.formatString(ResourceIds2.melrodorSubjectHeader)
            )
        )

        // Once the section is shown, all five rows are added even if some of their values are
        // empty.
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorSubjectName),
                value = FieldValue.TextValue(case.subjects[0].name)
            )
        )
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorSubjectDateOfBirth),
                value = FieldValue.TextValue(DateFormat.formatShortDate(case.subjects[0].dateOfBirth, withDay = true))
            )
        )
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorSubjectAddress),
                value = FieldValue.TextValue(case.subjects[0].currentAddress)
            )
        )
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorSubjectRole),
                value = FieldValue.TextValue(case.subjects[0].subjectRole)
            )
        )
        detailGroup.add(
            SavingsDetailItem.Detail(
                name = resourceProvider.formatString(ResourceIds2.melrodorSubjectRoleQualifier),
                value = FieldValue.TextValue(case.subjects[0].subjectRoleQualifier)
            )
        )
    }
}
