package com.dalmefen.phoenix.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StandInRunner
import testsupport.app

/** The gauge fills to the score it is given: 620 sits 16/23 of the way through the 604..627 band. */
@RunWith(StandInRunner::class)
class CreditGaugeViewTest {

    @Test
    fun aScoreMovesTheGaugeToItsPlaceInItsBand() {
        val gauge = CreditGaugeView(app)
        gauge.scoreValue = 620
        val progress = CreditGaugeView::class.java.getDeclaredField("progress").apply { isAccessible = true }
        assertEquals(0.759f + 0.088f * 16 / 23, progress.getFloat(gauge), 0.0001f)
        assertEquals("Your credit score is 620 points", gauge.contentDescription)
    }
}
