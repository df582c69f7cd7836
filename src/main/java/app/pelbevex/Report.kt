/*
 * Serializable route holding a tab index that defaults to 0; SerialName fixes its encoded name.
 */
package app.pelbevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.home.myreport.PelbeVexRoutes.Report")
data class Report(
    val tab: Int = 0
)
