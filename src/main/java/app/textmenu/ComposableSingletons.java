/*
 * Creates three composable lambdas once, in static initializers, each by passing an integer key,
 * false and one DropdownLambda singleton to h_2.b. INSTANCE and the two getters return the stored
 * values.
 */
package app.textmenu;

import aw.p_2;

import w1.h_2;

/* compiled from: DefaultTextContextMenuDropdownProvider.android.kt */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static p_2 lambda129995601 = h_2.b(129995601, false, DropdownLambdaB.INSTANCE);
    private static p_2 lambda636288403 = h_2.b(636288403, false, DropdownLambdaC.INSTANCE);
    /**
     * The negative key matches the -1357803046 that DropdownLambdaA passes to v_2.U.
     */
    private static p_2 lambda1357803046 = h_2.b(-1357803046, false, DropdownLambdaA.INSTANCE);

    public final p_2 getLambda1357803046() {
        return lambda1357803046;
    }

    public final p_2 getLambda636288403() {
        return lambda636288403;
    }
}
