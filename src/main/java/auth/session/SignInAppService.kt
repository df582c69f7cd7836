package auth.session

import android.app.Activity

/** Signs the user in and out and tells whether a session is held. */
interface SignInAppService {

    suspend fun signIn(identifier: String, secret: String): AuthUtils

    suspend fun signInWithActivity(activity: Activity): AuthUtils

    suspend fun signOut()

    fun clearSession()

    fun addSignOutAction(signOutAction: () -> Unit)

    fun isSignedIn(): Boolean
}
