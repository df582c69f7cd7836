/*
 * At construction, adds one node built by focus r_2.b from u_2.a.b() through N2.
 */
package androidx.compose.foundation;

final class n_2 extends a3.m_2 {
    public n_2() {
        N2(androidx.compose.ui.focus.r_2.b(androidx.compose.ui.focus.u_2.a.b(), null, 2, null));
    }
}
