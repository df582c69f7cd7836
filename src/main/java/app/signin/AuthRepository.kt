/*
 * Suspending sign-in calls: register sends email, password and phone for a PasscodeStatus, and
 * fetchToken turns an auth code into a PasscodeCheckOutcome.
 */
package app.signin

import com.dalmefen.phoenix.auth.PasscodeCheckOutcome
import com.dalmefen.phoenix.auth.PasscodeStatus

interface AuthRepository {
   suspend fun register(email: String, password: String, phone: String): PasscodeStatus

   suspend fun fetchToken(authCode: String): PasscodeCheckOutcome
}
