/*
 * Offers a dp-to-pixel conversion returning int for a given context by handing off to
 * UtilsMainModule.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;

/**
 * 尺寸换算，与 UtilsMainModule.dp2px 相同
 */
public class Utils {

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dp2px(Context context, int dp) {
        return UtilsMainModule.dp2px(context, dp);
    }
}
