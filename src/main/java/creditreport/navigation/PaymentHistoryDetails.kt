/*
 * Serializable data keyed by an integer account id plus a date kept as a plain, unparsed string.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.PaymentHistoryDetails")
data class PaymentHistoryDetails(
    val accountId: Int,
    val date: String,
)
