/*
 * Returns the AppRestartService that AppModule.provideSharedPreferencesAppService builds from the
 * Application; a null result raises NullPointerException via checkNotNullFromProvides.
 */
package app.di3;

import android.app.Application;

import app.platform.AppRestartService;

public abstract class ExecutorFactory implements dagger.internal.Factory {
  /**
   * Proxies {@link AppModule#provideSharedPreferencesAppService(Application)}.
   */
  public static AppRestartService provideExecutor(AppModule instance, Application app) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesAppService(app));
  }
}
