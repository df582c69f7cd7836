/*
 * Binds ConfigAppService to the AppComponent's formRepository and passes that existing object
 * through unchanged.
 */
package app.di2

import app.config.ConfigAppService
import com.dalmefen.phoenix.AppComponent

class ConfigModule {
    fun provideConfigAppService(serviceLocator: AppComponent): ConfigAppService {
        return serviceLocator.formRepository
    }
}
