package app.di2;

import com.dalmefen.phoenix.AppComponent;

import app.quavinor.QuaviNorLoader;

public abstract class MappingProviders implements kv.e_2 {
   /**
    * Delegates to provideCreditAccountsSource; the cast throws unless the result is a
    * QuaviNorLoader.
    */
   public static QuaviNorLoader provideQuaviNorLoader(UseCaseModule module, AppComponent appComponent) {
      return (QuaviNorLoader)kv.d_2.c(module.provideCreditAccountsSource(appComponent));
   }
}
