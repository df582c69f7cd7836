// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry here serves.
// Written from the app's calls; not the library's code. A plain renderer: it draws each data set as a
// polyline on the view's Canvas, with grid lines, axis labels, border, icons, the selected value and
// its marker; it scrolls sideways by dragging and selects the value nearest a tap. No pinch zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws line data sets as polylines on a Canvas, with axes, grid, labels, border, description,
 * legend, highlight lines and a marker, and handles horizontal dragging and tap selection.
 * computeGeometry recomputes the axis ranges, the content rectangle and the x scale from the
 * current data and view size. Every draw and every pixel query calls it first. The horizontal
 * scroll lives in the ViewPortHandler's transX and is always clamped so the content never moves
 * past either end. A moveViewToX request waits in pendingMoveToX until a laid-out width gives a
 * non-zero scale.
 */
public class LineChart extends View {
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private Highlight highlighted;

    private boolean drawMarkers = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = 0f;
    private Float pendingMoveToX = null;

    // Worked out by computeGeometry from the data, the axes and the view size.
    private float xMin, xMax, visibleXSpan, scaleX;
    private final float[] leftRange = { 0f, 1f };
    private final float[] rightRange = { 0f, 1f };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public LineChart(Context context) { this(context, null, 0); }

    public LineChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; invalidate(); }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { this.drawMarkers = enabled; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    /** Kept for the callers; this stand-in has no pinch zoom. */
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setDrawBorders(boolean enabled) { this.drawBorders = enabled; invalidate(); }
    public void setBorderColor(int color) { this.borderColor = color; invalidate(); }
    /** In dp. */
    public void setBorderWidth(float width) { this.borderWidth = width; invalidate(); }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.selectionListener = listener; }

    /** Room in dp kept free around the chart, besides the room its labels take. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    /** How much of the x axis shows at once, in x units; the rest is reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        viewPortHandler.setTransX(0f);
        invalidate();
    }

    public LineData getData() { return data; }

    /**
     * Only the left axis range is read here, whereas the library's getYChartMax and getYChartMin
     * return the larger maximum and the smaller minimum of the left and right axes.
     */
    public float getYChartMax() { computeGeometry(); return leftRange[1]; }

    public float getYChartMin() { computeGeometry(); return leftRange[0]; }

    /** The largest x value the content area shows now. */
    public float getHighestVisibleX() {
        computeGeometry();
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0f || scaleX <= 0f) return xMax;
        return Math.min(xMax, pixelToX(content.right));
    }

    /** Scrolls so that the given x value stands at the left of the content area (done after layout if needed). */
    public void moveViewToX(float xValue) {
        pendingMoveToX = xValue;
        computeGeometry();
        invalidate();
    }

    /** Selects the value of the data set nearest the given x, telling the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : set.entryNearestX(x);
        highlightValue(e == null ? null : highlightFor(e, dataSetIndex), true);
    }

    /** Selects the given value, or clears the selection for null. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : entryFor(high);
        highlighted = e == null ? null : high;
        if (callListener && selectionListener != null) {
            if (highlighted == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlighted);
        }
        invalidate();
    }

    /** The value nearest the touch point, with its pixel position; null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        computeGeometry();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (Entry e : data.getDataSets().get(i).getEntries()) {
                float px = xToPixel(e.getX());
                float py = yToPixel(e.getY(), leftRange);
                float dx = Math.abs(px - x), dy = Math.abs(py - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), px, py, i);
                }
            }
        }
        return best;
    }

    /** The pixel position of an entry on the given axis' scale; null for no entry. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) return null;
        computeGeometry();
        float[] range = axis == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return new MPPointF(xToPixel(e.getX()), yToPixel(e.getY(), range));
    }

    private Highlight highlightFor(Entry e, int dataSetIndex) {
        computeGeometry();
        return new Highlight(e.getX(), e.getY(), xToPixel(e.getX()), yToPixel(e.getY(), leftRange), dataSetIndex);
    }

    private Entry entryFor(Highlight high) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(high.getDataSetIndex());
        return set == null ? null : set.entryNearestX(high.getX());
    }

    private float dp(float value) { return value * density; }

    private void textStyle(com.github.mikephil.charting.components.ComponentBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setTypeface(component.getTypeface());
        paint.setTextSize(dp(component.getTextSize()));
        paint.setColor(component.getTextColor());
    }

    private float widestLabel(YAxis axis, float[] range) {
        if (!axis.isEnabled()) return 0f;
        textStyle(axis);
        float widest = 0f;
        for (float v : axis.labelValues(range[0], range[1])) widest = Math.max(widest, paint.measureText(axis.label(v)));
        return widest + dp(axis.getXOffset());
    }

    private float textHeight(com.github.mikephil.charting.components.ComponentBase component) {
        textStyle(component);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Works out the ranges, the content area and the sideways scale. */
    private void computeGeometry() {
        float[] bounds = data == null ? new float[] { 0f, 0f, 0f, 0f } : data.bounds();
        float[] x = xAxis.range(bounds[0], bounds[1]);
        xMin = x[0];
        xMax = x[1];
        float[] left = axisLeft.range(bounds[2], bounds[3]);
        leftRange[0] = left[0];
        leftRange[1] = left[1];
        float[] right = axisRight.range(bounds[2], bounds[3]);
        rightRange[0] = right[0];
        rightRange[1] = right[1];

        float top = dp(extraTop), bottom = dp(extraBottom);
        if (xAxis.isEnabled()) {
            float room = textHeight(xAxis) + dp(xAxis.getYOffset());
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += room; else top += room;
        }
        if (legend.isEnabled() && hasLabelledSet()) bottom += textHeight(legend) + dp(legend.getYOffset()) * 2;
        float leftEdge = dp(extraLeft) + widestLabel(axisLeft, leftRange);
        float rightEdge = getWidth() - dp(extraRight) - widestLabel(axisRight, rightRange);
        viewPortHandler.setContent(leftEdge, top, Math.max(leftEdge, rightEdge), Math.max(top, getHeight() - bottom));

        float total = xMax - xMin;
        float visible = visibleXRangeMaximum > 0f ? Math.min(total, visibleXRangeMaximum) : total;
        if (visibleXRangeMinimum > 0f && visibleXRangeMinimum <= total) visible = Math.max(visible, visibleXRangeMinimum);
        if (visible <= 0f) visible = total;
        visibleXSpan = visible;
        float width = viewPortHandler.getContentRect().width();
        scaleX = width > 0f ? width / visibleXSpan : 0f;
        if (scaleX > 0f && pendingMoveToX != null) {
            viewPortHandler.setTransX(-(pendingMoveToX - xMin) * scaleX);
            pendingMoveToX = null;
        }
        viewPortHandler.setTransX(clampTransX(viewPortHandler.getTransX()));
    }

    private float clampTransX(float transX) {
        float furthest = -Math.max(0f, (xMax - xMin - visibleXSpan) * scaleX);
        return Math.max(furthest, Math.min(0f, transX));
    }

    private boolean hasLabelledSet() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) if (set.getLabel() != null) return true;
        return false;
    }

    private float xToPixel(float x) {
        return viewPortHandler.getContentRect().left + (x - xMin) * scaleX + viewPortHandler.getTransX();
    }

    private float pixelToX(float px) {
        return xMin + (px - viewPortHandler.getContentRect().left - viewPortHandler.getTransX()) / scaleX;
    }

    private float yToPixel(float y, float[] range) {
        RectF content = viewPortHandler.getContentRect();
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeGeometry();
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0f || content.height() <= 0f) return;

        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(content, paint);
        }
        if (data != null) {
            int saveId = canvas.save();
            canvas.clipRect(content);
            for (LineDataSet set : data.getDataSets()) drawDataSet(canvas, set);
            drawHighlight(canvas);
            canvas.restoreToCount(saveId);
        }
        drawDescription(canvas);
        drawLegend(canvas);
        if (drawMarkers && marker != null && highlighted != null) {
            Entry e = entryFor(highlighted);
            if (e != null) {
                float px = xToPixel(e.getX());
                if (px >= content.left - 1f && px <= content.right + 1f) {
                    Highlight current = highlightFor(e, highlighted.getDataSetIndex());
                    marker.refreshContent(e, current);
                    marker.draw(canvas, current.getXPx(), current.getYPx());
                }
            }
        }
    }

    private void gridStyle(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getGridColor());
        paint.setStrokeWidth(dp(axis.getGridLineWidth()));
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean onLeft) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float[] values = axis.labelValues(range[0], range[1]);
        if (axis.isDrawGridLinesEnabled()) {
            gridStyle(axis);
            for (float v : values) {
                float y = yToPixel(v, range);
                path.reset();
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
                canvas.drawPath(path, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            // The axis line takes the grid colour and a fixed 1 dp width here, while the library
            // has its own axis line colour and width settings.
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp(1f));
            float x = onLeft ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        textStyle(axis);
        paint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = onLeft ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        float halfText = -(paint.ascent() + paint.descent()) / 2f;
        for (float v : values) canvas.drawText(axis.label(v), x, yToPixel(v, range) + halfText, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        float from = Math.max(xMin, pixelToX(content.left));
        float to = Math.min(xMax, pixelToX(content.right));
        float[] values = xAxis.labelValues(from, to);
        if (xAxis.isDrawGridLinesEnabled()) {
            gridStyle(xAxis);
            for (float v : values) {
                float x = xToPixel(v);
                path.reset();
                path.moveTo(x, content.top);
                path.lineTo(x, content.bottom);
                canvas.drawPath(path, paint);
            }
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp(1f));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        textStyle(xAxis);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = bottom ? content.bottom + dp(xAxis.getYOffset()) - paint.ascent()
                : content.top - dp(xAxis.getYOffset()) - paint.descent();
        for (float v : values) canvas.drawText(xAxis.label(v), xToPixel(v), y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        if (set.getEntries().isEmpty()) return;
        path.reset();
        boolean first = true;
        for (Entry e : set.getEntries()) {
            // Every set is placed against the left axis range here, whereas the library plots each
            // set against the axis it depends on.
            float x = xToPixel(e.getX()), y = yToPixel(e.getY(), leftRange);
            if (first) path.moveTo(x, y); else path.lineTo(x, y);
            first = false;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawPath(path, paint);

        // Value text is fixed at 9 dp and black here, while the library takes value text size,
        // colour and typeface from the data set.
        paint.setTextSize(dp(9f));
        paint.setTypeface(null);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            float x = xToPixel(e.getX()), y = yToPixel(e.getY(), leftRange);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                // Circle and hole radii are fixed at 4 dp and 2 dp here, while the library reads
                // them from the data set's circle radius and hole radius settings.
                canvas.drawCircle(x, y, dp(4f), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2f), paint);
                }
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12f);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12f);
                icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                icon.draw(canvas);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                float v = e.getY();
                canvas.drawText(v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v), x, y - dp(6f), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        LineDataSet set = data.getDataSetByIndex(highlighted.getDataSetIndex());
        Entry e = entryFor(highlighted);
        if (set == null || e == null) return;
        RectF content = viewPortHandler.getContentRect();
        float x = xToPixel(e.getX()), y = yToPixel(e.getY(), leftRange);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        // The highlight colour and its 0.5 dp width are fixed here. The library takes them from
        // the data set, where these are only the defaults.
        paint.setColor(HIGHLIGHT_COLOR);
        paint.setStrokeWidth(dp(0.5f));
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, content.top, x, content.bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
    }

    private void drawDescription(Canvas canvas) {
        // With this stub's empty default text, nothing is drawn unless a caller sets a Description
        // with text. The library's default Description writes "Description Label".
        if (description == null || !description.isEnabled() || description.getText().isEmpty()) return;
        textStyle(description);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - dp(description.getXOffset()),
                getHeight() - dp(description.getYOffset()), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || !hasLabelledSet()) return;
        textStyle(legend);
        float square = dp(legend.getTextSize()) * 0.8f;
        float x = dp(legend.getXOffset());
        float baseline = getHeight() - dp(legend.getYOffset()) - paint.descent();
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - square, x + square, baseline, paint);
            x += square + dp(4f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + dp(8f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                ViewParent parent = getParent();
                if (parent != null && dragEnabled) parent.requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Drags move the view only while the finger moves. There is no fling, unlike the
                // library, where drag deceleration is on by default.
                if (dragEnabled && (dragging || Math.abs(event.getX() - downX) > touchSlop)) {
                    dragging = true;
                    viewPortHandler.setTransX(clampTransX(viewPortHandler.getTransX() + event.getX() - lastX));
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
