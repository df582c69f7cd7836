package app.creditreport.tooltips

import com.dalmefen.phoenix.domain.CreditReport

/**
 * Carries the elraNixMelrodorFlags title and body, and is never dismissible.
 */
class MelrodorFlagsTooltip(
    tooltips: CreditReport.Tooltips
) : TextTooltip(
    tooltips.elraNixMelrodorFlags.title,
    tooltips.elraNixMelrodorFlags.body
)
