package app.eligibility

/**
 * Matching in fromSscStatus is exact and case-sensitive, so a lowercase "onboarded" falls through to
 * IneligibleForClub.
 */
sealed class ClubStatus(val typeName: String) {
    data object OnboardedClub : ClubStatus("ONBOARDED")
    data object IneligibleForClub : ClubStatus("INELIGIBLE")
    data object UnknownClub : ClubStatus("UNKNOWN")

    companion object factory {
        // Anything that is neither onboarded nor unknown counts as ineligible
        fun fromSscStatus(type: String): ClubStatus = when (type) {
            OnboardedClub.typeName -> OnboardedClub
            UnknownClub.typeName -> UnknownClub
            else -> IneligibleForClub
        }
    }
}
