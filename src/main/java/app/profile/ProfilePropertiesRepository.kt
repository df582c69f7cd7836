/*
 * Suspends fetch until refreshProfile calls PropertiesCallback, which resumes with the loaded
 * profile's addresses or an empty list; if no callback comes, fetch never returns.
 */
package app.profile

import com.dalmefen.phoenix.domain.address.Address
import kotlin.coroutines.suspendCoroutine
import profile.sync.ProfileRepositoryContract

internal class ProfilePropertiesRepository(
    private val profileAppService: ProfileRepositoryContract
) : GetProfileAddresses {

    override suspend fun fetch(): List<Address> {
        return suspendCoroutine { continuation ->
            profileAppService.refreshProfile(
                completion = PropertiesCallback(continuation)
            )
        }
    }
}
