/*
 * Builds the biometrics objects around one shared object: provideBiometricsRepository makes a
 * BiometricsRepositoryImpl typed as ContentRenderer. Each of the three use-case providers takes
 * that ContentRenderer plus a CoroutineDispatcher. The ContentRenderer must therefore be provided
 * before any of them.
 */
package app.di2

import app.ui.renderer.ContentRenderer
import biometrics.DeleteBiometricsKeyUseCase
import biometrics.crypto.BiometricsAuthUseCase
import biometrics.crypto.BiometricsAuthUseCaseImpl
import biometrics.crypto.BiometricsKeyUseCase
import biometrics.crypto.BiometricsKeyUseCaseImpl
import biometrics.crypto.BiometricsSetupUseCaseImpl
import com.dalmefen.phoenix.biometrics.data.BiometricsRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

class BiometricsModule {
    fun provideBiometricsRepository(dispatcher: CoroutineDispatcher): ContentRenderer {
        return BiometricsRepositoryImpl(dispatcher)
    }

    /**
     * BiometricsSetupUseCaseImpl is returned under the DeleteBiometricsKeyUseCase type, which is
     * the type ServiceLocatorModule asks for.
     */
    fun provideBiometricsSetupUseCase(biometricsRepository: ContentRenderer, dispatcher: CoroutineDispatcher): DeleteBiometricsKeyUseCase {
        return BiometricsSetupUseCaseImpl(biometricsRepository, dispatcher)
    }

    fun provideBiometricsKeyUseCase(biometricsRepository: ContentRenderer, dispatcher: CoroutineDispatcher): BiometricsKeyUseCase {
        return BiometricsKeyUseCaseImpl(biometricsRepository, dispatcher)
    }

    fun provideBiometricsAuthUseCase(biometricsRepository: ContentRenderer, dispatcher: CoroutineDispatcher): BiometricsAuthUseCase {
        return BiometricsAuthUseCaseImpl(biometricsRepository, dispatcher)
    }
}
