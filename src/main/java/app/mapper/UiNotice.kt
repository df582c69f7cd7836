/*
 * Each field has a default, so input missing any key still decodes.
 */
package app.mapper

import kotlinx.serialization.Serializable

@Serializable
data class UiNotice(
    val createdOn: String = "",
    val description: String = "",
    val referenceNumber: String = "",
    val type: String = ""
)
