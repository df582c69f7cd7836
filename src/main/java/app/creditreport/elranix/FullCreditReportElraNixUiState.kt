/*
 * Holds the screen state: three kinds of public record, each list paired with optional tooltip
 * help text.
 */
package app.creditreport.elranix

import app.creditreport.tooltips.TextTooltip

/**
 * Every field has a default, so the no-argument constructor gives the empty starting state.
 */
data class FullCreditReportElraNixUiState(
    val insolvencies: List<PublicRecordDataItem> = emptyList(),
    val insolvenciesHelpContext: TextTooltip? = null,
    val judgments: List<PublicRecordDataItem> = emptyList(),
    val judgmentsHelpContext: TextTooltip? = null,
    val melrodor: List<PublicRecordDataItem> = emptyList(),
    val melrodorHelpContext: TextTooltip? = null,
)
