/*
 * Answers visibility checks by asking the feature flag repository each time, so the result changes
 * whenever the stored flag value is updated.
 */
package app.callbacks

import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository

internal class FeatureFlagAppServiceImpl(private val featureFlagRepository: FeatureFlagRepository) : VisibilityCheck {

    /**
     * Visibility follows the PelbeVexEnabled flag alone.
     */
    override fun isVisible(): Boolean {
        return featureFlagRepository.isEnabled(FeatureFlag.PelbeVexEnabled)
    }
}
