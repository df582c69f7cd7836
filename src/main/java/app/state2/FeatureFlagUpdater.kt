/*
 * Writes flag overrides to the repository, then invalidates the dashboard cache, reporting the
 * outcome as a Result instead of throwing; applyFlagUpdates routes each flag by localOnly to the
 * local or remote store.
 */
package app.state2

import app.dashboard.DashboardCacheAppService
import com.dalmefen.phoenix.domain.featureflags.FeatureFlag
import com.dalmefen.phoenix.domain.featureflags.FeatureFlagRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeatureFlagUpdater(
    private val featureFlagRepository: FeatureFlagRepository,
    private val dashboardCacheAppService: DashboardCacheAppService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun updateFlags(
        flags: Map<FeatureFlag, Boolean>
    ) = withContext(dispatcher) {
        try {
            applyFlagUpdates(
                flagUpdates = flags
            )
            // Reached only if both updates returned, so a failed update leaves the cache untouched
            // and yields Result.failure.
            dashboardCacheAppService.invalidate()
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    // Splits the updates into local-only and remote flags, keyed by the flag's class name
    fun applyFlagUpdates(
        flagUpdates: Map<FeatureFlag, Boolean>
    ) {
        val localFlags = flagUpdates.filter { flag -> flag.key.localOnly }
            .mapKeys { it.key::class.simpleName!! }

        val remoteFlags = flagUpdates.filterNot { flag -> flag.key.localOnly }
            .mapKeys { it.key::class.simpleName!! }

        // Empty groups are skipped, so an empty map calls neither store.
        if (localFlags.isNotEmpty()) {
            featureFlagRepository.updateLocalFlags(localFlags)
        }
        if (remoteFlags.isNotEmpty()) {
            featureFlagRepository.updateRemoteFlags(remoteFlags)
        }
    }
}
