/*
 * Reads the platform scroll friction once at class load. It also offers a composable that returns
 * a decay spec wrapping SplineFloatDecay for the current LocalDensity.
 */
package app.animation;

import android.view.ViewConfiguration;

import androidx.compose.ui.platform.CompositionLocalsKt;

import o1.l_2;

import x.a0_2;
import x.c0_2;

/**
 * <p>Scroll friction default and a remembered spline-based decay spec.</p>
 */
public abstract class SplineDecayDefaults {
    private static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final float getScrollFriction() {
        return scrollFriction;
    }

    public static final a0_2 rememberSplineBasedDecay(l_2 composer, int changed) {
        if (o1.v_2.L()) {
            o1.v_2.U(904445851, changed, -1, "androidx.compose.animation.rememberSplineBasedDecay (SplineBasedFloatDecayAnimationSpec.android.kt:40)");
        }

        x3.d_2 density = (x3.d_2) composer.M(CompositionLocalsKt.getLocalDensity());
        boolean densityChanged = composer.b(density.getDensity());
        Object cached = composer.C();
        // The spec is rebuilt and stored with t only when b returns true for the density float or
        // C returns l_2.a.a(); otherwise the cached spec is reused.
        if (densityChanged || cached == l_2.a.a()) {
            cached = c0_2.b(new SplineFloatDecay(density));
            composer.t(cached);
        }

        a0_2 decaySpec = (a0_2) cached;
        if (o1.v_2.L()) {
            o1.v_2.T();
        }

        return decaySpec;
    }
}
