/*
 * Serializable alias entry with notices; every field has a default, so decoding tolerates missing
 * keys and aliasId falls back to 0.
 */
package creditreport.ui

import app.mapper.UiNotice
import kotlinx.serialization.Serializable

@Serializable
data class UiValneZo(
    val alias: String = "",
    val source: String = "",
    val lastConfirmedOn: String = "",
    val confirmedOn: String = "",
    val aliasId: Int = 0,
    val linkName: String = "",
    val notices: List<UiNotice> = emptyList()
)
