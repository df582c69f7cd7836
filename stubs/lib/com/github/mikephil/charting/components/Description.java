// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.components;

/** A text the chart writes in its lower right corner (none by default). */
public class Description extends ComponentBase {
    private String text = "";

    public String getText() { return text; }
}
