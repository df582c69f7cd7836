// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** What the chart draws at a selected value. */
public interface IMarker {
    /** Takes the content of the selected entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws at the given pixel position of the value. */
    void draw(Canvas canvas, float posX, float posY);
}
