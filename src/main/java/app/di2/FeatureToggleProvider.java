/*
 * Creates a FeatureFlagFlow through UseCaseModule.provideFeatureFlagUseCase from the app component
 * and the FeatureFlagRepository.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import app.state2.FeatureFlagFlow;

public abstract class FeatureToggleProvider implements dagger.internal.Factory {

    public static FeatureFlagFlow provide(UseCaseModule instance, AppComponent appComponent,
            FeatureFlagRepository featureFlagRepository) {
        // The component goes first, then the repository; a null module result raises
        // NullPointerException rather than being returned.
        return (FeatureFlagFlow) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideFeatureFlagUseCase(appComponent, featureFlagRepository));
    }
}
