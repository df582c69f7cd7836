/*
 * Serializable navigation route with one tab index argument that defaults to 0.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.example.phoenix.pelmetro.navigation.FullCreditReportRoutes.FullCreditReport")
data class FullCreditReport(val tab: Int = 0)
