/*
 * t0_2 subclass built with false as the second constructor flag. It prepares block through
 * rv.b_2.a at construction, and passes it to ow.a_2.c only when C0 runs.
 */
package iw;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

final class e2_2 extends t0_2 {
    private final qv.b_2 d;


    protected void C0() {
        ow.a_2.c(this.d, this);
    }

    public e2_2(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.d = rv.b_2.a(block, this, this);
    }
}
