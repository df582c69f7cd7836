/*
 * Holds the state for all five sections of the personal records screen. Every field defaults to an
 * empty instance, so a state built with no arguments is complete and can be drawn.
 */
package app.creditreport.personal

import creditreport.ui.LinkedAddresses
import creditreport.ui.PersonalDetails
import creditreport.ui.UiElectoralRoll
import creditreport.ui.UiFinancialConnections
import creditreport.ui.UiOtherNames

data class FullCreditReportPersonalUiState(
    val personalDetails: PersonalDetails = PersonalDetails(),
    val linkedAddresses: LinkedAddresses = LinkedAddresses(),
    val electoralRolls: UiElectoralRoll = UiElectoralRoll(),
    val otherNames: UiOtherNames = UiOtherNames(),
    val financialConnections: UiFinancialConnections = UiFinancialConnections(),
)
