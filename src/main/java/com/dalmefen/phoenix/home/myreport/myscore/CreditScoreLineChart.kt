package com.dalmefen.phoenix.home.myreport.myscore

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.c_2

import highlights.ChartHighlight

class CreditScoreLineChart @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : c_2(context, attributeSet, style) {
    /**
     * A null highlight never reaches super.m. Non-null highlights pass through with callListener
     * unchanged.
     */
    override fun m(
        high: ChartHighlight?,
        callListener: Boolean
    ) {
        if (high != null) {
            // null highlight values are ignored
            super.m(high, callListener)
        }
    }
}
