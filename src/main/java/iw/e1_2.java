/*
 * b2_2 subclass whose x ignores the cause and calls a() on the wrapped handle; w returns false.
 */
package iw;

final class e1_2 extends b2_2 {
    private final c1_2 e;

    public e1_2(final c1_2 handle) {
        this.e = handle;
    }

    public boolean w() {
        return false;
    }

    public void x(Throwable cause) {
        this.e.a();
    }
}
