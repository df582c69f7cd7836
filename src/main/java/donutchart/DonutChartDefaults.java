/*
 * Supplies default colors and size metrics for a donut chart inside Compose. Each method takes
 * explicit values plus a defaults bit mask. Every set bit replaces the matching argument with a
 * palette color or a fixed size, and the three resolved values are then packed into a result
 * object. Trace events bracket that construction only while Compose tracing is active.
 */
package donutchart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import theme.ColorPalette;
import units.Dimens;

/* compiled from: DonutChart.kt */
public final class DonutChartDefaults {
    public static final DonutChartDefaults INSTANCE = new DonutChartDefaults();

    private DonutChartDefaults() {
    }

    /**
     * Bit 1 substitutes the primary palette color for endColor, bit 2 secondary for arcColor, and
     * bit 4 outline for trackColor. For example, defaults 5 replaces endColor and trackColor but
     * keeps the caller's arcColor.
     */
    public final DonutChartColors colors(long endColor, long arcColor, long trackColor, Composer composer, int changed, int defaults) {
        long resolvedEndColor;
        long resolvedArcColor;
        long resolvedTrackColor;
        if ((defaults & 1) != 0) {
            resolvedEndColor = ColorPalette.INSTANCE.getPrimary();
        } else {
            resolvedEndColor = endColor;
        }
        if ((defaults & 2) != 0) {
            resolvedArcColor = ColorPalette.INSTANCE.getSecondary();
        } else {
            resolvedArcColor = arcColor;
        }
        if ((defaults & 4) != 0) {
            resolvedTrackColor = ColorPalette.INSTANCE.getOutline();
        } else {
            resolvedTrackColor = trackColor;
        }
        // Start and end each test the same tracing flag, so a started event gets its end while
        // tracing stays on.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(67627565, changed, -1, "com.example.phoenix.commoncomponents.donutchart.DonutChartDefaults.colors (DonutChart.kt:54)");
        }
        DonutChartColors donutChartColors = new DonutChartColors(resolvedEndColor, resolvedArcColor, resolvedTrackColor, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return donutChartColors;
    }

    /**
     * Uses the same bit scheme with fixed sizes: bit 1 gives Dimens.dp(16) for largeDimension, bit
     * 2 gives Dimens.dp(8), and bit 4 gives Dimens.dp(6). With defaults 0, all three arguments
     * pass through unchanged.
     */
    public final DonutChartMetrics metrics(float largeDimension, float mediumDimension, float smallDimension, Composer composer, int changed, int defaults) {
        float resolvedLarge;
        float resolvedMedium;
        float resolvedSmall;
        if ((defaults & 1) != 0) {
            resolvedLarge = Dimens.dp(16);
        } else {
            resolvedLarge = largeDimension;
        }
        if ((defaults & 2) != 0) {
            resolvedMedium = Dimens.dp(8);
        } else {
            resolvedMedium = mediumDimension;
        }
        if ((defaults & 4) != 0) {
            resolvedSmall = Dimens.dp(6);
        } else {
            resolvedSmall = smallDimension;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-953241922, changed, -1, "com.example.phoenix.commoncomponents.donutchart.DonutChartDefaults.metrics (DonutChart.kt:61)");
        }
        DonutChartMetrics donutChartMetrics = new DonutChartMetrics(resolvedLarge, resolvedMedium, resolvedSmall, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return donutChartMetrics;
    }
}
