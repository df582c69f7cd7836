/*
 * Builds a FeatureFlagRepository via FeatureFlagModule.provideFeatureFlagRepository from a
 * ToggleListener named featureFlagStore.
 */
package app.di2;

import app.callbacks.ToggleListener;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;

public abstract class FeatureFlagRepositoryProvider implements dagger.internal.Factory {

    public static FeatureFlagRepository provide(FeatureFlagModule instance,
            ToggleListener featureFlagStore) {
        // The ToggleListener type matches what ConfigProvider returns; a null module result throws
        // NullPointerException.
        return (FeatureFlagRepository) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideFeatureFlagRepository(featureFlagStore));
    }
}
