/*
 * Builds a FileDownloader with WebBrowserModule.provideDownloadRepository from a
 * CoroutineDispatcher.
 */
package app.di2;

import app.download.FileDownloader;

public abstract class ConsentStoreProvider implements dagger.internal.Factory {

    public static FileDownloader provide(WebBrowserModule instance,
            kotlinx.coroutines.CoroutineDispatcher coroutineDispatchers) {
        // The dispatcher passes through; null from the module raises NullPointerException.
        return (FileDownloader) dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideDownloadRepository(coroutineDispatchers));
    }
}
