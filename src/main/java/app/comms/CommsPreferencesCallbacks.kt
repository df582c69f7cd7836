package app.comms

import com.dalmefen.phoenix.domain.commspreferences.CommsPreferencesGroup

/**
 * Every operation returns nothing and reports its outcome only through the callback it is given.
 */
interface CommsPreferencesCallbacks {
    fun updateGroup(prefs: CommsPreferencesGroup, callback: (SetCommsPreferencesResponse) -> Unit)
    fun updateAll(callback: (FetchResponse) -> Unit)
    fun setEmailOptIn(value: Boolean, callback: (SetCommsPreferencesResponse) -> Unit)
    fun setSmsOptIn(value: Boolean, callback: (SetCommsPreferencesResponse) -> Unit)
}
