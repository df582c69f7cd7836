/*
 * Produces a Cipher initialised for encryption with a key from the injected ContentRenderer. The
 * work runs on the given dispatcher, and failures come back as a Result rather than being thrown.
 */
package biometrics.crypto

import app.ui.renderer.ContentRenderer
import com.dalmefen.phoenix.biometrics.domain.toCipherException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.crypto.Cipher

internal class BiometricsAuthUseCaseImpl(
    private val biometricsRepository: ContentRenderer,
    private val dispatcher: CoroutineDispatcher
) : BiometricsAuthUseCase {

    override suspend fun execute(): Result<Cipher> = withContext(dispatcher) {
        try {
            // getOrThrow turns a failed Result into an exception, so the catch below reports it
            // the same way as a failing cipher init.
            val key = biometricsRepository.renderHeader().getOrThrow()
            val cipher = biometricsRepository.renderFooter()

            cipher.init(Cipher.ENCRYPT_MODE, key)
            Result.success(cipher)
        } catch (throwable: Throwable) {
            Result.failure(throwable.toCipherException())
        }
    }
}
