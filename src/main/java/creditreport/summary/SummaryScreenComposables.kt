/*
 * Holds a shared list separator and three design previews for the summary screen. The padded
 * divider lambda is visible across the module. The private previews render
 * FullCreditReportSummaryScreen with hand-built FullCreditReportSummaryUiState values: one credit
 * card section, three populated sections, and three sections left at their empty defaults. In all
 * the sample data, each section's totalPercentage is the first legend amount divided by the
 * second. Each account's percentageRemaining is amountRemaining over spent, times 100, truncated.
 * The card balances add up to the total balance, and their spends add up to the credit limit.
 */
package creditreport.summary

import app.accountcard.CreditAccount
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import theme.ColorPalette
import app.creditreport.tooltips.TextTooltip

/**
 * An object gives the separator and previews one namespace; being internal, none of it is visible
 * outside the module.
 */
internal object SummaryScreenComposables {

    /**
     * Shared separator for lazy lists: a HorizontalDivider padded 24dp on every side. It is typed as a
     * LazyItemScope lambda so it matches the content parameter of LazyListScope.item.
     */
    internal val spacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        HorizontalDivider(
            modifier = Modifier.padding(
                all = 24.dp
            ),
        )
    }

    /**
     * Previews a single populated section, so the credit card layout can be checked on its own.
     */
    @Composable
    @Preview
    private fun creditCardsSectionPreview() {
        // Primary marks the outstanding amount and secondary the limit, in the same order as the
        // legend entries below.
        val totalBalanceColor = ColorPalette.chartPrimary()
        val creditLimitColor = ColorPalette.chartSecondary()
       
        // The legend values match the cards below: balances 1250 + 1230 = 2480, and spends 2000 +
        // 2000 = 4000 as the limit.
        val creditCardItems = listOf(
            SummaryLegendEntry(
                label = "Total balance",
                value = "£2,480",
                color = totalBalanceColor
            ),
            SummaryLegendEntry(
                label = "Total credit limit",
                value = "£4,000",
                color = creditLimitColor
            )
        )
        
        // percentageRemaining is amountRemaining over spent, truncated: 1250 / 2000 = 62.5 gives
        // 62, and 1230 / 2000 = 61.5 gives 61.
        val sampleCreditCards = listOf(
            CreditAccount.CreditCard(
                accountName = "Natwest Credit Card",
                amountRemaining = 1250,
                accountExternalId = "02 Sep 2024",
                accountId = 4383,
                accountTypeUmbrella = "CREDIT_CARDS",
                percentageRemaining = 62,
                spent = 2000
            ),
            CreditAccount.CreditCard(
                accountName = "Santander 24mo Interest saver",
                amountRemaining = 1230,
                accountExternalId = "02 Sep 2024",
                accountId = 4384,
                accountTypeUmbrella = "CREDIT_CARDS",
                percentageRemaining = 61,
                spent = 2000
            )
        )

     
        // totalPercentage is a fraction, unlike the cards' whole-number percentages: 2480 / 4000 =
        // 0.62 here.
        FullCreditReportSummaryScreen(
                uiState = FullCreditReportSummaryUiState(
                    sections = listOf(
                        SummarySectionDataItem(
                            title = "Credit Cards",
                            infoButtonDescription = "Credit Cards Information",
                            assets = sampleCreditCards,
                            legendEntries = creditCardItems,
                            totalPercentage = 0.62f,
                            helpContext = TextTooltip(
                                title = "Credit Cards",
                                body = "This section shows information about your credit cards."
                            )
                        )
                    )
                ),
        )

    }

    /**
     * Previews all three account types together, with credit card balances above their limit, so
     * the screen receives values over 100 percent.
     */
    @Composable
    @Preview
    private fun allSectionsPreview() {
        // The loan and mortgage legends call ColorPalette directly rather than reusing these two
        // values, but they keep the same primary-then-secondary order.
        val totalBalanceColor = ColorPalette.chartPrimary()
        val creditLimitColor = ColorPalette.chartSecondary()
        
        // Balances 3500 + 2500 = 6000 against a limit of 2500 + 2500 = 5000, so the section total
        // is 6000 / 5000 = 1.2, which is above 1.
        val creditCardItems = listOf(
            SummaryLegendEntry(
                label = "Total balance",
                value = "£6,000",
                color = totalBalanceColor
            ),
            SummaryLegendEntry(
                label = "Total credit limit",
                value = "£5,000",
                color = creditLimitColor
            )
        )
        
        // The loan has 6000 left of 10000 borrowed, so the section total is 0.6 and the account's
        // percentageRemaining is 60.
        val loanItems = listOf(
            SummaryLegendEntry(
                label = "Total left to pay",
                value = "£6,000",
                color = ColorPalette.chartPrimary()
            ),
            SummaryLegendEntry(
                label = "Total borrowed",
                value = "£10,000",
                color = ColorPalette.chartSecondary()
            )
        )
        
        // The mortgage has 150000 left of 200000 borrowed, so the section total is 0.75 and the
        // account's percentageRemaining is 75.
        val mortgageItems = listOf(
            SummaryLegendEntry(
                label = "Total left to pay",
                value = "£150,000",
                color = ColorPalette.chartPrimary()
            ),
            SummaryLegendEntry(
                label = "Total borrowed",
                value = "£200,000",
                color = ColorPalette.chartSecondary()
            )
        )
        
        // The card percentages follow the same rule and go past 100: 3500 / 2500 gives 140, while
        // 2500 / 2500 gives 100. Loans and mortgages also carry monthlyPayment, which no legend
        // entry reflects.
        val uiState = FullCreditReportSummaryUiState(
            sections = listOf(
                SummarySectionDataItem(
                    title = "Credit Cards",
                    infoButtonDescription = "Credit Cards Information",
                    assets = listOf(
                        CreditAccount.CreditCard(
                            accountName = "Natwest Credit Card",
                            amountRemaining = 3500,
                            accountExternalId = "02 Sep 2024",
                            accountId = 4383,
                            accountTypeUmbrella = "CREDIT_CARDS",
                            percentageRemaining = 140,
                            spent = 2500
                        ),
                        CreditAccount.CreditCard(
                            accountName = "Santander 24mo Interest saver",
                            amountRemaining = 2500,
                            accountExternalId = "02 Sep 2024",
                            accountId = 4392,
                            accountTypeUmbrella = "CREDIT_CARDS",
                            percentageRemaining = 100,
                            spent = 2500
                        )
                    ),
                    legendEntries = creditCardItems,
                    totalPercentage = 1.2f,
                    helpContext = TextTooltip(
                        title = "Credit Cards",
                        body = "This section shows information about your credit cards."
                    )
                ),
                SummarySectionDataItem(
                    title = "Loans",
                    infoButtonDescription = "Loans Information",
                    assets = listOf(
                        CreditAccount.Loan(
                            accountName = "Barclays Personal Loan",
                            amountRemaining = 6000,
                            accountExternalId = "02 Sep 2024",
                            accountId = 43943,
                            accountTypeUmbrella = "LOANS",
                            percentageRemaining = 60,  
                            spent = 10000,
                            monthlyPayment = 250
                        )
                    ),
                    legendEntries = loanItems,
                    totalPercentage = 0.6f,
                    helpContext = TextTooltip(
                        title = "Loans",
                        body = "This section shows information about your loans."
                    )
                ),
                SummarySectionDataItem(
                    title = "Mortgages",
                    infoButtonDescription = "Mortgages Information",
                    assets = listOf(
                        CreditAccount.Mortgage(
                            accountName = "Halifax Fixed Rate Mortgage",
                            amountRemaining = 150000,
                            accountExternalId = "02 Sep 2024",
                            accountId = 43943,
                            accountTypeUmbrella = "MORTGAGES",
                            percentageRemaining = 75,
                            spent = 200000,
                            monthlyPayment = 850
                        )
                    ),
                    legendEntries = mortgageItems,
                    totalPercentage = 0.75f,
                    helpContext = TextTooltip(
                        title = "Mortgages",
                        body = "This section shows information about your mortgages."
                    )
                )
            )
        )
        
        // Only uiState is passed, so the screen's action parameter must have a default, which
        // applies in this preview.
        FullCreditReportSummaryScreen(
            uiState = uiState
        )
    }

    /**
     * Previews the empty case: each section sets only title, emptyText and infoButtonDescription.
     */
    @Composable
    @Preview
    private fun emptyStatePreview() {
        // Every section keeps the defaults: totalPercentage 0f, empty assets and legendEntries,
        // and a null helpContext.
        FullCreditReportSummaryScreen(
            uiState = FullCreditReportSummaryUiState(
                sections = listOf(
                    SummarySectionDataItem(
                        title = "Credit Cards",
                        emptyText = "No credit cards available",
                        infoButtonDescription = "Credit Cards Information"
                    ),
                    SummarySectionDataItem(
                        title = "Loans",
                        emptyText = "No loans available",
                        infoButtonDescription = "Loans Information"
                    ),
                    SummarySectionDataItem(
                        title = "Mortgages",
                        emptyText = "No mortgages available",
                        infoButtonDescription = "Mortgages Information"
                    )
                )
            )
        )
    }
}
