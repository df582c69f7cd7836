/*
 * Runs the renderer's renderBody step on the given dispatcher and reports the outcome as
 * Result<Unit>, mapping any failure through toCipherException.
 */
package biometrics.crypto

import app.ui.renderer.ContentRenderer
import biometrics.DeleteBiometricsKeyUseCase
import com.dalmefen.phoenix.biometrics.domain.toCipherException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class BiometricsSetupUseCaseImpl(
    private val biometricsRepository: ContentRenderer,
    private val dispatcher: CoroutineDispatcher
) : DeleteBiometricsKeyUseCase {

    override suspend fun execute(): Result<Unit> = withContext(dispatcher) {
        try {
            // The value inside a successful Result is dropped; callers only learn success or
            // failure.
            biometricsRepository.renderBody().getOrThrow()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable.toCipherException())
        }
    }
}
