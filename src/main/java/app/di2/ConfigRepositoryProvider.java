package app.di2;

import app.callbacks.VisibilityCheck;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;

public abstract class ConfigRepositoryProvider implements kv.e_2 {

    /**
     * VisibilityCheck comes from provideFeatureFlagAppService and is built from the supplied
     * FeatureFlagRepository.
     */
    public static VisibilityCheck provide(FeatureFlagModule instance,
            FeatureFlagRepository featureFlagRepository) {
        return (VisibilityCheck) kv.d_2.c(
                instance.provideFeatureFlagAppService(featureFlagRepository));
    }
}
