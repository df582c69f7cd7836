package tasks

/**
 * Loads the device fingerprint (the "black box" string) sent with identify and device-link calls.
 * (Kotlin form of ProfileLoader.java, whose continuation-taking method is this suspend fun.)
 */
interface ProfileLoader {
    suspend fun loadProfile(): String
}
