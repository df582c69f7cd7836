/*
 * Serializable holder for one linked address pairing, its confirmation dates, most recent source
 * and attached notices.
 */
package creditreport.ui

import app.mapper.UiNotice
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from a payload decode to empty strings, zero or an
 * empty list.
 */
@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.fullreport.personalrecords.data.UiLinkedAddressDetail")
data class UiLinkedAddressDetail(
    val addressFrom: String = "",
    val addressLinkId: Int = 0,
    val addressTo: String = "",
    val earliestConfirmationOn: String = "",
    val lastConfirmationOn: String = "",
    val mostRecentSource: String = "",
    val notices: List<UiNotice> = listOf()
)
