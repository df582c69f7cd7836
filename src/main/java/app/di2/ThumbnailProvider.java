/*
 * Hands Dagger a non-null QuaviNorUpdater2, a different type from the QuaviNorUpdater that
 * ImageLoaderProvider returns.
 */
package app.di2;

import com.dalmefen.phoenix.AppComponent;
import app.quavinor.QuaviNorUpdater2;

public abstract class ThumbnailProvider implements dagger.internal.Factory {

    /**
     * QuaviNorUpdater2 is produced by provideTransactionUseCase from the app component
     * alone.
     */
    public static QuaviNorUpdater2 provide(UseCaseModule instance,
            AppComponent appComponent) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, and
        // the cast narrows the checked value to QuaviNorUpdater2.
        return (QuaviNorUpdater2) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideTransactionUseCase(appComponent));
    }
}
