/*
 * Serializable record for one connection entry; every field defaults to empty or zero, so absent
 * keys still decode without error.
 */
package creditreport.ui

import app.mapper.UiNotice
import kotlinx.serialization.Serializable

@Serializable
data class UiWellaTroDetails(
    val name: String = "",
    val source: String = "",
    val lastConfirmedOn: String = "",
    val confirmedOn: String = "",
    val associateId: Int = 0,
    val notices: List<UiNotice> = emptyList()
)
