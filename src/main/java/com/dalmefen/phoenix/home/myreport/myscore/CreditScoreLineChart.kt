package com.dalmefen.phoenix.home.myreport.myscore

import android.content.Context
import android.util.AttributeSet

import com.github.mikephil.charting.charts.LineChart

import com.github.mikephil.charting.highlight.Highlight

class CreditScoreLineChart @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LineChart(context, attributeSet, style) {
    /**
     * A null highlight never reaches super.highlightValue. Non-null highlights pass through with callListener
     * unchanged.
     */
    override fun highlightValue(
        high: Highlight?,
        callListener: Boolean
    ) {
        if (high != null) {
            // null highlight values are ignored
            super.highlightValue(high, callListener)
        }
    }
}
