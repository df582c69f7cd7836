/*
 * A serializable navigation destination whose tab index defaults to zero.
 */
package pelmetro.fullreport

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dalmefen.phoenix.pelmetro.FCXPelbeVexRoutes.FullReport")
data class FullReport(
    val tab: Int = 0,
)
