/*
 * Wraps the other-names title and body from the report tooltips as help text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class OtherNamesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.personalOtherNames.title,
    tooltips.personalOtherNames.body
)
