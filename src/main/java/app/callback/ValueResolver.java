/*
 * Single-method callback that resolves an Object through a given Continuation.
 */
package app.callback;

import coroutines.Continuation;

public interface ValueResolver {

	public abstract Object resolve(Continuation continuation);

}
