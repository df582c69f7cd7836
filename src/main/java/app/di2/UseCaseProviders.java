/*
 * Supplies IsFeatureEnabledUseCase from IsFeatureEnabledModule.provideIsFeatureEnabledUseCase
 * given a FeatureFlagRepository; a null result throws NullPointerException, and the cast throws on
 * any other type.
 */
package app.di2;

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase;

public abstract class UseCaseProviders implements dagger.internal.Factory {
   public static IsFeatureEnabledUseCase provideFeatureEnabledUseCase(IsFeatureEnabledModule module, FeatureFlagRepository repository) {
      return (IsFeatureEnabledUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIsFeatureEnabledUseCase(repository));
   }
}
