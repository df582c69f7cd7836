/*
 * Abstracts fetching user attributes behind one method that takes a Continuation and returns
 * Object.
 */
package app.auth2;

import coroutines.Continuation;

public interface UserAttributesSource {
    Object fetchUserAttributes(Continuation continuation);
}
