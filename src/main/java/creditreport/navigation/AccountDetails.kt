/*
 * Navigation route to one account's details, carrying its group id and numeric account id under a
 * fixed serial name.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.AccountDetails")
data class AccountDetails(
    val groupId: String,
    val accountId: Int
)
