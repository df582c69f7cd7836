/*
 * Property-free serializable singleton whose encoded identity comes only from its explicit serial
 * name.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.PersonalNameDetails")
object PersonalNameDetails
