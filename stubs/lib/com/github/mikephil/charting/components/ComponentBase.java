// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** What every chart part shares: on/off, text style and offsets (sizes in dp). */
public abstract class ComponentBase {
    boolean enabled = true;
    float xOffset = 5f;
    float yOffset = 5f;
    Typeface typeface = null;
    float textSize = 10f;
    int textColor = Color.BLACK;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float xOffset) { this.xOffset = xOffset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { this.textSize = size; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { this.textColor = color; }
}
