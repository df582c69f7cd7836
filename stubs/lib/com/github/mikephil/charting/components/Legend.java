// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code.
package com.github.mikephil.charting.components;

/** The key below the chart: one colour square and label per labelled data set. */
public class Legend extends ComponentBase {
}
