/*
 * Keeps one lambda, taking a composer and an Int and created with key -1195400536, that draws the
 * top-bar icon: a box sized x3.h_2.n(24), filled with AppColors.primary in shape
 * g_2.c(x3.h_2.n(4)), holding an icon sized x3.h_2.n(16) whose content description comes from
 * ResourceIds.topBarIconDescription. The lambda is built once when the object is first used, and
 * getTopBarIcon hands out that stored instance.
 */
package app.accountcard

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.e0_2

import b2.e_2
import b2.m_2

import h1.y3_2

import n0.f_2
import n0.g_2

import n2.d_2

import o1.h0_2
import o1.j5_2
import o1.l_2
import o1.v_2

import w1.h_2

import resources.ResourceIds
import app.theme2.AppColors

object FullCreditReportTopBarSingletons {
    /**
     * Held in a field so every getTopBarIcon call returns the same lambda instead of a new one.
     */
    private var topBarIconLambda: Function2<l_2, Int, Unit> =
        h_2.b(-1195400536, false, { composer: l_2, i: Int -> topBarIconContent(composer, i) })

    // Rounded square box with a centered icon, laid out through the composer node API
    private fun topBarIconContent(composer: l_2, i: Int) {
        // For i = 2, i and 3 is 2, so composer.o gets false and 0; when it returns false, K() runs
        // and the rest of the body is skipped.
        if (!composer.o(i and 3 != 2, i and 1)) {
            composer.K()
            return
        }
        // v_2.U here and v_2.T at the end run only when v_2.L() is true.
        if (v_2.L()) {
            v_2.U(
                -1195400536, i, -1,
                "com.dalmefen.phoenix.pelmetro.fullreport.common.components.ComposableSingletons\$FullCreditReportTopBarKt.lambda\$-1195400536.<anonymous> (FullCreditReportTopBar.kt:58)"
            )
        }
        val modifierCompanion: m_2.a_2 = m_2.a_5
        val sizeModifier: m_2 = e0_2.r(modifierCompanion, x3.h_2.n(24))
        val shape: f_2 = g_2.c(x3.h_2.n(4))
        val backgroundModifier: m_2 = b_2.c(sizeModifier, AppColors.primary, shape)
        val measurePolicy: y2.e0_2 = androidx.compose.foundation.layout.h_2.i(e_2.a.e(), false)
        // Written to the node below only when updater.f() is true or the stored value differs.
        val compositeKeyHash: Int = o1.h_2.b(composer, 0).hashCode()
        val localMap: h0_2 = composer.r()
        val materializedModifier: m_2 = b2.k_2.e(composer, backgroundModifier)
        val uiNode: a3.g_2.a_2 = a3.g_2.K
        val factory = uiNode.a()
        if (composer.j() == null) {
            o1.h_2.d()
        }
        composer.H()
        // Either branch is followed by the same updater writes.
        if (composer.f()) {
            composer.J(factory)
        } else {
            composer.s()
        }
        val updater: l_2 = j5_2.b(composer)
        j5_2.e(updater, measurePolicy, uiNode.c())
        j5_2.e(updater, localMap, uiNode.e())
        val setCompositeKeyHash = uiNode.b()
        if (updater.f() || updater.C() != compositeKeyHash) {
            updater.t(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        j5_2.e(updater, materializedModifier, uiNode.d())
        val boxScope: androidx.compose.foundation.layout.m_2 = androidx.compose.foundation.layout.m_2.a
        val iconModifier: m_2 = e0_2.r(modifierCompanion, x3.h_2.n(16))
        val icon: d_2 = d1.a_2.a(c1.a_2.a_3.a.a())
        val tint: Long = i2.h0_2.b.g()
        y3_2.e(
            icon, f3.f_2.b(ResourceIds.topBarIconDescription, composer, 0),
            iconModifier,
            tint,
            composer, 3456, 0
        )
        composer.v()
        if (v_2.L()) {
            v_2.T()
        }
    }

    fun getTopBarIcon(): Function2<l_2, Int, Unit> {
        return topBarIconLambda
    }
}
