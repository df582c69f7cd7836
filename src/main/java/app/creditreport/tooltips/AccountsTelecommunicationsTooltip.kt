package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the accountsTelecommunications title and body, and is never dismissible.
 */
class AccountsTelecommunicationsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsTelecommunications.title,
    tooltips.accountsTelecommunications.body
)
