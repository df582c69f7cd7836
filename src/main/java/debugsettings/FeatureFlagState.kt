/*
 * Holds each feature flag's on or off value, starting from an empty map.
 */
package debugsettings

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag

data class FeatureFlagState(
    val flags: Map<FeatureFlag, Boolean> = mapOf(),
)
