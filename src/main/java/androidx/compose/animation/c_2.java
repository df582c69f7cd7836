/*
 * Stores a w.e_2 given at construction while implementing w.b_2 and w.e_2.
 */
package androidx.compose.animation;

final class c_2 implements w.b_2, w.e_2 {
    private final w.e_2 b;

    public c_2(w.e_2 delegate) {
        this.b = delegate;
    }
}
