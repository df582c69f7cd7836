/*
 * Continuation wrapper that saves and restores values through nw.k0_2 around resuming the wrapped
 * continuation d. The constructor adds the f3_2.a marker to the context if it is missing. Unless
 * d's context holds an h0_2 under kotlin.coroutines.d_2.n0, the constructor also records the
 * current context and state for this thread via a1. Before R0 resumes d with the converted state,
 * it writes back any recorded pair. Afterwards it restores the previous value, unless a wrapper
 * found through f0_2.m reports through Y0 that it should not.
 */
package iw;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class e3_2 extends nw.z_2 {
    /**
     * Set to true by a1 and never reset in this class, so it only shows that a pair was recorded
     * on some thread at some point.
     */
    private volatile boolean threadLocalIsSet;
    // Holds the (context, saved state) pair that is restored on completion.
    private final ThreadLocal e;

    public e3_2(final CoroutineContext context, final qv.b_2 continuation) {
        // The marker is added only if absent, so wrapping an already marked context leaves a
        // single f3_2.a.
        super(context.get(f3_2.a) == null ? context.plus(f3_2.a) : context, continuation);
        this.e = new ThreadLocal();
        if (!(continuation.getContext().get(kotlin.coroutines.d_2.n0) instanceof h0_2)) {
            final Object state = nw.k0_2.i(context, null);
            nw.k0_2.f(context, state);
            this.a1(context, state);
        }
    }

    @Override
    protected void R0(final Object state) {
        this.Z0();
        final qv.b_2 $this$completeResume$iv = this.d;
        final CoroutineContext context$iv = $this$completeResume$iv.getContext();
        final Object oldValue$iv = nw.k0_2.i(context$iv, null);
        // Another e3_2 is looked up only when k0_2.i returned something other than the k0_2.a
        // value; otherwise the finally block always restores oldValue.
        final e3_2 undispatchedCompletion$iv = oldValue$iv != nw.k0_2.a ? f0_2.m($this$completeResume$iv, context$iv, oldValue$iv) : null;
        try {
            this.d.resumeWith(b0_2.a(state, this.d));
            Unit unit = Unit.a;
        } finally {
            // Restoration happens when there is no such wrapper, or when Y0 reports that its
            // thread-local pair was never set or was still present.
            if (undispatchedCompletion$iv == null || undispatchedCompletion$iv.Y0()) {
                nw.k0_2.f(context$iv, oldValue$iv);
            }

        }

    }

    @Override
    public void W0() {
        this.Z0();
    }

    public final boolean Y0() {
        // The result is false only when a pair was recorded and this thread's entry is now empty.
        // The entry is removed in either case, so a second call on the same thread sees nothing.
        boolean resultIsThreadLocalAccessor = this.threadLocalIsSet && this.e.get() == null;
        this.e.remove();
        return !resultIsThreadLocalAccessor;
    }

    public final void a1(final CoroutineContext context, final Object oldState) {
        this.threadLocalIsSet = true;
        this.e.set(mv.y_2.a(context, oldState));
    }

    /**
     * Writes the recorded pair back through k0_2.f and then drops this thread's entry, so a
     * repeated call, from R0 or W0, does nothing.
     */
    private final void Z0() {
        if (this.threadLocalIsSet) {
            final Pair pair = (Pair) this.e.get();
            if (pair != null) {
                final CoroutineContext context = (CoroutineContext) pair.a();
                final Object oldState = pair.b();
                nw.k0_2.f(context, oldState);
            }

            this.e.remove();
        }
    }
}
