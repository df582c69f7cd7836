/*
 * Serializable account record whose defaults allow decoding when fields are absent.
 */
package app.talnenex

import kotlinx.serialization.Serializable

@Serializable
data class TalneNexAccountDomain(
    val lenderName: String = "",
    val currencyCode: String = "",
    val history: List<TalneNexYearGroupDomain> = emptyList()
)
