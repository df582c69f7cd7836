/*
 * Gives a cipher set up for encryption with the existing biometric key, run on the injected
 * dispatcher, and turns any throwable from the key lookup, cipher creation or init into a failed
 * Result through toCipherException.
 */
package biometrics.crypto

import app.ui.renderer.ContentRenderer
import com.dalmefen.phoenix.biometrics.domain.toCipherException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.crypto.Cipher

internal class BiometricsKeyUseCaseImpl(
    private val biometricsRepository: ContentRenderer,
    private val dispatcher: CoroutineDispatcher
) : BiometricsKeyUseCase {

    override suspend fun execute(): Result<Cipher> = withContext(dispatcher) {
        try {
            // The key comes from renderEmpty; a failed lookup throws here and is mapped like init
            // errors.
            val key = biometricsRepository.renderEmpty().getOrThrow()
            val cipher = biometricsRepository.renderFooter()

            // Always encrypt mode, and the cipher comes back already initialised, so callers need
            // no further init.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            Result.success(cipher)
        } catch (throwable: Throwable) {
            Result.failure(throwable.toCipherException())
        }
    }
}
