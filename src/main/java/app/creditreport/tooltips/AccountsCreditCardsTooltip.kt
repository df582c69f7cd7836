/*
 * Wraps the accounts credit-card title and body from the report tooltips as help-sheet text.
 */
package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

class AccountsCreditCardsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.accountsCreditCards.title,
    tooltips.accountsCreditCards.body
)
