/*
 * Answers every flag check by handing it straight to the injected FeatureFlagRepository, adding no
 * logic of its own.
 */
package com.dalmefen.phoenix.domain.featureflags

class IsFeatureEnabledUseCaseImpl(
    private val featureFlagRepository: FeatureFlagRepository
) : IsFeatureEnabledUseCase {
    override fun invoke(flag: FeatureFlag): Boolean {
        return featureFlagRepository.isEnabled(flag)
    }
}
