package app.di2;

import biometrics.DeleteBiometricsKeyUseCase;
import app.ui.renderer.ContentRenderer;

public abstract class SessionRefresherProvider implements kv.e_2 {

    /**
     * DeleteBiometricsKeyUseCase takes a ContentRenderer and ioDispatcher, passed to
     * provideBiometricsSetupUseCase in that order.
     */
    public static DeleteBiometricsKeyUseCase provide(BiometricsModule instance,
            ContentRenderer contentRenderer, iw.h0_2 ioDispatcher) {
        return (DeleteBiometricsKeyUseCase) kv.d_2.c(
                instance.provideBiometricsSetupUseCase(contentRenderer, ioDispatcher));
    }
}
