/*
 * Registers an account and exchanges an auth code for a token, both through a Continuation.
 */
package app.signin;

import coroutines.Continuation;

public interface AuthRepository {
   Object register(String email, String password, String phone, Continuation continuation);

   Object fetchToken(String authCode, Continuation continuation);
}
