package profile.sync

interface ProfileRepositoryContract {

    /**
     * The defaults allow a plain call without refresh, with a callback that ignores events.
     */
    fun getProfile(refresh: Boolean = false, callback: ((ProfileEvent) -> Unit) = {})

    // callback is for website response status
    fun refreshProfile(callback: (ProfileEvent) -> Unit)
}
