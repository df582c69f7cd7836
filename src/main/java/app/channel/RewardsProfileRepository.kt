/*
 * Exposes the user's profile as a cold flow. Each time the flow is collected, it waits for one
 * callback from UsersDetailsAppService and emits a single ProfileResult, then completes.
 */
package app.channel

import accountsettings.AccountSettingsUtils
import accountsettings.UserDetailsSuccess
import accountsettings.UsersDetailsAppService
import app.channel.ProfileResult.ProfileFound
import app.channel.ProfileResult.ProfileMissing
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RewardsProfileRepository(
    private val usersDetailsAppService: UsersDetailsAppService
): ProfileRepository {
    override fun getProfile(): Flow<ProfileResult> = flow {
        // Suspends until observe calls back. Only the first value is used, and a second callback
        // on the same continuation makes resume throw IllegalStateException.
        val response = suspendCoroutine<AccountSettingsUtils> { cont ->
            usersDetailsAppService.observe(cont::resume)
        }
        // Only UserDetailsSuccess yields a profile carrying its email; every other
        // AccountSettingsUtils result becomes ProfileMissing.
        val result =  when(response) {
            is UserDetailsSuccess -> {
                ProfileFound(
                    userEmail = response.details.email
                )
            }
            else -> {
                ProfileMissing
            }
        }
        emit(result)
    }
}
