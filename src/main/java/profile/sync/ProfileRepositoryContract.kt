package profile.sync

interface ProfileRepositoryContract {

    /**
     * The defaults allow a plain call without online lookup, with a callback that ignores events.
     */
    fun fetchProfile(allowOnlineLookup: Boolean = false, completion: ((ProfileEvent) -> Unit) = {})

    // callback is for website response status
    fun refreshProfile(completion: (ProfileState) -> Unit)
}
