/*
 * Describes one summary section: its title, chart data, legend and tooltip. Every field except
 * title and infoButtonDescription is optional, defaulting to empty, zero or null.
 */
package creditreport.summary

import app.accountcard.CreditAccount
import app.creditreport.tooltips.TextTooltip

data class SummarySectionDataItem(
    val title: String,
    val emptyText: String = "",
    val infoButtonDescription: String,
    val totalPercentage: Float = 0f,
    val assets: List<CreditAccount> = emptyList(),
    val legendEntries: List<SummaryLegendEntry> = emptyList(),
    val helpContext: TextTooltip? = null
)
