package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the title and body of [CreditReport.Tooltips.whatIsACreditScore].
 */
class CreditScoreTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.whatIsACreditScore.title,
    tooltips.whatIsACreditScore.body
)
