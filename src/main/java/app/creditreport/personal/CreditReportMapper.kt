/*
 * Each method only forwards to the same-named extension from creditreport.ui, passing the
 * report-wide tooltips along, so callers can map any section through this one object.
 */
package app.creditreport.personal

import com.dalmefen.phoenix.domain.CreditReport
import creditreport.ui.toUiAddressLinks
import creditreport.ui.toUiElectoralRoll
import creditreport.ui.toUiFinancialConnections
import creditreport.ui.toUiOtherNames
import creditreport.ui.toUiPersonalInformation

/**
 * Maps the personal and connections sections of the report to the personal tab's sections, each
 * with its tooltip (the report mappers of creditreport.ui).
 */
object CreditReportMapper {
    fun toUiPersonalInformation(personalInformation: CreditReport.PersonalInformation, tooltips: CreditReport.Tooltips) =
        personalInformation.toUiPersonalInformation(tooltips)

    fun toUiAddressLinks(addressLinks: CreditReport.AddressLinks, tooltips: CreditReport.Tooltips) =
        addressLinks.toUiAddressLinks(tooltips)

    fun toUiElectoralRoll(electoralRoll: CreditReport.ElectoralRoll, tooltips: CreditReport.Tooltips) =
        electoralRoll.toUiElectoralRoll(tooltips)

    /**
     * The list is passed on as it is, so what an empty list of other names becomes is decided by
     * the extension.
     */
    fun toUiOtherNames(otherNames: List<CreditReport.OtherName>, tooltips: CreditReport.Tooltips) =
        otherNames.toUiOtherNames(tooltips)

    fun toUiFinancialConnections(financialConnections: List<CreditReport.WellaTro>, tooltips: CreditReport.Tooltips) =
        financialConnections.toUiFinancialConnections(tooltips)
}
