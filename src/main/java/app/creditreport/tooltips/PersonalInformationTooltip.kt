/*
 * Gives the personal-information title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class PersonalInformationTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.personalPersonalInformation.title,
    tooltips.personalPersonalInformation.body
)
