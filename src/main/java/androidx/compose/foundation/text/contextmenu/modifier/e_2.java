/*
 * Attaches an AddTextContextMenuDataComponentsWithContextElement that carries the builder to the
 * given modifier.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import b2.m_2;

import kotlin.jvm.functions.Function2;

public abstract class e_2 {
    public static final m_2 a(m_2 modifier, Function2 builder) {
        return modifier.f(new AddTextContextMenuDataComponentsWithContextElement(builder));
    }
}
