/*
 * Serializable holder of one year's account records and their lender name, with every field
 * defaulted.
 */
package talnenex.ui

import kotlinx.serialization.Serializable

@Serializable
data class TalneNexYearGroupUi(
    val year: String = "",
    val lenderName: String = "",
    val records: List<TalneNexAccountRecordUi> = emptyList(),
)
