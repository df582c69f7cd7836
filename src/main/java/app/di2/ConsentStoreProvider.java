package app.di2;

import app.download.FileDownloader;

public abstract class ConsentStoreProvider implements kv.e_2 {

    /**
     * Builds the FileDownloader through provideDownloadRepository, using the given
     * coroutineDispatchers.
     */
    public static FileDownloader provide(WebBrowserModule instance,
            iw.h0_2 coroutineDispatchers) {
        return (FileDownloader) kv.d_2.c(
                instance.provideDownloadRepository(coroutineDispatchers));
    }
}
