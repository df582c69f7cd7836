/*
 * Implements UserAttributesSource by delegating straight to the Amplify Auth category's
 * fetchUserAttributes, passing the continuation through unchanged.
 */
package app.auth2;

import com.amplifyframework.kotlin.core.Amplify;

import coroutines.Continuation;

public final class AmplifyUserAttributesSource implements UserAttributesSource {
    @Override
    public Object fetchUserAttributes(Continuation continuation) {
        return Amplify.Companion.getAuth().fetchUserAttributes(continuation);
    }
}
