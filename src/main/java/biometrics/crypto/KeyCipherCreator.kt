package biometrics.crypto

import app.ui.renderer.ContentRenderer
import com.dalmefen.phoenix.biometrics.domain.CipherExceptionMapper
import iw.CoroutineDispatchers
import coroutines.withContext
import javax.crypto.Cipher

internal class KeyCipherCreator(
    private val biometricsRepository: ContentRenderer,
    private val dispatcher: CoroutineDispatchers
) : BiometricsKeyUseCase {

    override suspend fun createCipher(): Result<Cipher> = withContext(dispatcher) {
        try {
            // The key comes from renderEmpty; a failed lookup throws here and is mapped like init
            // errors.
            val key = biometricsRepository.renderEmpty().getOrThrow()
            val cipher = biometricsRepository.renderFooter()

            cipher.init(Cipher.ENCRYPT_MODE, key)
            Result.success(cipher)
        } catch (throwable: Throwable) {
            Result.failure(CipherExceptionMapper.toCipherException(throwable))
        }
    }
}
