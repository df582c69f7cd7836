/*
 * Adapts a Future to the c1_2 handle type: a() cancels it with cancel(false), so a task that is
 * already running is not interrupted.
 */
package iw;

import java.util.concurrent.Future;

final class b1_2 implements c1_2 {

    private final Future a;

    public b1_2(final Future future) {
        this.a = future;
    }

    @Override
    public void a() {
        this.a.cancel(false);
    }

    public String toString() {
        return "DisposableFutureHandle[" + this.a + "]";
    }
}
