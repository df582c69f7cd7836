/*
 * Navigation route to one ZenviRia record, identified by its string recordId under a fixed serial
 * name.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.navigation.FullCreditReportRoutes.ZenviRia")
data class ZenviRia(val recordId: String)
