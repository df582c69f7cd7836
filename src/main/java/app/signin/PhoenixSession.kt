/*
 * Declares the session operations: storing and reading a token, username, expiry and credential,
 * saving flags, and clearing, locking or expiring the session. Sign-in, its Activity-driven
 * variant and credential refresh are suspending functions, so callers need a coroutine.
 */
package app.signin

import android.app.Activity
import com.dalmefen.phoenix.auth.AccountCreationResult
import com.dalmefen.phoenix.domain.signin.PhoenixCredential
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential

/**
 * Session contract.
 */
interface PhoenixSession {
   fun setExpiry(expiry: Long)

   fun expireSession()

   fun saveFlag(key: String, enabled: Boolean)

   fun getCredential(): PhoenixCredential

   fun hasPermission(permission: String): Boolean?

   fun getProfile(token: String): NonInstantiable

   suspend fun refreshCredential()

   fun isRemembered(): Boolean

   /**
    * Takes the current Activity, where signIn takes a username and password; both return an
    * AccountCreationResult.
    */
   suspend fun launchSignIn(relatedActivity: Activity): AccountCreationResult

   fun saveToken(token: String)

   /**
    * Nullable, unlike the plain Long passed to setExpiry.
    */
   fun getExpiry(): Long?

   fun lockSession()

   fun clearSession()

   fun getRetryCount(): Int

   suspend fun signIn(username: String, password: String): AccountCreationResult

   fun storeCredential(credential: ValidPhoenixCredential)

   fun isSignedIn(): Boolean

   fun saveUsername(username: String)

   fun getToken(): String?
}
