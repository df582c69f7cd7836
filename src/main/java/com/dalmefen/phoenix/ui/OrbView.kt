/*
 * Draws a filled, anti-aliased oval over the view's measured size. Its colour comes from the XML
 * attribute or from indicatorColour.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ui2.ColorIds
import app.ui2.StyleableRes

class OrbView : View {

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // With attributes but no colour attribute, the orbDefault colour resource is used; with no
        // attributes at all, the Paint keeps its default colour.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableRes.orbView).apply {
                paint.color = getColor(StyleableRes.orbViewIndicatorColour, ContextCompat.getColor(context, ColorIds.orbDefault))
                recycle()
            }
        }
    }

    var indicatorColour: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The oval spans the whole measured box, so 40x40 gives a circle and 80x40 gives an
        // ellipse twice as wide as it is tall. Padding is not subtracted.
        canvas.drawOval(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
    }
}
