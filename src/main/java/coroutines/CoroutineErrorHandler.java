/*
 * The constructor passes i0_2.k0 to AbstractCoroutineContextElement as this element's key, so a
 * CoroutineContext that holds this instance returns it when queried with that key.
 */
package coroutines;

import iw.i0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler that ignores every exception it receives.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement
        implements i0_2 {

    private volatile Object _preHandler = this;

    public CoroutineErrorHandler() {
        super(i0_2.k0);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
