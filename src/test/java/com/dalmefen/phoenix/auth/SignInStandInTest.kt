/*
 * Calls CognitoAuthenticationDelegate directly against CognitoStandIn, after AmplifyBootstrap has
 * been set up with the app's Amplify configuration before each test. A good password gives
 * LoginSuccess and an active session, a wrong one maps to LoginCredentialsMismatch, and an offline
 * pool maps to LoginNetworkError. signIn is called under runBlocking so each result is ready for
 * assertEquals.
 */
package com.dalmefen.phoenix.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.signin.AmplifyBootstrap
import com.dalmefen.phoenix.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import stubs.auth.CognitoStandIn

/** Sign-in goes from the app's Amplify bootstrap and Cognito delegate to the sign-in stand-in. */
@RunWith(StandInRunner::class)
class SignInStandInTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        CognitoStandIn.clear()
        CognitoStandIn.addUser("ann@example.com", "Passw0rd!23")
        // Amplify is bootstrapped before any delegate is built.
        AmplifyBootstrap(context, R.raw.amplifyconfiguration)
    }

    @Test
    fun signsInAUserOfThePool() {
        val auth = CognitoAuthenticationDelegate(context, null, 5)
        assertEquals(AuthRepository.LoginResult.LoginSuccess, runBlocking { auth.signIn("ann@example.com", "Passw0rd!23") })
        assertEquals(true, auth.getSession() is AuthRepository.SessionState.ActiveSession)
    }

    @Test
    fun mapsWrongPasswordAndNoNetwork() {
        val auth = CognitoAuthenticationDelegate(context, null, 5)
        assertEquals(AuthRepository.LoginResult.LoginCredentialsMismatch, runBlocking { auth.signIn("ann@example.com", "wrong") })
        // Going offline after the first call shows that the same user and password now fail with a
        // network error.
        CognitoStandIn.offline = true
        assertEquals(AuthRepository.LoginResult.LoginNetworkError, runBlocking { auth.signIn("ann@example.com", "Passw0rd!23") })
    }
}
