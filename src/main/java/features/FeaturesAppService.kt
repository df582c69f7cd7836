package features

/**
 * Whether the user has been through the app's onboarding, kept on the backend.
 */
interface FeaturesAppService {
    suspend fun isOnboarded(): Boolean

    fun markOnboarded()
}
