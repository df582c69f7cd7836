/*
 * Serializable payload pairing connection details with tooltips; the defaults let decoding skip
 * absent fields.
 */
package creditreport.ui

import kotlinx.serialization.Serializable

@Serializable
data class UiFinancialConnections(
    val financialConnections: List<UiWellaTroDetails> = emptyList(),
    val toolTips: ToolTips = ToolTips()
)
