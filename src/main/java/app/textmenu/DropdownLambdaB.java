/*
 * Composable body that draws TextContextMenuDropdown with the scope, state and close callback it
 * is given. render folds each argument's status into changedFlags, using one slot of bits per
 * argument. It draws only if composer.o allows and otherwise calls composer.K. q unboxes the int
 * flags and calls render.
 */
package app.textmenu;

import aw.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o1.l_2;
import o1.v_2;

import r0.g_2;

import v0.i_2;

final class DropdownLambdaB implements p_2 {
    public static final DropdownLambdaB INSTANCE = new DropdownLambdaB();

    public final void render(g_2 textContextMenuDropdownScope, i_2 state, Function0 close, l_2 composer, int changedFlags) {
        int scopeFlag;
        int flags = changedFlags;
        int stateFlag = 2;
        // Mask 6 clear means the scope slot is unset, so it becomes 4 if composer.U (or composer.E
        // when bit 8 is set) returns true, else 2.
        if ((changedFlags & 6) == 0) {
            if ((flags & 8) == 0) {
                scopeFlag = composer.U(textContextMenuDropdownScope) ? 4 : 2;
            } else {
                scopeFlag = composer.E(textContextMenuDropdownScope) ? 4 : 2;
            }
            flags |= scopeFlag;
        }
        // State uses the same scheme one slot up: mask 48, bit 64, values 32 or 16.
        if ((changedFlags & 48) == 0) {
            if ((flags & 64) == 0) {
                stateFlag = composer.U(state) ? 32 : 16;
            } else {
                stateFlag = composer.E(state) ? 32 : 16;
            }
            flags |= stateFlag;
        }
        if ((changedFlags & 384) == 0) {
            flags |= composer.E(close) ? 256 : 128;
        }
        // Mask 1171 is 1024+128+16+2+1: flags 1170 give false, while flags 1172, with scope slot
        // 4, mask to 1168 and give true.
        if (composer.o((flags & 1171) != 1170, flags & 1)) {
            if (v_2.L()) {
                // The key 129995601 matches the one ComposableSingletons gives this lambda.
                v_2.U(129995601, flags, -1, "androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.lambda$129995601.<anonymous> (DefaultTextContextMenuDropdownProvider.android.kt:75)");
            }
            TextContextMenuDropdownKt.TextContextMenuDropdown(textContextMenuDropdownScope, state, close, composer, flags & 1022);
            if (v_2.L()) {
                v_2.T();
                return;
            }
            return;
        }
        composer.K();
    }

    @Override // aw.p_2
    public Object q(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        render((g_2) obj, (i_2) obj2, (Function0) obj3, (l_2) obj4, ((Number) obj5).intValue());
        return Unit.INSTANCE;
    }
}
