/*
 * Paints one gradient drawable across this view. The drawable is loaded from resources once and
 * then shared: onSizeChanged sets its bounds and onDraw paints it after the default View drawing.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalmefen.phoenix.R

class GradientView @JvmOverloads constructor(
    context: Context,
    attributesSet: AttributeSet? = null,
    style: Int = 0
) : View(context, attributesSet, style) {

    private val drawableLazy = lazy {
        // The !! throws at first access if getDrawable returns null. Because the lazy holds a
        // single instance, the bounds set in onSizeChanged are the ones onDraw uses.
        ContextCompat.getDrawable(context, R.drawable.gradient_background)!!
    }

    private val gradientDrawable: Drawable by drawableLazy

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        gradientDrawable.draw(canvas)
    }

    /**
     * Bounds are set only here, so until the first size change the drawable keeps its default
     * empty bounds and draws nothing.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient spans the whole display rather than only this view's size.
        gradientDrawable.bounds = Rect(
            0, 0, context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels
        )
    }
}
