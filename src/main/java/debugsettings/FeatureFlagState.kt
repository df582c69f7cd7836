package debugsettings

/**
 * Defaults to an empty map; a flag without an entry reads as null.
 */
data class FeatureFlagState(
    val flags: Map<FeatureFlag, Boolean> = mapOf(),
)
