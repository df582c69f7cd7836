package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the title and body of [CreditReport.Tooltips.personalElectoralRoll].
 */
class ElectoralRollTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.personalElectoralRoll.title,
    tooltips.personalElectoralRoll.body
)
