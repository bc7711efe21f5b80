// Stand-in for MPAndroidChart: base of the chart views. Keeps the data, axes, legend and description it is
// given and draws them plainly (axes with formatted labels, grid lines, legend row); a tap on the chart
// highlights the nearest entry and shows the MarkerView there. No zoom, drag or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * The value range and content rectangle are recomputed on every draw and before each tap is
 * matched to an entry. Only the data and the left Y axis are read. The axis returned by
 * getAxisRight is never drawn or used. MPAndroidChart draws the right axis while it is enabled, as
 * it is by default.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private boolean drawBorders = false;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground = false;
    private float maxHighlightDistance = 500f;
    private int maxVisibleValueCount = 100;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---- data and settings ----

    public void setData(T data) {
        this.mData = data;
        this.highlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        this.mData = null;
        this.highlight = null;
        invalidate();
    }

    public void clearValues() {
        // This drops the whole data object, just as clear() does. MPAndroidChart's clearValues
        // empties the data sets but keeps the ChartData, so getData() is not null afterwards
        // there.
        this.mData = null;
        this.highlight = null;
        invalidate();
    }

    /**
     * This only redraws, because bounds are recomputed in every onDraw here. In MPAndroidChart,
     * changes to the entries reach the axis ranges only after this call.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** in dp */
    public void setMaxHighlightDistance(float distance) {
        this.maxHighlightDistance = distance;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Zoom is not drawn by this stand-in: every entry is shown. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** Zoom is not drawn by this stand-in: every entry is shown. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    /** Drawn at once, without animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    // ---- drawing ----

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float xToPx(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float yToPx(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** whether the values of this many entries are drawn */
    protected boolean valuesShown() {
        return mData.getEntryCount() < maxVisibleValueCount;
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Writes the entry's value, centred on x with its baseline at y, when the set shows values. */
    protected void drawValue(Canvas canvas, IDataSet<?> set, Entry e, float x, float y) {
        if (set.isDrawValuesEnabled() && valuesShown()) {
            ValueFormatter formatter = set.getValueFormatter();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(formatter != null ? formatter.getFormattedValue(e.getY()) : String.valueOf(e.getY()), x, y, textPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeBounds();
        computeContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(content, paint);
        }
        drawData(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        if (marker != null && highlight != null) {
            marker.draw(canvas, xToPx(highlight.getX()), yToPx(highlight.getY()));
        }
    }

    private void computeBounds() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimumSet() != null ? xAxis.getAxisMinimumSet() : minX;
        xMax = xAxis.getAxisMaximumSet() != null ? xAxis.getAxisMaximumSet() : maxX;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax = xMin + 1f;
        }
        float range = maxY - minY;
        // A flat series widens by its own size. For example, all values of 5 give a range of 5, so
        // with spaceBottom at 10 the axis runs from 4.5 to 5.5. MPAndroidChart instead widens a
        // zero range by one on each side before adding its spaces.
        if (range == 0) {
            range = Math.abs(maxY) > 0 ? Math.abs(maxY) : 1f;
        }
        yMin = axisLeft.getAxisMinimumSet() != null ? axisLeft.getAxisMinimumSet() : minY - range * axisLeft.getSpaceBottom() / 100f;
        // The top space is fixed at 10% of the range here. MPAndroidChart takes it from the axis's
        // space-top setting, which is also 10% by default.
        yMax = axisLeft.getAxisMaximumSet() != null ? axisLeft.getAxisMaximumSet() : maxY + range * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    private float legendHeight() {
        return legend.isEnabled() && hasLegendLabels() ? dp(legend.getTextSize()) + dp(8) : 0;
    }

    private boolean hasLegendLabels() {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                return true;
            }
        }
        return false;
    }

    private void computeContent() {
        float left = getPaddingLeft() + dp(6);
        float right = getWidth() - getPaddingRight() - dp(10);
        float top = getPaddingTop() + dp(10);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(axisLeft.getTextSize()));
            float widest = 0;
            for (float v : yLabelValues()) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getFormattedLabel(v)));
            }
            left += widest + dp(4);
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float angle = Math.abs(xAxis.getLabelRotationAngle());
            bottom -= dp(xAxis.getTextSize()) + dp(6) + (angle > 0 ? dp(xAxis.getTextSize()) * 2 * (float) Math.sin(Math.toRadians(angle)) : 0);
        }
        float legendHeight = legendHeight();
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legendHeight;
        } else {
            bottom -= legendHeight;
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    /** label values spaced evenly from min to max, or with granularity at its multiples, no closer than it */
    private float[] yLabelValues() {
        // Without granularity, labels are spread evenly from the exact minimum to the exact
        // maximum. For example, 0 to 7 with a count of 6 gives 0, 1.4, 2.8, 4.2, 5.6 and 7.
        // MPAndroidChart rounds the interval to a round number and starts at a multiple of it.
        int count = Math.max(2, axisLeft.getLabelCount());
        float step = (yMax - yMin) / (count - 1);
        float first = yMin;
        if (axisLeft.isGranularityEnabled()) {
            float g = Math.max(axisLeft.getGranularity(), 1e-3f);
            step = (float) Math.ceil(step / g) * g;
            first = (float) Math.ceil(yMin / step) * step;
            count = (int) Math.floor((yMax - first) / step + 1e-4f) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = first + step * i;
        }
        return values;
    }

    private void drawYAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v : yLabelValues()) {
            float y = yToPx(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(v), content.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1e-3f) : 1f;
        int labelCount = Math.max(1, xAxis.getLabelCount());
        while ((xMax - xMin) / step > labelCount + 1) {
            step *= 2;
        }
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float angle = xAxis.getLabelRotationAngle();
        textPaint.setTextAlign(angle == 0 ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax + 1e-4f; v += step) {
            float x = xToPx(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = content.bottom + dp(4) + textPaint.getTextSize();
                int saveId = canvas.save();
                canvas.rotate(angle, x, y);
                canvas.drawText(xAxis.getFormattedLabel(v), x, y, textPaint);
                canvas.restoreToCount(saveId);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || !hasLegendLabels()) {
            return;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float gap = dp(6);
        float total = 0;
        for (IDataSet<? extends Entry> set : sets) {
            if (set.getLabel() != null) {
                total += form + gap / 2 + textPaint.measureText(set.getLabel()) + gap;
            }
        }
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - total) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - getPaddingRight() - total;
        } else {
            x = getPaddingLeft() + gap;
        }
        float baseline = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + textPaint.getTextSize() + dp(2)
                : getHeight() - getPaddingBottom() - dp(4);
        paint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : sets) {
            if (set.getLabel() == null) {
                continue;
            }
            paint.setColor(set.getColor());
            float cy = baseline - textPaint.getTextSize() / 3;
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, cy, form / 2, paint);
            } else {
                canvas.drawRect(x, cy - form / 2, x + form, cy + form / 2, paint);
            }
            x += form + gap / 2;
            canvas.drawText(set.getLabel(), x, baseline, textPaint);
            x += textPaint.measureText(set.getLabel()) + gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        textPaint.setColor(description.getTextColor());
        textPaint.setTextSize(dp(description.getTextSize()));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4), content.bottom - dp(4), textPaint);
    }

    // ---- touch: highlight the nearest entry ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightAt(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float px, float py) {
        computeBounds();
        computeContent();
        Entry nearest = null;
        int nearestSet = -1;
        double best = Double.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                double d = Math.hypot(xToPx(e.getX()) - px, yToPx(e.getY()) - py);
                if (d < best) {
                    best = d;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        // A second tap on the highlighted entry keeps it highlighted here. In MPAndroidChart,
        // tapping the same entry again clears the highlight.
        if (nearest == null || best > dp(maxHighlightDistance)) {
            highlight = null;
        } else {
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
        }
        invalidate();
    }
}
