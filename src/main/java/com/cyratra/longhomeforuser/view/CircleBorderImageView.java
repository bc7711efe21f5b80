/*
 * Draws a round avatar the same way as its parent class, then strokes a ring over the edge of that
 * circle. The ring starts white, and callers can change its color at any time.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 带彩色边框的圆形头像（老人列表按类型着色）
 */
public class CircleBorderImageView extends CircleImageView2 {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;

    public CircleBorderImageView(Context context) {
        this(context, null);
    }

    public CircleBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 2dp width is converted to pixels once, e.g. 5.5px at density 2.75. The same value
        // sets how far the ring is pulled inward.
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        // Only the paint changes here, so invalidate is needed to redraw the ring in the new
        // color.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The parent restores its circular clip before returning, so the ring is drawn unclipped
        // and on top of the image.
        super.onDraw(canvas);
        // The ring is drawn inside the circle so the stroke is not cut at the view's edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getRadius() - borderWidth / 2, borderPaint);
    }
}
