// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range, grid lines, label count and label text. */
public abstract class AxisBase extends ComponentBase {
    boolean drawAxisLine = true;
    boolean drawGridLines = true;
    int gridColor = Color.GRAY;
    float gridLineWidth = 1f;
    DashPathEffect gridDashPathEffect = null;
    float granularity = 1f;
    int labelCount = 6;
    boolean forceLabels = false;
    float spaceMin = 0f;
    float spaceMax = 0f;
    Float axisMinimum = null;
    Float axisMaximum = null;
    ValueFormatter valueFormatter = null;

    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setGridColor(int color) { this.gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setGridDashedLine(DashPathEffect effect) { this.gridDashPathEffect = effect; }
    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }
    public void setGridLineWidth(float width) { this.gridLineWidth = width; }
    public float getGridLineWidth() { return gridLineWidth; }

    public void setLabelCount(int count) { setLabelCount(count, false); }

    /** With force, exactly count labels spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    /** Extra room, in axis units, before the lowest value. */
    public void setSpaceMin(float space) { this.spaceMin = space; }
    /** Extra room, in axis units, after the highest value. */
    public void setSpaceMax(float space) { this.spaceMax = space; }
    public float getSpaceMin() { return spaceMin; }
    public float getSpaceMax() { return spaceMax; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
    public void setAxisMaximum(float max) { this.axisMaximum = max; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    /** The axis range given the data's own range: a set minimum/maximum wins, else data plus space. */
    public float[] range(float dataMin, float dataMax) {
        float min = axisMinimum != null ? axisMinimum : dataMin - spaceMin;
        float max = axisMaximum != null ? axisMaximum : dataMax + spaceMax;
        if (max <= min) max = min + 1f;
        return new float[] { min, max };
    }

    /** Where labels and grid lines go in the range min..max. */
    public float[] labelValues(float min, float max) {
        if (forceLabels || granularity <= 0f) {
            float[] values = new float[labelCount];
            float step = (max - min) / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) values[i] = min + step * i;
            return values;
        }
        float step = Math.max(granularity, (max - min) / Math.max(1, labelCount - 1));
        step = (float) (Math.ceil(step / granularity) * granularity);
        float first = (float) (Math.ceil(min / step) * step);
        int n = 0;
        for (float v = first; v <= max + step * 0.001f; v += step) n++;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) values[i] = first + step * i;
        return values;
    }

    public String label(float value) {
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 100f) / 100f);
    }
}
