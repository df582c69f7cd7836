/*
 * Serializable data holding one search reference string, encoded under an explicit serial name
 * rather than its class name.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.SearchDetails")
data class SearchDetails(
    val searchReference: String,
)
