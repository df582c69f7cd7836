/*
 * Attaches a toolbar-handler element, and maps a rectangle from one coordinate object into
 * another.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import b2.m_2;

import h2.g_2;

import kotlin.jvm.functions.Function1;

import u0.h_2;

import y2.r_2;
import y2.s_2;

public abstract class f_2 {
    public static final m_2 a(m_2 modifier, h_2 requester, Function1 boundsCalculator, Function1 onLayoutChanged, Function1 onPositionChanged) {
        return modifier.f(new TextContextMenuToolbarHandlerElement(requester, boundsCalculator, onLayoutChanged, onPositionChanged));
    }

    public static final g_2 b(g_2 rect, r_2 sourceCoordinates, r_2 targetCoordinates) {
        // If either coordinate object reports g() as false, the result is g_2.e.a() rather than a
        // mapped rect.
        if (!sourceCoordinates.g() || !targetCoordinates.g()) {
            return g_2.e.a();
        }
        long l = rect.l();
        // Only the point l() is mapped, through F with s_2.d(source). The rect is then rebuilt
        // with its unchanged j() value.
        return h2.h_2.b(targetCoordinates.F(s_2.d(sourceCoordinates), l), rect.j());
    }
}
