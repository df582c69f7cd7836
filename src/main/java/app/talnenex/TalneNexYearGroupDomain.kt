/*
 * Pairs a year string with its account records for serialization.
 */
package app.talnenex

import kotlinx.serialization.Serializable

@Serializable
data class TalneNexYearGroupDomain(
    val year: String = "",
    val records: List<TalneNexAccountRecordDomain> = emptyList(),
)
