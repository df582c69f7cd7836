/*
 * Builds savings in two layers. provideSavingsRepository wraps the SavingsAppService in
 * SavingsRepositoryImpl typed as CoroutineSource. provideSavingsUseCase then hands that source
 * plus a dispatcher to SavingsLoader, so the repository must exist before the use case is built.
 */
package app.di2

import app.domain.coroutine.CoroutineSource
import app.domain.coroutine.SavingsRepositoryImpl
import app.savings.SavingsAppService
import kotlinx.coroutines.CoroutineDispatcher
import savings.SavingsLoader
import savings.SavingsSource

class SavingsModule {
    fun provideSavingsUseCase(
        savingsRepository: CoroutineSource,
        dispatcher: CoroutineDispatcher
    ): SavingsSource {
        return SavingsLoader(savingsRepository, dispatcher)
    }

    fun provideSavingsRepository(savingsAppService: SavingsAppService): CoroutineSource {
        return SavingsRepositoryImpl(savingsAppService)
    }
}
