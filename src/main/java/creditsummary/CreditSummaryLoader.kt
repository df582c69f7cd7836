/*
 * Turns a cached credit report into three display sections (credit cards, loans and mortgages) and
 * wraps them in a SummaryResult. fetchSummary loads the report and splits its financial accounts
 * by group id. It then hands the summary assets, plus each group's accounts, to one builder per
 * section. Each builder picks its asset by id and treats the ACCOUNT_TOTAL element as the source
 * of the progress bar and legend totals. Every other element becomes an account entry whose id is
 * matched through accountLinkId. A missing or empty asset falls back to a resource-string section
 * with zero progress, and any non-cancellation failure becomes SummaryResult.Error.
 */
package creditsummary

import app.accountcard.CreditAccount.CreditCard
import app.accountcard.CreditAccount.Loan
import app.accountcard.CreditAccount.Mortgage
import app.channel.ResourceFormatter
import app.theme2.ColorPalette
import app.creditreport.tooltips.AccountsCreditCardsTooltip
import app.creditreport.tooltips.LoansTooltip
import app.creditreport.tooltips.MortgagesTooltip
import app.dashboard2.CreditReportRepository
import app.resources2.ResourceIds2
import com.dalmefen.phoenix.domain.CreditReport.FinancialAccount
import com.dalmefen.phoenix.domain.CreditReport.RootAsset
import com.dalmefen.phoenix.domain.CreditReport.Tooltips
import com.dalmefen.phoenix.domain.format.MoneyFormat
import com.dalmefen.phoenix.domain.format.PhoenixDateFormat
import com.dalmefen.phoenix.pelmetro.fullreport.summary.usecases.GetReportSummaryException
import creditreport.summary.SummaryLegendEntry
import creditreport.summary.SummarySectionDataItem
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fulfils CreditSummarySource by building sections from the repository's report; resourceProvider
 * supplies the localized titles, labels and fallback text.
 */
internal class CreditSummaryLoader(
    private val creditReportRepository: CreditReportRepository,
    private val resourceProvider: ResourceFormatter
) : CreditSummarySource {

    /**
     * Divides the first argument by the second. A second argument of zero or below yields 0
     * instead of dividing, so ratio(1200, 4000) gives 0.3 and ratio(1200, 0) gives 0.
     */
    private fun ratio(denominator: Int, numerator: Int): Float =
        if (numerator > 0) {
            denominator.toFloat() / numerator.toFloat()
        } else {
            0f
        }

    /**
     * Scales ratio to a whole percentage, truncating toward zero: percentOf(333, 1000) gives 33,
     * and a zero second argument gives 0.
     */
    private fun percentOf(denominator: Int, numerator: Int): Int =
        (ratio(denominator, numerator) * 100).toInt()

    /**
     * Section used when the credit-card asset is absent or has no elements. The asset's own title
     * and empty text win over resource strings when the asset exists, progress is zero, both
     * legend amounts are the fixed text "£0", and no tooltip is attached.
     */
    private fun creditCardsDefault(
        asset: RootAsset?
    ): SummarySectionDataItem {
        val title = asset?.title ?: resourceProvider.formatString(ResourceIds2.creditCardsTitle)
        val description = asset?.emptyText ?: resourceProvider.formatString(ResourceIds2.creditCardsEmptyText)
        val tooltip = resourceProvider.formatString(ResourceIds2.creditCardsProgressDescription)
        val balance = resourceProvider.formatString(ResourceIds2.creditCardsBalanceLabel)
        val limit = resourceProvider.formatString(ResourceIds2.creditCardsLimitLabel)
        return SummarySectionDataItem(
            title = title,
            description = description,
            progressBarInfoDescription = tooltip,
            progressBarRatio = 0.0f,
            accounts = emptyList(),
            legendData = listOf(
                SummaryLegendEntry(
                    title = balance,
                    value = "£0",
                    color = ColorPalette.primary()
                ),
                SummaryLegendEntry(
                    title = limit,
                    value = "£0",
                    color = ColorPalette.secondary()
                )
            ),
            tooltip = null
        )
    }

    /**
     * The loan fallback sets only title, description, progress text and a zero ratio. Unlike the
     * other two fallbacks, it leaves accounts and legend entries to the SummarySectionDataItem
     * constructor's defaults.
     */
    private fun loansDefault(
        asset: RootAsset?
    ): SummarySectionDataItem {
        val title = asset?.title ?: resourceProvider.formatString(ResourceIds2.loansTitle)
        val description = asset?.emptyText ?: resourceProvider.formatString(ResourceIds2.loansEmptyText)
        val tooltip = resourceProvider.formatString(ResourceIds2.loansProgressDescription)
        return SummarySectionDataItem(
            title = title,
            description = description,
            progressBarInfoDescription = tooltip,
            progressBarRatio = 0.0f,
            tooltip = null
        )
    }

    /**
     * The mortgage fallback mirrors the credit-card one, but its legend uses the remaining-balance
     * and amount-borrowed labels shared with the loan section.
     */
    private fun mortgagesDefault(
        asset: RootAsset?
    ): SummarySectionDataItem {
        val title = asset?.title ?: resourceProvider.formatString(ResourceIds2.mortgagesTitle)
        val tooltip = resourceProvider.formatString(ResourceIds2.mortgagesProgressDescription)
        val description = asset?.emptyText ?: resourceProvider.formatString(ResourceIds2.mortgagesEmptyText)
        return SummarySectionDataItem(
            title = title,
            description = description,
            progressBarInfoDescription = tooltip,
            progressBarRatio = 0.0f,
            accounts = emptyList(),
            legendData = listOf(
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.remainingBalanceLabel),
                    value = "£0",
                    color = ColorPalette.primary()
                ),
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.amountBorrowedLabel),
                    value = "£0",
                    color = ColorPalette.secondary()
                )
            ),
            tooltip = null
        )
    }

    private fun creditCardsSummary(
        assets: List<RootAsset>,
        accounts: List<FinancialAccount>,
        tooltips: Tooltips
    ): SummarySectionDataItem {
        // Takes the first asset whose id is CREDIT_CARDS; any later asset with the same id is
        // ignored.
        val summaryCreditCards = assets.find { it.id == CREDIT_CARDS }

        // An asset that exists but has no elements still lends its title and empty text to the
        // fallback.
        if (summaryCreditCards == null || summaryCreditCards.elements.isEmpty()) {
            return creditCardsDefault(summaryCreditCards)
        }

        // The ACCOUNT_TOTAL element holds the section totals. Without it, value becomes 0 and end
        // becomes 1, and a null end alone also becomes 1. With value 1200 and end 4000 the bar
        // fills to 0.3.
        val overall = summaryCreditCards.elements.find { it.type == ACCOUNT_TOTAL }
        val overallValue = overall?.value ?: 0
        val overallEnd = overall?.end ?: 1
        val overallProgress = ratio(overallValue, overallEnd)

        // Every other element becomes one card, kept in the asset's element order.
        val items = summaryCreditCards.elements.filter { it.type != ACCOUNT_TOTAL }
            .map { item ->
                with(item) {
                    // The card id comes from the first credit-card account sharing this element's
                    // accountLinkId, or 0 when none matches.
                    val id = accounts
                        .find { it.accountLinkId == accountLinkId }
                        ?.accountId
                        ?: 0
                    // A null end makes both the limit and the percentage 0; value 450 with end
                    // 1500 gives 30.
                    CreditCard(
                        name = title,
                        amountBorrowed = value,
                        lastUpdated = PhoenixDateFormat.formatShortDate(updatedDate, true),
                        id = id,
                        category = CREDIT_CARDS,
                        percentageOutOfLimit = percentOf(value, end ?: 0),
                        totalLimit = end ?: 0
                    )
                }
            }

        // Legend amounts are the same total value and end that drive the progress ratio, formatted
        // as GBP.
        return SummarySectionDataItem(
            title = summaryCreditCards.title,
            description = summaryCreditCards.emptyText,
            progressBarInfoDescription = resourceProvider.formatString(ResourceIds2.creditCardsProgressDescription),
            progressBarRatio = overallProgress,
            accounts = items,
            legendData = listOf(
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.creditCardsBalanceLabel),
                    value = MoneyFormat.format(overallValue, GBP),
                    color = ColorPalette.primary()
                ),
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.creditCardsLimitLabel),
                    value = MoneyFormat.format(overallEnd, GBP),
                    color = ColorPalette.secondary()
                )
            ),
            tooltip = AccountsCreditCardsTooltip(tooltips)
        )
    }

    private fun loansSummary(
        assets: List<RootAsset>,
        accounts: List<FinancialAccount>,
        tooltips: Tooltips
    ): SummarySectionDataItem {
        // Uses the same lookup and fallback rules as the credit-card section, keyed by LOANS.
        val summaryLoans = assets.find { it.id == LOANS }

        if (summaryLoans == null || summaryLoans.elements.isEmpty()) {
            return loansDefault(summaryLoans)
        }

        // Loan totals divide value by start rather than end. The legend labels value as remaining
        // balance and start as amount borrowed, so 6000 of 10000 gives a bar of 0.6, and a missing
        // total element gives 0 over 1.
        val overall = summaryLoans.elements.find { it.type == ACCOUNT_TOTAL }

        val overallBorrowed = overall?.value ?: 0
        val overallStart = overall?.start ?: 1
        val overallProgress = ratio(overallBorrowed, overallStart)

        val items = summaryLoans.elements.filter { it.type != ACCOUNT_TOTAL }
            .map { item ->
                with (item) {
                    val id = accounts
                        .find { it.accountLinkId == accountLinkId }
                        ?.accountId
                        ?: 0
                    // Each loan's percentage is value over start, truncated: value 2500 with start
                    // 10000 gives 25, and a start of 0 gives 0.
                    val totalBorrowed = item.start
                    val loansRepaid = percentOf(value, start)
                    Loan(
                        name = title,
                        amountBorrowed = value,
                        lastUpdated = PhoenixDateFormat.formatShortDate(updatedDate, true),
                        id = id,
                        category = LOANS,
                        percentageOutOfLimit = loansRepaid,
                        borrowed = totalBorrowed,
                        monthlyRepaymentAmount = item.regularRepaymentAmount
                    )
                }
            }

        // All three sections receive the same response-level tooltips object, each wrapped in its
        // own tooltip type.
        return SummarySectionDataItem(
            title = summaryLoans.title,
            description = summaryLoans.emptyText,
            progressBarInfoDescription = resourceProvider.formatString(ResourceIds2.loansProgressDescription),
            progressBarRatio = overallProgress,
            accounts = items,
            legendData = listOf(
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.remainingBalanceLabel),
                    value = MoneyFormat.format(overallBorrowed, GBP),
                    color = ColorPalette.primary(),
                ),
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.amountBorrowedLabel),
                    value = MoneyFormat.format(overallStart, GBP),
                    color = ColorPalette.secondary(),
                )
            ),
            tooltip = LoansTooltip(tooltips)
        )
    }

    private fun mortgagesSummary(
        assets: List<RootAsset>,
        accounts: List<FinancialAccount>,
        tooltips: Tooltips
    ): SummarySectionDataItem {
        // Mortgages follow the loan rules, dividing value by start for both the bar and each item.
        // For example, 150000 of 200000 gives a ratio of 0.75 and an item percentage of 75.
        val summaryMortgages = assets.find { it.id == MORTGAGES }

        if (summaryMortgages == null || summaryMortgages.elements.isEmpty()) {
            return mortgagesDefault(summaryMortgages)
        }

        val overall = summaryMortgages.elements.find { it.type == ACCOUNT_TOTAL }

        val overallBorrowed = overall?.value ?: 0
        val overallStart = overall?.start ?: 1
        val overallProgress = ratio(overallBorrowed, overallStart)

        // Here the account id is resolved before entering with(item), so it reads
        // item.accountLinkId explicitly; the lookup behaves as in the other sections.
        val items = summaryMortgages.elements.filter { it.type != ACCOUNT_TOTAL }
            .map { item ->

                val id = accounts
                    .find { it.accountLinkId == item.accountLinkId }
                    ?.accountId
                    ?: 0

                val totalBorrowed = item.start

                with(item) {
                    val mortgagesPaid = percentOf(item.value, start)

                    Mortgage(
                        name = title,
                        amountBorrowed = value,
                        lastUpdated = PhoenixDateFormat.formatShortDate(updatedDate, true),
                        id = id,
                        category = MORTGAGES,
                        percentageOutOfLimit = mortgagesPaid,
                        borrowed = totalBorrowed,
                        monthlyRepaymentAmount = item.regularRepaymentAmount
                    )
                }
            }

        return SummarySectionDataItem(
            title = summaryMortgages.title,
            description = summaryMortgages.emptyText,
            progressBarInfoDescription = resourceProvider.formatString(ResourceIds2.mortgagesProgressDescription),
            progressBarRatio = overallProgress,
            accounts = items,
            legendData = listOf(
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.remainingBalanceLabel),
                    value = MoneyFormat.format(overallBorrowed, GBP),
                    color = ColorPalette.primary(),
                ),
                SummaryLegendEntry(
                    title = resourceProvider.formatString(ResourceIds2.amountBorrowedLabel),
                    value = MoneyFormat.format(overallStart, GBP),
                    color = ColorPalette.secondary(),
                )
            ),
            tooltip = MortgagesTooltip(tooltips)
        )
    }

    /**
     * Reads the report from cache only. Any exception other than cancellation thrown while
     * fetching or building the sections becomes an Error with that exception as cause.
     */
    override suspend fun fetchSummary(): SummaryResult {
        // The try covers both the repository call and the section builders, so an exception while
        // building any one section turns the whole result into an Error.
        return try {
            val result =
                creditReportRepository.fetchReport(useCache = true)

            // A non-success result yields an Error with no cause; the result's own failure is not
            // carried along.
            if (result.isSuccess) {
                // getOrThrow cannot throw here because success was checked first.
                val creditReportResponse = result.getOrThrow()
                val summary = creditReportResponse.report.summary
                val assets = summary.assets
                val financialAccounts = creditReportResponse.report.accounts
                // Accounts are grouped by the same ids as the summary assets. A missing group
                // gives an empty list, so every item in that section gets id 0.
                val creditCardAccounts =
                    financialAccounts.groups.find { it.id == CREDIT_CARDS }?.accounts
                        ?: emptyList()
                val loanAccounts =
                    financialAccounts.groups.find { it.id == LOANS }?.accounts
                        ?: emptyList()
                val mortgageAccounts =
                    financialAccounts.groups.find { it.id == MORTGAGES }?.accounts
                        ?: emptyList()
                // Sections are built in order (credit cards, loans, mortgages), and all share the
                // response's tooltips.
                SummaryResult.Success(
                    creditCards = creditCardsSummary(assets, creditCardAccounts, creditReportResponse.tooltips),
                    loans = loansSummary(assets, loanAccounts, creditReportResponse.tooltips),
                    mortgages = mortgagesSummary(assets, mortgageAccounts, creditReportResponse.tooltips)
                )
            } else {
                SummaryResult.Error(GetReportSummaryException())
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops. This clause must stay above
            // the Exception one, since CancellationException is itself an Exception and would
            // otherwise be turned into an Error.
            throw exception
        } catch (exception: Exception) {
            SummaryResult.Error(GetReportSummaryException(exception))
        }
    }

    /**
     * These ids are matched against both summary asset ids and account group ids. ACCOUNT_TOTAL
     * marks the total element, and GBP is the currency code for formatted legends, while the
     * fallbacks use the literal "£0".
     */
    companion object {
        private const val CREDIT_CARDS = "CREDIT_CARDS"
        private const val LOANS = "LOANS"
        private const val MORTGAGES = "MORTGAGES"
        private const val ACCOUNT_TOTAL = "ACCOUNT_TOTAL"
        private const val GBP = "GBP"
    }
}
