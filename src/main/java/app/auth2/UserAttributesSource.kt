package app.auth2

import com.amplifyframework.auth.AuthUserAttribute

/**
 * The signed-in user's Cognito attributes.
 */
interface UserAttributesSource {
    suspend fun fetchUserAttributes(): List<AuthUserAttribute>
}
