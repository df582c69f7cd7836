/*
 * Serializable navigation route whose only argument is a required integer record id.
 */
package creditreport.navigation

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.example.phoenix.pelmetro.navigation.FullCreditReportRoutes.JudgementDetails")
data class JudgementDetails(val recordId: Int)
