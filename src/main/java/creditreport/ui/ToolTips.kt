/*
 * Serializable tooltip holding a title and body text, each defaulting to an empty string.
 */
package creditreport.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.data.UiToolTip")
public data class ToolTips(
    public val title: String = "",
    public val body: String = "",
) {
    /**
     * Prints UiToolTip to match the serial name's last segment rather than the class name.
     */
    override fun toString(): String = "UiToolTip(title=$title, body=$body)"
}
