/*
 * p2_2 subclass built with false as the second constructor flag. It prepares block through
 * rv.b_2.a at construction, and passes it to ow.a_2.c only when C0 runs.
 */
package iw;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

final class f2_2 extends p2_2 {
    private final qv.b_2 d;

    public f2_2(final CoroutineContext parentContext, final Function2 block) {
        super(parentContext, false);
        this.d = rv.b_2.a(block, this, this);
    }

    protected void C0() {
        ow.a_2.c(this.d, this);
    }
}
