/*
 * Supplies DownloadManager2 by passing the coroutine dispatcher to
 * WebBrowserModule.provideDownloadManager, then null-checking the returned object and casting it.
 */
package app.di2;

import com.dalmefen.phoenix.webbrowser.download.DownloadManager2;

public abstract class DownloadProviders implements dagger.internal.Factory {
   public static DownloadManager2 provideDownloadManager(WebBrowserModule module, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
      return (DownloadManager2)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDownloadManager(dispatcher));
   }
}
