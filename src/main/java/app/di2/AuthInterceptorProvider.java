/*
 * Creates a BiometricsKeyUseCase through BiometricsModule.provideBiometricsKeyUseCase from a
 * ContentRenderer and an IO coroutine dispatcher.
 */
package app.di2;

import biometrics.crypto.BiometricsKeyUseCase;
import app.ui.renderer.ContentRenderer;

public abstract class AuthInterceptorProvider implements dagger.internal.Factory {

    public static BiometricsKeyUseCase provide(BiometricsModule instance,
            ContentRenderer contentRenderer, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Arguments pass straight through in the same order; a null module result throws
        // NullPointerException.
        return (BiometricsKeyUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBiometricsKeyUseCase(contentRenderer, ioDispatcher));
    }
}
