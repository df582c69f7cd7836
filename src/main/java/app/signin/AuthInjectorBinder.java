/*
 * Static setters that write dependencies straight into an AuthFragment's fields, one setter per
 * field.
 */
package app.signin;

import app.platform.UuidGeneratorService;

import com.dalmefen.phoenix.auth.AuthFragment;
import com.dalmefen.phoenix.domain.featureflags.IsFeatureEnabledUseCaseImpl;

public abstract class AuthInjectorBinder {
   /**
    * Despite the method name, this sets the fragment's uuidGeneratorService field.
    */
   public static void setSignInUseCase(AuthFragment fragment, UuidGeneratorService useCase) {
      fragment.uuidGeneratorService = useCase;
   }

   public static void setFeatureFlagUseCase(AuthFragment fragment, IsFeatureEnabledUseCaseImpl useCase) {
      fragment.isFeatureEnabledUseCase = useCase;
   }
}
