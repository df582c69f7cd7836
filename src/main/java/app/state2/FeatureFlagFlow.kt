package app.state2

import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FeatureFlagFlow (
    private val featureFlagRepository: FeatureFlagRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Emits one value and completes: the flags in WalletUnavailable, or WalletError if getAllFlags
     * throws.
     */
    fun observeFeatureFlags(): Flow<IncludedSectionBinding> = flow {
        try {
            val flags = featureFlagRepository.getAllFlags()
            emit(IncludedSectionBinding.WalletUnavailable(flags))
        } catch (throwable: Throwable) {
            emit(IncludedSectionBinding.WalletError(throwable))
        }
    }.flowOn(dispatcher)
}
