/*
 * Exposes the repository's full flag set as a cold LoadState flow, with getAllFlags run on the
 * injected dispatcher through flowOn rather than on the collector's context.
 */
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
     * Emits one value and completes: the flags in Loaded, or Error if getAllFlags
     * throws.
     */
    fun observeFeatureFlags(): Flow<LoadState> = flow {
        try {
            // Called again on every collection, so each collector reads the flags afresh.
            val flags = featureFlagRepository.getAllFlags()
            emit(LoadState.Loaded(flags))
        } catch (throwable: Throwable) {
            emit(LoadState.Error(throwable))
        }
    }.flowOn(dispatcher)
}
