// Stand-in for MPAndroidChart: a scatter chart view; each entry of a ScatterDataSet is drawn as a small shape.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

/**
 * Draws each entry as a filled circle or square at full view; MPAndroidChart's other shapes
 * (triangle, cross, X, chevrons) are not offered.
 */
public class ScatterChart extends Chart<ScatterData> {

    public enum ScatterShape {
        SQUARE, CIRCLE
    }

    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (IScatterDataSet set : mData.getDataSets()) {
            float half = dp(set.getScatterShapeSize()) / 2;
            for (Entry e : set.getEntries()) {
                float x = xToPx(e.getX());
                float y = yToPx(e.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                if (set.getScatterShape() == ScatterShape.CIRCLE) {
                    canvas.drawCircle(x, y, half, paint);
                } else {
                    canvas.drawRect(x - half, y - half, x + half, y + half, paint);
                }
                drawValue(canvas, set, e, x, y - half - dp(3));
            }
        }
    }
}
