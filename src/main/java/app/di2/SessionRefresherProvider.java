/*
 * Produces a DeleteBiometricsKeyUseCase through BiometricsModule.provideBiometricsSetupUseCase
 * from a ContentRenderer and an IO dispatcher.
 */
package app.di2;

import biometrics.DeleteBiometricsKeyUseCase;
import app.ui.renderer.ContentRenderer;

public abstract class SessionRefresherProvider implements dagger.internal.Factory {

    public static DeleteBiometricsKeyUseCase provide(BiometricsModule instance,
            ContentRenderer contentRenderer, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Renderer first, dispatcher second, as for the other biometrics helpers; a null result
        // throws NullPointerException.
        return (DeleteBiometricsKeyUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBiometricsSetupUseCase(contentRenderer, ioDispatcher));
    }
}
