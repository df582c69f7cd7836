/*
 * Builds a VisibilityCheck from a FeatureFlagRepository by calling
 * FeatureFlagModule.provideFeatureFlagAppService.
 */
package app.di2;

import app.callbacks.VisibilityCheck;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;

public abstract class ConfigRepositoryProvider implements dagger.internal.Factory {

    public static VisibilityCheck provide(FeatureFlagModule instance,
            FeatureFlagRepository featureFlagRepository) {
        // The repository is forwarded unchanged; a null module result throws NullPointerException
        // before the cast.
        return (VisibilityCheck) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideFeatureFlagAppService(featureFlagRepository));
    }
}
