package app.di2;

import com.dalmefen.phoenix.AppComponent;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import app.state2.FeatureFlagFlow;

public abstract class FeatureToggleProvider implements kv.e_2 {

    /**
     * The FeatureFlagFlow comes from provideFeatureFlagUseCase. The component and the repository
     * are both passed straight through.
     */
    public static FeatureFlagFlow provide(UseCaseModule instance, AppComponent appComponent,
            FeatureFlagRepository featureFlagRepository) {
        return (FeatureFlagFlow) kv.d_2.c(
                instance.provideFeatureFlagUseCase(appComponent, featureFlagRepository));
    }
}
