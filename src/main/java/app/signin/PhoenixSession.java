/*
 * Session contract covering sign-in state, token, credential, expiry, username, flags and retry
 * count. Operations that take a Continuation return a plain Object instead of a typed result.
 */
package app.signin;

import android.app.Activity;

import com.dalmefen.phoenix.domain.signin.PhoenixCredential;
import com.dalmefen.phoenix.domain.signin.ValidPhoenixCredential;

import coroutines.Continuation;

public interface PhoenixSession {
   void setExpiry(long expiry);

   void expireSession();

   void saveFlag(String key, boolean enabled);

   PhoenixCredential getCredential();

   /**
    * Boxed return, so callers must allow for null as well as true or false.
    */
   Boolean hasPermission(String permission);

   NonInstantiable getProfile(String token);

   Object refreshCredential(Continuation continuation);

   boolean isRemembered();

   Object launchSignIn(Activity relatedActivity, Continuation continuation);

   void saveToken(String token);

   /**
    * Boxed return, so the expiry may come back null rather than a number.
    */
   Long getExpiry();

   void lockSession();

   void clearSession();

   int getRetryCount();

   Object signIn(String username, String password, Continuation continuation);

   void storeCredential(ValidPhoenixCredential credential);

   boolean isSignedIn();

   void saveUsername(String username);

   String getToken();
}
