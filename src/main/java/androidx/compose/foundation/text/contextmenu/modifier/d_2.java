/*
 * Attaches a TextContextMenuGestureElement carrying the handler to the given modifier.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import b2.m_2;

import kotlin.jvm.functions.Function1;

public abstract class d_2 {
    public static final m_2 a(m_2 modifier, Function1 handler) {
        return modifier.f(new TextContextMenuGestureElement(handler));
    }
}
