/*
 * Hands Dagger a non-null QuaviNorUpdater, given the UseCaseModule instance and the app component.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.quavinor.QuaviNorUpdater;

public abstract class ImageLoaderProvider implements dagger.internal.Factory {

    /**
     * QuaviNorUpdater comes from provideStatementUseCase. The separate
     * QuaviNorUpdater2 comes from ThumbnailProvider.
     */
    public static QuaviNorUpdater provide(UseCaseModule instance,
            AppComponent appComponent) {
        // Only the app component is forwarded to the module; if the module yields null,
        // checkNotNullFromProvides throws NullPointerException before the cast.
        return (QuaviNorUpdater) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideStatementUseCase(appComponent));
    }
}
