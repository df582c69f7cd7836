package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the elraNixJudgements title and body, and is never dismissible.
 */
class JudgementsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.elraNixJudgements.title,
    tooltips.elraNixJudgements.body
)
