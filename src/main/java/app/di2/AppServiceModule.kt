/*
 * Returns the AppComponent's existing environmentSelector as the EnvironmentSelector binding and
 * creates nothing new.
 */
package app.di2

import app.platform.EnvironmentSelector
import com.dalmefen.phoenix.AppComponent

class AppServiceModule {
    fun provideAppService(serviceLocator: AppComponent): EnvironmentSelector {
        return serviceLocator.environmentSelector
    }
}
