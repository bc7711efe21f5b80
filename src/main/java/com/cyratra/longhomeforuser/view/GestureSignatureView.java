/*
 * Records finger strokes into one path and draws it in black on a white view. Touch down starts a
 * sub-path, and each move adds a smoothed curve from the previous touch point. Lifting the finger
 * draws a line to the final point. lastX and lastY carry the previous point between events. getPic
 * renders the same path onto a new bitmap, and clear empties it.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的笔迹画成黑线，getPic 取出白底签名图，clear 清空重签
 */
public class GestureSignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // All strokes drawn so far; each new stroke is appended to it.
    private final Path path = new Path();
    /**
     * Touch point of the previously handled event; it serves as the control point of the next
     * curve.
     */
    private float lastX, lastY;

    public GestureSignatureView(Context context) {
        this(context, null);
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // A tap without a move still leaves a dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke through the midpoint of each pair of touch points.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Ends the stroke at the actual lift point, which the midpoint curves stop short
                // of.
                path.lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel or a second pointer, are not handled and leave the
                // last point unchanged.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Returning true for down is what makes the view receive the move and up events that
        // follow.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * 清空笔迹
     */
    public void clear() {
        // All strokes share one path, so reset drops them all at once.
        path.reset();
        invalidate();
    }

    /**
     * 签名图：控件大小的白底位图，画有全部笔迹
     */
    public Bitmap getPic() {
        // Sizes are at least 1 because createBitmap rejects zero. A view that has not been laid
        // out yet gives a blank 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The view background is not drawn onto the bitmap, so white is filled in explicitly.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
