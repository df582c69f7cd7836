/*
 * Holds two composable lambdas that are created once inside an object, so every use reads the same
 * stored instance. rowLambda casts its arguments and forwards them to rowContent, which draws
 * nothing beyond the guarded trace calls. backButtonLambda forwards to backButtonContent, which
 * emits one y3_2.e element labelled "Go back". Each body passes to v_2.U the same integer its
 * lambda gives h_2.b.
 */
package app.rewards.wallet2

import androidx.compose.foundation.layout.e0_2
import aw.n_2
import b2.m_2
import c1.a_2
import f0.r_2
import h1.g4_2
import h1.y3_2
import o1.l_2
import o1.v_2
import w1.h_2

/**
 * Shared composable lambda instances used by the activity details screen.
 */
object ActivityDetailsComposables {

    /**
     * Empty RowScope content slot.
     */
    val rowLambda: n_2 = h_2.b(2112408527, false, n_2 { rowScope, composer, changed ->
        rowContent(rowScope as r_2, composer as l_2, changed as Int)
    })

    /**
     * The back navigation arrow used as the navigation icon.
     */
    val backButtonLambda: Function2<l_2, Int, Any?> = h_2.b(-628287380, false, { composer: l_2, changed: Int ->
        backButtonContent(composer, changed)
    })

    private fun rowContent(rowScope: r_2, composer: l_2, changed: Int) {
        // The mask keeps bits 0 and 4 of changed: changed = 17 gives 17, not 16, so the body runs;
        // changed = 16 fails and the else branch calls composer.K instead.
        if (composer.o((changed and 0x11) != 16, changed and 1)) {
            if (v_2.L()) {
                v_2.U(
                    2112408527, changed, -1,
                    "com.dalmefen.phoenix.rewards.club.ui.activeuser.wallet.ComposableSingletons\$ActivityDetailsScreenKt.lambda\$2112408527.<anonymous> (ActivityDetailsScreen.kt:148)"
                )
            }
            if (v_2.L()) {
                v_2.T()
            }
        } else {
            composer.K()
        }
    }

    private fun backButtonContent(composer: l_2, changed: Int) {
        // Here the mask is 3: changed = 3 passes because 3 is not 2, while changed = 2 goes to
        // composer.K.
        if (composer.o((changed and 3) != 2, changed and 1)) {
            if (v_2.L()) {
                v_2.U(
                    -628287380, changed, -1,
                    "com.dalmefen.phoenix.rewards.club.ui.activeuser.wallet.ComposableSingletons\$ActivityDetailsScreenKt.lambda\$-628287380.<anonymous> (ActivityDetailsScreen.kt:168)"
                )
            }
            val modifier = e0_2.r(m_2.a_5, x3.h_2.n(16))
            y3_2.e(d1.a_2.a(a_2.a_3.a.a()), "Go back", modifier, g4_2.a.a(composer, g4_2.b).Q(), composer, 432, 0)
            if (v_2.L()) {
                v_2.T()
            }
        } else {
            composer.K()
        }
    }
}
