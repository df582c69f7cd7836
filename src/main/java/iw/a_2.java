/*
 * Abstract base that binds a c2_2 state machine to a coroutine context and acts as its own
 * continuation. The constructor optionally links to the x1_2.l0 element of the parent context,
 * then stores the parent context plus this object. resumeWith wraps the result through b0_2.b,
 * passes it to t0, and forwards the outcome to R0. B0 then dispatches completed states to the S0
 * or T0 hooks, both of which are empty by default.
 */
package iw;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public abstract class a_2 extends c2_2
        implements x1_2, qv.b_2, l0_2 {

    @NotNull
    private final CoroutineContext c;

    @Override
    public final void h0(Throwable cause) {
        // Failures reaching h0 are reported to j0_2.a together with this object's context.
        j0_2.a(c, cause);
    }

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return c;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return c;
    }

    @Override
    public final void resumeWith(Object result) {
        final Object state = t0(b0_2.b(result));
        // When t0 returns the d2_2.b sentinel, R0 is not called.
        if (state == d2_2.b) return;
        R0(state);
    }

    protected void R0(Object state) {
        p(state);
    }

    @Override
    public String v0() {
        String name = f0_2.g(c);
        if (name == null) return super.v0();
        // With a context name such as load, the output is "load": followed by the base
        // description; without a name, only the base description is returned.
        return new StringBuilder().append('"').append(name).append("\":").append(super.v0()).toString();
    }

    public final void V0(n0_2 start, Object receiver, Function2 block) {
        // start decides how block runs, with receiver as its receiver and this object as the
        // completion.
        start.invoke(block, receiver, this);
    }

    public a_2(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        // The parent element is looked up under x1_2.l0 only when initParentJob is true; otherwise
        // i0 is not called.
        if (initParentJob) i0((x1_2) parentContext.get(x1_2.l0));
        // Adding this to the context lets getContext and getCoroutineContext return a context that
        // contains this object.
        this.c = parentContext.plus(this);
    }

    protected void T0(Object value) {
    }

    protected void S0(Throwable cause, boolean handled) {
    }

    // Failed states go to S0, every other state to T0.
    @Override
    protected final void B0(Object state) {
        if (state instanceof a0_2) {
            a0_2 it = (a0_2) state;
            this.S0(it.a, it.a());
            return;
        }
        this.T0(state);
    }

    @Override
    protected String E() {
        return p0_2.a(this) + " was cancelled";
    }

    @Override
    public boolean b() {
        return super.b();
    }
}
