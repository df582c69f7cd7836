package accountsettings

/** Fetches the user's account details once per call and reports the outcome to the listener. */
interface ResultObserver {
    fun observe(listener: (AccountSettingsUtils) -> Unit)
}

typealias UsersDetailsAppService = ResultObserver
