/*
 * Shows a single IMarker that is drawn into an offscreen bitmap the size of the view. onDraw only
 * copies that bitmap to the screen.
 */
package com.dalmefen.phoenix.home.myreport.myscore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import com.github.mikephil.charting.components.IMarker

class CreditScoreHistoryAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : View(context, attributeSet, style) {
    /**
     * Set in onSizeChanged. Calling onDraw, clearBuffer or drawMarker before the first size change
     * throws, because these lateinit fields are still unset.
     */
    private lateinit var drawingBuffer: Bitmap
    private lateinit var drawingCanvas: Canvas

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(drawingBuffer, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Create bitmap and canvas now that we know the height and width.
        drawingBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        drawingCanvas = Canvas(drawingBuffer)
    }

    fun clearBuffer() {
        drawingBuffer.eraseColor(0)
        // postInvalidate lets these methods be called from outside the UI thread.
        postInvalidate()
    }

    fun drawMarker(marker: IMarker, x: Float, y: Float) {
        drawingBuffer.eraseColor(0) // Clear any previous markers.
        marker.draw(drawingCanvas, x, y)

        postInvalidate()
    }
}
