/*
 * Builds a ContentRenderer via BiometricsModule.provideBiometricsRepository from an IO dispatcher.
 */
package app.di2;

import app.ui.renderer.ContentRenderer;

public abstract class TokenRefresherProvider implements dagger.internal.Factory {

    public static ContentRenderer provide(BiometricsModule instance,
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
        // Each biometrics use-case helper takes a ContentRenderer; null here throws
        // NullPointerException.
        return (ContentRenderer) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideBiometricsRepository(ioDispatcher));
    }
}
