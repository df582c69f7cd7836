package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the accountsUtilities title and body, and is never dismissible.
 */
class AccountsUtilitiesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsUtilities.title,
    tooltips.accountsUtilities.body
)
