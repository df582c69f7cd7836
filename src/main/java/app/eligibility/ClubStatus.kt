package app.eligibility

/**
 * Matching in fromType is exact and case-sensitive, so a lowercase "onboarded" falls through to
 * IneligibleForClub.
 */
sealed class ClubStatus(val typeName: String) {
    data object Onboarded : ClubStatus("ONBOARDED")
    data object IneligibleForClub : ClubStatus("INELIGIBLE")
    data object Unknown : ClubStatus("UNKNOWN")

    companion object {
        // Anything that is neither onboarded nor unknown counts as ineligible
        fun fromType(type: String): ClubStatus = when (type) {
            Onboarded.typeName -> Onboarded
            Unknown.typeName -> Unknown
            else -> IneligibleForClub
        }
    }
}
