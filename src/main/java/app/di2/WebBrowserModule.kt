/*
 * Supplies the download objects. DownloadManagerImpl, typed as DownloadManager2, is built with the
 * given dispatcher, and SystemFileDownloader, typed as FileDownloader, is built with no arguments.
 */
package app.di2

import app.download.FileDownloader
import app.download.SystemFileDownloader
import com.dalmefen.phoenix.webbrowser.download.DownloadManager2
import com.dalmefen.phoenix.webbrowser.download.DownloadManagerImpl
import kotlinx.coroutines.CoroutineDispatcher

class WebBrowserModule {

    fun provideDownloadManager(dispatcher: CoroutineDispatcher): DownloadManager2 {
        return DownloadManagerImpl(dispatcher)
    }

    fun provideDownloadRepository(dispatcher: CoroutineDispatcher): FileDownloader {
        return SystemFileDownloader()
    }
}
