/*
 * Serializable singleton with no properties, so every use refers to the same object instance.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.PersonalCurrentAddressDetails")
object PersonalCurrentAddressDetails
