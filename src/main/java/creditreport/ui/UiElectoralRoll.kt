/*
 * Serializable UI model of one electoral roll entry, filled by toUiElectoralRoll. Every property
 * has a default, so decoding accepts JSON with missing keys. Each SerialName matches its property
 * name, so the JSON keys are fixed even if a property is renamed.
 */
package creditreport.ui

import app.mapper.UiNotice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UiElectoralRoll(
    @SerialName("address")
    val address: String = "",

    @SerialName("currentStatus")
    val currentStatus: String = "",

    @SerialName("endDate")
    val endDate: String = "",

    @SerialName("electoralRollId")
    val electoralRollId: Int = 0,

    @SerialName("name")
    val name: String = "",

    @SerialName("startDate")
    val startDate: String = "",

    @SerialName("showRegisterToVote")
    val showRegisterToVote: Boolean = false,

    @SerialName("notices")
    val notices: List<UiNotice> = listOf(),

    @SerialName("toolTips")
    val toolTips: ToolTips = ToolTips()
)
