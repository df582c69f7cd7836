/*
 * Declares the storage contract for sign-in state: credentials, session, expiry, flags and a retry
 * count. Getters for values that may never have been set return nullable types, while
 * getCredential and getRetryCount are declared non-null.
 */
package com.dalmefen.phoenix.auth

import app.signin.AuthAction
import com.dalmefen.phoenix.domain.signin.PhoenixCredential
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential

interface SignInStore {

    class NoCredentialsFoundException : Exception()

    // ============== User Data ==============
    fun clearCredentials()
    fun getCredential(): PhoenixCredential
    /**
     * Takes only ValidPhoenixCredential, while getCredential hands back the broader
     * PhoenixCredential type.
     */
    fun saveCredential(credential: ValidPhoenixCredential)
    fun hasCredential(): Boolean

    // ============== Session ==============
    fun setSessionId(sessionId: String)
    fun getAuthSession(sessionId: String): AuthAction?
    fun clearSession()

    // ============== Expiry ==============
    fun setExpiryTime(expiry: Long)
    fun getExpiryTime(): Long?

    fun setEmail(email: String)
    fun getEmail(): String?

    fun getBooleanFlag(key: String): Boolean?
    fun setFlag(key: String, value: Boolean)

    fun getLastErrorCode(): Int?

    fun isSignedIn(): Boolean

    // ============== Retry ==============
    fun getRetryCount(): Int
    fun setRetryCount(count: Int)

    // ============== Clear Everything ==============
    fun clearAll()
}
