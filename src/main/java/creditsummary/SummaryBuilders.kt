package creditsummary

import androidx.compose.ui.graphics.Color
import app.accountcard.CreditAccount
import app.creditreport.tooltips.TextTooltip
import creditreport.summary.SummaryLegendEntry
import creditreport.summary.SummarySectionDataItem

/*
 * The summary's section, legend and account rows under the names the loader builds them by.
 */

/** One legend row: [title] is its label, [value] its preformatted amount. */
internal fun SummaryLegendEntry(title: String, value: String, color: Color) =
    SummaryLegendEntry(label = title, value = value, color = color)

/**
 * One summary section: [description] is the text shown with no accounts, [progressBarRatio] the
 * chart's fraction and [tooltip] the help shown from the info button.
 */
internal fun SummarySectionDataItem(
    title: String,
    description: String,
    progressBarInfoDescription: String,
    progressBarRatio: Float,
    accounts: List<CreditAccount> = emptyList(),
    legendData: List<SummaryLegendEntry> = emptyList(),
    tooltip: TextTooltip?
) = SummarySectionDataItem(
    title = title,
    emptyText = description,
    infoButtonDescription = progressBarInfoDescription,
    totalPercentage = progressBarRatio,
    assets = accounts,
    legendEntries = legendData,
    helpContext = tooltip
)

internal fun CreditCard(
    name: String,
    amountBorrowed: Int,
    lastUpdated: String,
    id: Int,
    category: String,
    percentageOutOfLimit: Int,
    totalLimit: Int
) = CreditAccount.CreditCard(
    title = name,
    totalBalance = amountBorrowed,
    updatedDate = lastUpdated,
    accountId = id,
    group = category,
    percentageOutOfLimit = percentageOutOfLimit,
    totalLimit = totalLimit
)

internal fun Loan(
    name: String,
    amountBorrowed: Int,
    lastUpdated: String,
    id: Int,
    category: String,
    percentageOutOfLimit: Int,
    borrowed: Int,
    monthlyRepaymentAmount: Int
) = CreditAccount.Loan(
    title = name,
    totalBalance = amountBorrowed,
    updatedDate = lastUpdated,
    accountId = id,
    group = category,
    percentageOutOfLimit = percentageOutOfLimit,
    borrowed = borrowed,
    monthlyRepaymentAmount = monthlyRepaymentAmount
)

internal fun Mortgage(
    name: String,
    amountBorrowed: Int,
    lastUpdated: String,
    id: Int,
    category: String,
    percentageOutOfLimit: Int,
    borrowed: Int,
    monthlyRepaymentAmount: Int
) = CreditAccount.Mortgage(
    title = name,
    totalBalance = amountBorrowed,
    updatedDate = lastUpdated,
    accountId = id,
    group = category,
    percentageOutOfLimit = percentageOutOfLimit,
    borrowed = borrowed,
    monthlyRepaymentAmount = monthlyRepaymentAmount
)
