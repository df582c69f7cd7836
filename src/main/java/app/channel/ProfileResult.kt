package app.channel

/**
 * The outcome of a profile fetch: the profile's email, or no profile.
 */
sealed class ProfileResult {
    data class ProfileFound(val userEmail: String) : ProfileResult()
    object ProfileMissing : ProfileResult()
}
