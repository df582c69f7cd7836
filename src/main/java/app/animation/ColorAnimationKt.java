/*
 * Builds an animated state for a packed long target value: it fills omitted arguments from bits of
 * composerChanged1 and keeps a converter object cached in the composer. It then hands target,
 * converter, spec, label and listener, with repacked flags, to x.e_2.f and returns the state that
 * call gives back.
 */
package app.animation;

import i2.h0_2;

import kotlin.jvm.functions.Function1;

import o1.e5_2;

import x.l_2;
import x.m1_2;
import x.u2_2;

/**
 * <p>Composable helper that animates a color value toward a target.</p>
 */
public abstract class ColorAnimationKt {
    private static final m1_2 defaultAnimationSpec;

    public static e5_2 animateColorAsState(
            long targetValue,
            x.k_2 animationSpec,
            String label,
            Function1 finishedListener,
            o1.l_2 composer,
            int composerChanged,
            int composerChanged1
    ) {
        // Bits 2, 4 and 8 of composerChanged1 pick the defaults for animationSpec, label and
        // finishedListener. For example, 6 replaces the spec and the label but keeps the listener
        // that was passed in.
        if ((composerChanged1 & 2) != 0) {
            animationSpec = defaultAnimationSpec;
        }

        if ((composerChanged1 & 4) != 0) {
            label = "ColorAnimation";
        }

        if ((composerChanged1 & 8) != 0) {
            finishedListener = null;
        }

        if (o1.v_2.L()) {
            o1.v_2.U(-451899108, composerChanged, -1, "androidx.compose.animation.animateColorAsState (SingleValueAnimation.kt:61)");
        }

        boolean changed = composer.U(h0_2.q(targetValue));
        Object cached = composer.C();
        if (changed || cached == o1.l_2.a.a()) {
            cached = (u2_2) w.h_2.a(h0_2.b).invoke(h0_2.q(targetValue));
            composer.t(cached);
        }

        u2_2 converter = (u2_2) cached;
        h0_2 targetColor = h0_2.h(targetValue);
        int shiftedChanged = composerChanged << 6;
        // The caller's flags are repacked: bits under mask 14 stay, 112 moves to 896, 896 to 57344
        // and 7168 to 458752.
        e5_2 state = x.e_2.f(targetColor, converter, animationSpec, null, label,
                finishedListener, composer,
                composerChanged & 14 | composerChanged << 3 & 896 | shiftedChanged & 57344 |
                        shiftedChanged & 458752, 8);

        if (o1.v_2.L()) {
            o1.v_2.T();
        }

        return state;
    }

    static {
        defaultAnimationSpec = l_2.j((float) 0, (float) 0, null, 7, null);
    }
}
