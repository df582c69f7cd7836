/*
 * Serializable data carrying one integer, otherNameId, under a fixed serial name independent of
 * package.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.ValneZo")
data class ValneZo(
    val otherNameId: Int,
)
