/*
 * Draws one numbered circle per step, evenly spaced across the width, with lines between them and
 * an optional title under each. total and current are 1-based and set together. Step i is colored
 * when i is at most current, and the line leading into step i takes step i's color. Titles sit in
 * a sparse array keyed by step number, so any subset can be set. Everything is drawn in onDraw
 * with one shared paint, whose color and text size are set before each shape.
 */
package com.cyratra.longhomeforuser.view.carrousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

/**
 * 分步填写页顶部的步骤条：一排带序号的圆点，圆点之间连线，圆点下方是步骤名。
 * 已到达的步骤（序号不大于当前步骤）用 setColor 的颜色，之后的步骤为灰色。
 */
public class StepView extends View {

    private static final int GRAY = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<String> titles = new SparseArray<>();
    private int color = Color.parseColor("#F9563B");
    private int total = 1;
    /**
     * Zero or less leaves every step gray; a value above total colors all of them.
     */
    private int current = 1;

    private final float radius;
    private final float lineWidth;
    private final float numberSize;
    private final float titleSize;
    private final float titleGap;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(11);
        lineWidth = dp(2);
        numberSize = sp(12);
        titleSize = sp(12);
        titleGap = dp(6);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * @param total   步骤总数
     * @param current 当前步骤，从 1 开始
     */
    public void setProcess(int total, int current) {
        // total is kept at least 1, so the segment width in onDraw never divides by zero.
        this.total = Math.max(total, 1);
        this.current = current;
        invalidate();
    }

    /**
     * @param index 步骤序号，从 1 开始
     */
    public void setTitle(int index, String title) {
        titles.put(index, title);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height fits the circle, the gap and a title line at 1.3 times its size. It adds 4dp, of
        // which 2dp is the circles' top offset in onDraw.
        int height = (int) (getPaddingTop() + radius * 2 + titleGap + titleSize * 1.3f + getPaddingBottom() + dp(4));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each step gets an equal slice. With 300px of content width and 3 steps, the centers sit
        // at 50, 150 and 250 past the left padding.
        float segment = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) total;
        float cy = getPaddingTop() + dp(2) + radius;

        // Lines first, so the circles cover their ends.
        paint.setStrokeWidth(lineWidth);
        for (int i = 1; i < total; i++) {
            // The line from step i to i+1 is colored once step i+1 is reached; e.g. with current
            // 2, only the first line is colored.
            paint.setColor(i + 1 <= current ? color : GRAY);
            canvas.drawLine(centerX(i, segment) + radius, cy, centerX(i + 1, segment) - radius, cy, paint);
        }

        for (int i = 1; i <= total; i++) {
            float cx = centerX(i, segment);
            int stepColor = i <= current ? color : GRAY;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(stepColor);
            canvas.drawCircle(cx, cy, radius, paint);

            paint.setColor(Color.WHITE);
            paint.setTextSize(numberSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centers the digit vertically on
            // cy.
            canvas.drawText(String.valueOf(i), cx, cy - (fm.ascent + fm.descent) / 2, paint);

            String title = titles.get(i);
            if (title != null) {
                // Titles of later steps use their own gray, separate from the circle gray.
                paint.setColor(i <= current ? color : Color.parseColor("#999999"));
                paint.setTextSize(titleSize);
                // The baseline sits one title size below the gap under the circle, leaving room
                // for the text's ascent.
                canvas.drawText(title, cx, cy + radius + titleGap + titleSize, paint);
            }
        }
    }

    private float centerX(int index, float segment) {
        // Center of the index-th slice, with index counted from 1.
        return getPaddingLeft() + segment * (index - 0.5f);
    }
}
