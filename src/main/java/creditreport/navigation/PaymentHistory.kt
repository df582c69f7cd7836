/*
 * Serializable data holding an account's integer id and account type; its fixed serial name
 * survives class renames.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.PaymentHistory")
data class PaymentHistory(
    val accountId: Int,
    val accountType: String,
)
