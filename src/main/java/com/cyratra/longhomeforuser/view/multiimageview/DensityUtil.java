/*
 * Converts dp to whole pixels using the screen density. The class only holds this static helper
 * and cannot be instantiated.
 */
package com.cyratra.longhomeforuser.view.multiimageview;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    private DensityUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 四舍五入到整数像素，如 16dp 在密度 2.75 下为 44px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }
}
