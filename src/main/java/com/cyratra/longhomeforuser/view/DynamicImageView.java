/*
 * Measures an image view so that its width comes from the parent and its height follows the
 * drawable's aspect ratio. The height is capped at four thirds of the width.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 动态里的视频封面：宽度由布局决定，高度按图片宽高比算出，最高不超过宽度的 4/3
 */
public class DynamicImageView extends AppCompatImageView {

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable, or one without an intrinsic size such as a plain color, there is no
        // ratio, so normal measuring is used.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer math: a width of 300 with a 1080x1920 image gives 300*1920/1080 = 533, which the
        // next line cuts to 400.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        height = Math.min(height, width * 4 / 3);
        setMeasuredDimension(width, height);
    }
}
