package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the elraNixBankruptciesAndInsolvancies title and body, and is never dismissible.
 */
class BankruptciesTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.elraNixBankruptciesAndInsolvancies.title,
    tooltips.elraNixBankruptciesAndInsolvancies.body
)
