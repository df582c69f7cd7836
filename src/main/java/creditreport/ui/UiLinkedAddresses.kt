/*
 * Groups the linked address records with their tooltips; if either key is missing, it decodes to
 * an empty list or a default ToolTips.
 */
package creditreport.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.data.UiLinkedAddresses")
data class UiLinkedAddresses(
    val linkedAddresses: List<UiLinkedAddressDetail> = listOf(),
    val toolTips: ToolTips = ToolTips()
)
