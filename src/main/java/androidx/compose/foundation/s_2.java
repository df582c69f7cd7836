/*
 * Draw node that passes the content draw scope of each h() call to the o0_2 given at construction.
 */
package androidx.compose.foundation;

import z.o0_2;

final class s_2 implements f2.i_2 {

    private final o0_2 d;

    public s_2(o0_2 drawScope) {
        this.d = drawScope;
    }

    @Override
    public void h(k2.c_2 contentDrawScope) {
        this.d.a(contentDrawScope);
    }
}
