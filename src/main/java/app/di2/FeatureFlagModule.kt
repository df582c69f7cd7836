/*
 * Chains the feature-flag layers: a SharedPreferences-backed ToggleListener feeds
 * FeatureFlagRepositoryImpl, which in turn feeds FeatureFlagAppServiceImpl exposed as
 * VisibilityCheck. Each provider needs the previous layer's output, so the store is built first.
 */
package app.di2

import android.content.Context
import app.callbacks.FeatureFlagAppServiceImpl
import app.callbacks.FeatureFlagRepositoryImpl
import app.callbacks.SharedPreferencesFlagStore
import app.callbacks.ToggleListener
import app.callbacks.VisibilityCheck
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository

class FeatureFlagModule {
    fun provideFeatureFlagAppService(featureFlagRepository: FeatureFlagRepository): VisibilityCheck {
        return FeatureFlagAppServiceImpl(featureFlagRepository)
    }

    fun provideFeatureFlagRepository(featureFlagStore: ToggleListener): FeatureFlagRepository {
        return FeatureFlagRepositoryImpl(featureFlagStore)
    }

    fun provideFeatureFlagStore(context: Context): ToggleListener {
        // A fixed, private preferences file name means every store made from the same Context
        // reads the same flags.
        val sharedPreferences = context.getSharedPreferences("feature_flags_store", Context.MODE_PRIVATE)
        return SharedPreferencesFlagStore(sharedPreferences)
    }
}
