/*
 * Fetches record 30 from the Requester and wraps a success in JalleTecResult. On failure, the two
 * app-service exceptions become their use-case counterparts, built from the original error. Any
 * other throwable passes through unchanged.
 */
package app.home.summary

import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceNetworkException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecAppServiceServiceException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecNetworkException
import com.dalmefen.phoenix.garrinor.usecase.JalleTecServiceException

class JalleTecUseCase(
    private val service: Requester,
) {
    suspend operator fun invoke(): Result<JalleTecResult> {
        // Only failures carried inside the Result are remapped. Anything fetchById throws directly
        // propagates to the caller.
        return service.fetchById(30).fold(
            onSuccess = { Result.success(JalleTecResult(it)) },
            onFailure = { error ->
                Result.failure(
                    when (error) {
                        is JalleTecAppServiceNetworkException -> JalleTecNetworkException(error)
                        is JalleTecAppServiceServiceException -> JalleTecServiceException(error)
                        else -> error
                    },
                )
            },
        )
    }
}
