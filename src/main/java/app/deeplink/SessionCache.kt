package app.deeplink

/**
 * Holds the deep link session (its parameters and the time they were stored) as one JSON string.
 */
interface SessionCache {
    fun save(json: String)
    fun clear()
    fun load(): String?
}

/** The SharedPreferences-backed session cache. */
typealias SessionCacheImpl = PrefsSessionCache
