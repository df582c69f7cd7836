/*
 * Produces a BiometricsAuthUseCase with BiometricsModule.provideBiometricsAuthUseCase from a
 * ContentRenderer and an IO dispatcher.
 */
package app.di2;

import biometrics.crypto.BiometricsAuthUseCase;
import app.ui.renderer.ContentRenderer;

public abstract class HeaderInterceptorProvider implements dagger.internal.Factory {

    public static BiometricsAuthUseCase provide(BiometricsModule instance,
            ContentRenderer contentRenderer, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // The ContentRenderer is the type TokenRefresherProvider returns; null from the module
        // throws NullPointerException.
        return (BiometricsAuthUseCase) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBiometricsAuthUseCase(contentRenderer, ioDispatcher));
    }
}
