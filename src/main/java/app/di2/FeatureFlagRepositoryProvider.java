package app.di2;

import app.callbacks.ToggleListener;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;

public abstract class FeatureFlagRepositoryProvider implements kv.e_2 {

    /**
     * The repository is built over a ToggleListener. ConfigProvider creates one from appContext
     * through FeatureFlagModule.
     */
    public static FeatureFlagRepository provide(FeatureFlagModule instance,
            ToggleListener featureFlagStore) {
        return (FeatureFlagRepository) kv.d_2.c(
                instance.provideFeatureFlagRepository(featureFlagStore));
    }
}
