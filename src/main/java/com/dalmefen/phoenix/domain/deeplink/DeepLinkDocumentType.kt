/*
 * Maps a document type string, compared after lowercasing, to one of three entries, or null if
 * none match.
 */
package com.dalmefen.phoenix.domain.deeplink

enum class DeepLinkDocumentType(
    val value: String
) {
    Insurance("vehicleinsurance"),
    Mot("mottest"),
    Tax("vehicletax");

    companion object {
        fun fromValue(value: String): DeepLinkDocumentType? {
            // Lowercasing first means "MOTTEST" still resolves to Mot.
            val lowercase = value.lowercase()
            return when (lowercase) {
                Insurance.value -> { Insurance }
                Mot.value -> { Mot }
                Tax.value -> { Tax }
                else -> { null }
            }
        }
    }
}
