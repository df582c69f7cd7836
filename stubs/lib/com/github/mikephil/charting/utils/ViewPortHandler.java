// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content area and how far the content is dragged sideways (transX, 0 or less). */
public class ViewPortHandler {
    private final RectF content = new RectF();
    private float transX = 0f;

    public RectF getContentRect() { return content; }

    public void setContent(float left, float top, float right, float bottom) {
        content.set(left, top, right, bottom);
    }

    public float getTransX() { return transX; }

    public void setTransX(float transX) { this.transX = transX; }
}
