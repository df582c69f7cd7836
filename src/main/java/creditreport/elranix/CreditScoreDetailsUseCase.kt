package creditreport.elranix

import app.creditreport.tooltips.TextTooltip

/** The help texts (tooltips) of the full credit report's sections. */
interface CreditScoreDetailsUseCase {
    suspend fun getHelpContexts(): List<TextTooltip>

    suspend operator fun invoke(): List<TextTooltip> = getHelpContexts()
}
