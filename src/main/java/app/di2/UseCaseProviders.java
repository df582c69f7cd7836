package app.di2;

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository;
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCase;

public abstract class UseCaseProviders implements kv.e_2 {
   /**
    * The repository is passed to the module unchanged. The cast throws unless the result is an
    * IsFeatureEnabledUseCase.
    */
   public static IsFeatureEnabledUseCase provideFeatureEnabledUseCase(IsFeatureEnabledModule module, FeatureFlagRepository repository) {
      return (IsFeatureEnabledUseCase)kv.d_2.c(module.provideIsFeatureEnabledUseCase(repository));
   }
}
