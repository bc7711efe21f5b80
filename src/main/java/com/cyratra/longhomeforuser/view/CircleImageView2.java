/*
 * Shows an image center-cropped and clipped to the largest circle centered in the view. getRadius
 * is shared with the bordered subclass so that its ring lines up with this circle.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片按中心裁剪后只画控件内切圆的部分
 */
public class CircleImageView2 extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImageView2(Context context) {
        this(context, null);
    }

    public CircleImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * 内切圆半径，即宽高中较小者的一半
     */
    protected float getRadius() {
        // For a 120x80 view the radius is 40: the circle touches the top and bottom edges, and the
        // sides of the image are cut off.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw because the view size can change; reset drops the
        // previous circle.
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, getRadius(), Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so a subclass can draw outside it
        // afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
