/*
 * Serializable navigation route that carries a single required integer wellaTroId argument.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.example.phoenix.pelmetro.navigation.FullCreditReportRoutes.WellaTroDetails")
data class WellaTroDetails(val wellaTroId: Int)
