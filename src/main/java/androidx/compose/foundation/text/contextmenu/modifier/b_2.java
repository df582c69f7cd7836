/*
 * Node that adds a u0.a_2 child whose callback hands the menu data, plus a composition-local value
 * read through this node, to a replaceable builder.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import a3.h_2;
import a3.i_2;
import a3.m_2;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.a_2;

final class b_2 extends m_2 implements h_2 {

    private Function2 r;

    public b_2(Function2 builder) {
        this.r = builder;
        b_2 node = this;
        // The lambda reads node.r on every call rather than capturing the builder. As a result, a
        // builder later set by V2 is used without rebuilding the child.
        N2(new a_2(menuData -> U2(node, menuData)));
    }

    // Passes the menu data and the current composition local value to the builder
    private static final Unit U2(b_2 node, q0.a_2 menuData) {
        node.r.invoke(menuData, i_2.a(node, AndroidCompositionLocals_androidKt.g()));
        return Unit.a;
    }

    public final void V2(Function2 builder) {
        this.r = builder;
    }
}
