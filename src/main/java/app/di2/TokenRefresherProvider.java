package app.di2;

import app.ui.renderer.ContentRenderer;

public abstract class TokenRefresherProvider implements kv.e_2 {

    /**
     * The other BiometricsModule providers in this package take a ContentRenderer as an input.
     */
    public static ContentRenderer provide(BiometricsModule instance,
            iw.h0_2 ioDispatcher) {
        return (ContentRenderer) kv.d_2.c(
                instance.provideBiometricsRepository(ioDispatcher));
    }
}
