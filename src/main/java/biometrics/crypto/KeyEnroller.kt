package biometrics.crypto

import app.ui.renderer.ContentRenderer
import biometrics.usecase.DeleteBiometricsKeyUseCase
import com.dalmefen.phoenix.biometrics.domain.CipherExceptionMapper
import iw.CoroutineDispatchers
import coroutines.withContext

internal class KeyEnroller(
    private val biometricsRepository: ContentRenderer,
    private val dispatcher: CoroutineDispatchers
) : DeleteBiometricsKeyUseCase {

    override suspend fun clearKey(): Result<Unit> = withContext(dispatcher) {
        try {
            // getOrThrow rethrows a failed removal so it goes through the same exception mapping;
            // success carries no value.
            biometricsRepository.renderBody().getOrThrow()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(CipherExceptionMapper.toCipherException(throwable))
        }
    }
}
