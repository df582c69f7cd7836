package app.profile

import kotlin.coroutines.suspendCoroutine
import profile.sync.ProfileRepositoryContract

internal class ProfileFullNameRepository(
    private val profileAppService: ProfileRepositoryContract
) : FingerprintRepository {

    override suspend fun fetchFullName(): ProfileFullName {
        // Suspends until fetchProfile calls the callback, which must resume this continuation
        // exactly once.
        return suspendCoroutine { continuation ->
            profileAppService.fetchProfile(
                completion = FullNameCallback(continuation)
            )
        }
    }
}
