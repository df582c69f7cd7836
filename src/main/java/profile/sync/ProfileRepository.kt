/*
 * Serves the profile cache-first. fetchProfile reports the stored profile, or ProfileUnavailable,
 * at once, then always asks the service and saves any profile it gets. The caller hears from the
 * network only when nothing was cached and allowOnlineLookup is true. refreshProfile skips the
 * cache and reports every outcome as a ProfileState. Web profiles are converted with
 * webProfileToAppProfile before saving.
 */
package profile.sync

import com.dalmefen.phoenix.app.domain.profile.webProfileToAppProfile
import kotlin.jvm.internal.Ref

/** Serves the profile from the local [store] and updates it from the [service]. */
class ProfileRepository(
    private val service: ProfileService,
    private val store: ProfileStore
) : ProfileRepositoryContract {

    override fun fetchProfile(allowOnlineLookup: Boolean, completion: ((ProfileEvent) -> Unit)) {
        val refresh = allowOnlineLookup
        val callback = completion
        // A mutable holder carries the cache result into the asynchronous service callback.
        val hasCachedProfile = Ref.BooleanRef()
        hasCachedProfile.element = true
        store.load().let {
            if (it != null) {
                callback(ProfileSuccess(it))
            } else {
                hasCachedProfile.element = false
                callback(ProfileUnavailable)
            }
        }

        // The request runs even when allowOnlineLookup is false; a successful result is then saved
        // without notifying the caller.
        service.getProfile {
            handleWebResponseWithCallback(hasCachedProfile, refresh, callback, this, it)
        }
    }

    private fun handleWebResponseWithCallback(
        hasCachedProfile: Ref.BooleanRef,
        refresh: Boolean,
        callback: (ProfileEvent) -> Unit,
        repository: ProfileRepository,
        it: ProfileResponse
    ) {
        when (it) {
            is ProfileResponseSuccess -> {
                webProfileToAppProfile(it.profile).run {
                    repository.store.save(this)
                    // Example: empty cache and allowOnlineLookup true gives ProfileUnavailable,
                    // then ProfileSuccess. With a cached profile, the caller gets only the cached
                    // ProfileSuccess, and the fresh profile is kept for next time.
                    if (!hasCachedProfile.element && refresh) {
                        callback(ProfileSuccess(this))
                    }
                }
            }
            is ProfileResponseNetworkError -> {
                // Network and server errors are reported only to a caller who received
                // ProfileUnavailable and allowed the online lookup.
                if (!hasCachedProfile.element && refresh) {
                    callback(ProfileCacheNetworkError)
                }
            }
            is ProfileResponseError -> {
                if (!hasCachedProfile.element && refresh) {
                    callback(ProfileCacheError)
                }
            }
        }
    }

    /**
     * Bypasses the cache. Every fetch outcome reaches the callback, and a successful profile is
     * saved before ProfileLoaded is sent.
     */
    override fun refreshProfile(completion: (ProfileState) -> Unit) {
        service.getProfile {
            handleWebResponse(completion, this, it)
        }
    }

    private fun handleWebResponse(
        callback: (ProfileState) -> Unit,
        repository: ProfileRepository,
        it: ProfileResponse
    ) {
        when (it) {
            is ProfileResponseSuccess -> {
                webProfileToAppProfile(it.profile).run {
                    // Saving before the callback means a listener that reads the store sees the
                    // new profile.
                    repository.store.save(this)
                    callback(ProfileLoaded(this))
                }
            }
            is ProfileResponseNetworkError -> callback(ProfileNetworkError)
            is ProfileResponseError -> callback(ProfileError)
        }
    }
}
