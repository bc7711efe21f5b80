/*
 * Draws a horizontal progress bar as a rounded track with a filled part, a ring-shaped knob at the
 * current position, and the progress number printed on the knob. Colors, text size, bar heights
 * and text visibility come from XML attributes read once in the constructor, falling back to dp-
 * and sp-converted defaults. The reached bar height also sets the padding. onMeasure fixes
 * mRealWidth, the width inside the horizontal padding, and onDraw maps getProgress()/getMax() onto
 * that width. The measured height and the knob radius both depend on that padding.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.cyratra.longhomeforuser.R;

public class HorizontalProgressBarWithNumber extends ProgressBar {

    private static final int DEFAULT_TEXT_COLOR = 0XFFFC00D1;
    private static final int DEFAULT_CIRCLE_COLOR = 0XFF3F51B5;
    private static final int DEFAULT_COLOR_UNREACHED_COLOR = 0XFFD3D6DA;
    private static final int DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2;
    private static final int DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR = 2;
    private static final int DEFAULT_TEXT_SIZE = 10;



    /**
     * One paint is shared by every drawing step; its color is switched before each shape, while
     * the text size is set once in the constructor.
     */
    protected Paint mPaint = new Paint();


    protected int mTextColor = DEFAULT_TEXT_COLOR;
    /**
     * These pixel defaults are computed after the superclass constructor, so getResources() is
     * available, and the attribute reader falls back to them.
     */
    protected int mTextSize = sp2px(DEFAULT_TEXT_SIZE);

    protected int mReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);

    protected int mReachedBarColor = DEFAULT_TEXT_COLOR;
    protected int mUnReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
    protected int mUnReachedBarColor = DEFAULT_COLOR_UNREACHED_COLOR;
    /**
     * Width inside the left and right padding; onMeasure sets it and onDraw uses it.
     */
    protected int mRealWidth;

    protected int mCircleColor = DEFAULT_CIRCLE_COLOR;

    /**
     * The text-visibility attribute value that keeps the number drawn; any other value hides it.
     */
    protected static final int VISIBLE = 0;

    protected boolean mIfDrawText = true;

    protected boolean mIfDrawCircle = true;

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyle)

    {

        super(context, attrs, defStyle);

        // Attributes must be read before the paint is configured, so the paint gets the resolved
        // text size and color.
        obtainStyledAttributes(attrs);

        mPaint.setTextSize(mTextSize);

        mPaint.setColor(mTextColor);
        mPaint.setAntiAlias(true);

    }


    private void obtainStyledAttributes(AttributeSet attrs)

    {

        TypedArray ta = getContext().obtainStyledAttributes(attrs,

                R.styleable.HorizontalProgressBarWithNumber);


        mTextColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color,

                DEFAULT_TEXT_COLOR);

        mTextSize = (int) ta.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size,

                mTextSize);

        mCircleColor = ta.getColor(R.styleable.HorizontalProgressBarWithNumber_circle_color,
                DEFAULT_CIRCLE_COLOR);


        // Without its own attribute, the reached color follows the resolved text color rather than
        // the constant.
        mReachedBarColor = ta.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_reached_color,
                mTextColor);


        mUnReachedBarColor = ta.getColor(
                R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color,
                DEFAULT_COLOR_UNREACHED_COLOR);

        mReachedProgressBarHeight = (int) ta

                .getDimension(

                        R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height,

                        mReachedProgressBarHeight);

        mUnReachedProgressBarHeight = (int) ta
                .getDimension(
                        R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height,
                        mUnReachedProgressBarHeight);

        int textVisible = ta.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
                VISIBLE);

        if (textVisible != VISIBLE)
        {
            mIfDrawText = false;

        }


        ta.recycle();


        // This replaces any padding from XML. With a 2dp bar at density 2, the height is 4px,
        // giving 3px left and right ((int) 3.2) and 3px top and bottom ((int) (1.2 + 2)).
        setPadding((int) (mReachedProgressBarHeight * 0.8),
                (int)(mReachedProgressBarHeight*0.3+ dp2px(1)),
                (int) (mReachedProgressBarHeight * 0.8),
                (int)(mReachedProgressBarHeight*0.3+ dp2px(1)));

    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec)
    {

        // Width is taken from the spec in every mode, so the bar fills whatever width it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
        // Recomputed on each measure because onDraw maps progress into exactly this width.
        mRealWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();

    }


    private int measureHeight(int measureSpec)

    {

        int mode = MeasureSpec.getMode(measureSpec);

        int size = MeasureSpec.getSize(measureSpec);

        int result = size;

        // EXACTLY keeps the given size; otherwise the height is the padding plus the tallest of
        // the two bars and the text line.
        if (mode != MeasureSpec.EXACTLY)

        {


            float textHeight = (mPaint.descent() - mPaint.ascent());


            // Example: 3px padding on each side, 4px bars and a 30px text line give 36.
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(Math.max(mReachedProgressBarHeight, mUnReachedProgressBarHeight), Math.abs(textHeight)));


            // AT_MOST caps the result at the offered size, while UNSPECIFIED keeps the full
            // content height.
            if (mode == MeasureSpec.AT_MOST)

            {


                result = Math.min(result, size);
            }


        }

        return result;

    }


    @Override

    protected synchronized void onDraw(Canvas canvas) {

        // Saved so that restore at the end undoes the translation below, which puts x=0 at the
        // left padding and y=0 on the vertical middle.
        canvas.save();

        // draw background line
        canvas.translate(getPaddingLeft(), getHeight() / 2);


        // Example: progress 40 of max 100 with mRealWidth 300 gives radio 0.4 and progressPosX
        // 120, truncated to a whole pixel.
        float radio = getProgress() * 1.0f / getMax();

        float progressPosX = (int) (mRealWidth * radio);

        String text = getProgress() + "";

        float textWidth = mPaint.measureText(text);
        // Half of descent plus ascent, which is negative for normal fonts; using its negation as
        // the baseline centers the glyphs on y=0.
        float textHeight = (mPaint.descent() + mPaint.ascent()) / 2;

        // The sum is integer-divided before it becomes a float: a 4px bar with 3px padding above
        // and below gives (4+3+3)/2 = 5.
        float circleRadius = (mReachedProgressBarHeight + getPaddingBottom() + getPaddingTop())/2;
        // A white full-width track is drawn first, and the reached and unreached parts are painted
        // over it.
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(new RectF(0, 0 - getPaddingTop() - getPaddingBottom(), mRealWidth, mReachedProgressBarHeight - getPaddingBottom()
        ), 50,50, mPaint);// 设置矩形的起始和终点坐标x, y


        // The reached part runs from x=5 to the knob position, inset 5px so an edge of the white
        // track shows around it.
        if(progressPosX > -1) {
            mPaint.setColor(mReachedBarColor);
            canvas.drawRoundRect(new RectF(5, 0 - getPaddingTop() - getPaddingBottom() + 5, progressPosX, mReachedProgressBarHeight - getPaddingBottom() - 5
            ), 50,50, mPaint);// 设置矩形的起始和终点坐标x, y
        }


        // The unreached part starts at the knob and ends circleRadius short of the view's right
        // edge, since mRealWidth plus the right padding reaches that edge in translated
        // coordinates.
        mPaint.setColor(mUnReachedBarColor);
        canvas.drawRoundRect(new RectF(progressPosX , 0 - getPaddingTop() - getPaddingBottom(), mRealWidth + getPaddingRight()-circleRadius, mReachedProgressBarHeight - getPaddingBottom()
        ), 50,50, mPaint);// 设置矩形的起始和终点坐标x, y



        if (mIfDrawCircle) {

            // A white circle with a colored one 5px smaller on top forms a knob with a white rim,
            // centered at the progress position.
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(progressPosX, 0, circleRadius, mPaint);

            mPaint.setColor(mCircleColor);
            canvas.drawCircle(progressPosX, 0, circleRadius - 5, mPaint);
        }

        // draw text
        if (mIfDrawText) {
            // The number is centered horizontally on the knob and drawn last, so it sits on top.
            mPaint.setColor(mTextColor);
            canvas.drawText(text, progressPosX - textWidth/2, -textHeight, mPaint);
        }


        canvas.restore();
    }



    /**
     * Scales by the current display density and truncates; for example, 2dp at density 2.75 gives
     * 5px.
     */
    protected int dp2px(int dp)

    {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,

                getResources().getDisplayMetrics());

    }

    /**
     * Like dp2px, but the unit also scales with the user's font size setting.
     */
    protected int sp2px(int sp)

    {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,

                getResources().getDisplayMetrics());

    }

}
