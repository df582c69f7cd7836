// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets a line chart draws, and their common range. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    public LineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : dataSets) n += set.getEntries().size();
        return n;
    }

    /** {xMin, xMax, yMin, yMax} over all entries; zeros when there are none. */
    public float[] bounds() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return new float[] { 0f, 0f, 0f, 0f };
        return new float[] { xMin, xMax, yMin, yMax };
    }
}
