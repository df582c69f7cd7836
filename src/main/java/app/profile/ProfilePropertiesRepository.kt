package app.profile

import kotlin.coroutines.suspendCoroutine
import profile.sync.ProfileRepositoryContract

internal class ProfilePropertiesRepository(
    private val profileAppService: ProfileRepositoryContract
) : GetProfileAddresses {

    override suspend fun fetchProperties(): List<Any?>? {
        // Suspends until refreshProfile calls the callback, which must resume this continuation
        // exactly once.
        return suspendCoroutine { continuation ->
            profileAppService.refreshProfile(
                completion = PropertiesCallback(continuation)
            )
        }
    }
}
