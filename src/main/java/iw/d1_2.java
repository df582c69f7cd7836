/*
 * Adapter whose b ignores the cause and disposes the wrapped c1_2 handle by calling a().
 */
package iw;

final class d1_2 implements k_2 {
    private final c1_2 a;

    public d1_2(final c1_2 handle) {
        this.a = handle;
    }

    public void b(Throwable cause) {
        this.a.a();
    }

    public String toString() {
        return "DisposeOnCancel[" + this.a + "]";
    }
}
