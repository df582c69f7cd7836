/*
 * Serializable model pairing UiValneZo entries with their tooltips; missing fields decode to
 * defaults.
 */
package creditreport.ui

import kotlinx.serialization.Serializable

@Serializable
data class UiOtherNames(
    val otherNames: List<UiValneZo> = emptyList(),
    val toolTips: ToolTips = ToolTips()
)
