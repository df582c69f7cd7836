package features

/**
 * Whether the user has been through the app's onboarding, kept on the backend.
 */
interface FeaturesAppService {
    suspend fun isOnboarded(): Boolean

    fun markOnboarded()

    /** The same as [isOnboarded]: the sign-in flow's name. */
    suspend fun isEnabled(): Boolean = isOnboarded()

    /** The same as [markOnboarded]: the sign-in flow's name. */
    fun disable() = markOnboarded()
}
