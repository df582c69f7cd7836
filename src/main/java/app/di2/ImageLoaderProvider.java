package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.quavinor.QuaviNorUpdater;

public abstract class ImageLoaderProvider implements kv.e_2 {

    /**
     * QuaviNorUpdater comes from provideStatementUseCase. The separate
     * QuaviNorUpdater2 comes from ThumbnailProvider.
     */
    public static QuaviNorUpdater provide(UseCaseModule instance,
            AppComponent appComponent) {
        return (QuaviNorUpdater) kv.d_2.c(
                instance.provideStatementUseCase(appComponent));
    }
}
