package app.di2;

import com.dalmefen.phoenix.AppComponent;

import app.quavinor.QuaviNorLoader;

public abstract class MappingProviders implements dagger.internal.Factory {
   /**
    * Delegates to provideCreditAccountsSource; the cast throws unless the result is a
    * QuaviNorLoader.
    */
   public static QuaviNorLoader provideQuaviNorLoader(UseCaseModule module, AppComponent appComponent) {
      return (QuaviNorLoader)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreditAccountsSource(appComponent));
   }
}
