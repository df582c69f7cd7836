/*
 * Fetches the credit report and turns its tooltips block into a fixed, ordered list of help
 * tooltips, one per report section. A successful fetch always gives 18 entries: five for personal
 * information, three for public records, one for the credit score, seven for account types and two
 * for search history. Every entry is built from the same tooltips object. Any repository failure
 * is replaced by GetReportHelpContextsException, so callers need to handle only that exception
 * type.
 */
package creditreport.elranix

import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.AccountsTelecommunicationsTooltip
import app.creditreport.tooltips.AccountsUtilitiesTooltip
import app.creditreport.tooltips.BankruptciesTooltip
import app.creditreport.tooltips.MelrodorFlagsTooltip
import app.creditreport.tooltips.CreditScoreTooltip
import app.creditreport.tooltips.CurrentAccountsTooltip
import app.creditreport.tooltips.ElectoralRollTooltip
import app.creditreport.tooltips.FinancialConnectionsTooltip
import app.creditreport.tooltips.HardSearchesTooltip
import app.creditreport.tooltips.JudgementsTooltip
import app.creditreport.tooltips.LinkedAddressesTooltip
import app.creditreport.tooltips.LoansTooltip
import app.creditreport.tooltips.MortgagesTooltip
import app.creditreport.tooltips.OtherAccountsTooltip
import app.creditreport.tooltips.OtherNamesTooltip
import app.creditreport.tooltips.PersonalInformationTooltip
import app.creditreport.tooltips.SearchHistoryTooltip
import app.creditreport.tooltips.TextTooltip
import app.dashboard2.CreditReportRepository
import com.dalmefen.phoenix.domain.CreditReport
import com.dalmefen.phoenix.pelmetro.fullreport.elranix.usecases.GetReportHelpContextsException

class CreditReportHelpContextsUseCase(
    private val creditReportRepository: CreditReportRepository
) : CreditScoreDetailsUseCase {


    @Throws(GetReportHelpContextsException::class)
    override suspend fun getHelpContexts(): List<TextTooltip> {
        // Passes true to getCreditReport, the same argument the public-records use case uses.
        return creditReportRepository.getCreditReport(true)
            .fold(
                onSuccess = { buildHelpContexts(it.tooltips) },
                onFailure = { throw GetReportHelpContextsException() }
            )
    }

    /**
     * The list order follows the report's section grouping shown by the inline comments; only
     * tooltips the report supplies are wrapped, with no filtering.
     */
    private fun buildHelpContexts(tooltips: CreditReport.Tooltips): List<TextTooltip> {
        return listOf(
            // Personal Information
            PersonalInformationTooltip(tooltips),
            LinkedAddressesTooltip(tooltips),
            ElectoralRollTooltip(tooltips),
            FinancialConnectionsTooltip(tooltips),
            OtherNamesTooltip(tooltips),

            // Public Records
            BankruptciesTooltip(tooltips),
            JudgementsTooltip(tooltips),
            MelrodorFlagsTooltip(tooltips),

            // Credit Score
            CreditScoreTooltip(tooltips),

            AccountsCreditCardsTooltip(tooltips),
            CurrentAccountsTooltip(tooltips),
            LoansTooltip(tooltips),
            MortgagesTooltip(tooltips),
            AccountsTelecommunicationsTooltip(tooltips),
            AccountsUtilitiesTooltip(tooltips),
            OtherAccountsTooltip(tooltips),

            // Search History
            HardSearchesTooltip(tooltips),
            SearchHistoryTooltip(tooltips)
        )
    }
}
