/*
 * Wraps a FeatureFlagRepository in IsFeatureEnabledUseCaseImpl typed as the interface.
 * ServiceLocatorModule and SessionModule ask for the Impl class instead.
 */
package app.di2

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl

class IsFeatureEnabledModule {

    fun provideIsFeatureEnabledUseCase(featureFlagRepository: FeatureFlagRepository): IsFeatureEnabledUseCase {
        return IsFeatureEnabledUseCaseImpl(featureFlagRepository)
    }
}
