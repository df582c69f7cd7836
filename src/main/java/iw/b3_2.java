/*
 * Runnable continuation that keeps a millisecond count. run hands the count, v0_2.d of its
 * context, and itself to c3_2.a, then passes the result to y.
 */
package iw;

final class b3_2 extends nw.z_2 implements Runnable {
    public final long e;

    public b3_2(final long timeMillis, final qv.b_2 continuation) {
        super(continuation.getContext(), continuation);
        this.e = timeMillis;
    }

    public void run() {
        this.y(c3_2.a(this.e, v0_2.d(this.getContext()), this));
    }

    public String v0() {
        return super.v0() + "(timeMillis=" + this.e + ")";
    }
}
