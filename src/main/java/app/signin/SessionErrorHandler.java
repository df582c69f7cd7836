/*
 * Handles an Exception through a Continuation, returning a plain Object.
 */
package app.signin;

import coroutines.Continuation;

public interface SessionErrorHandler {
   Object handleError(Exception throwable, Continuation continuation);
}
