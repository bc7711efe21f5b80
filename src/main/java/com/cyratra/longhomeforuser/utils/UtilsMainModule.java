/*
 * Keeps the application Context in a static field, set once by init and returned by getContext,
 * and offers a dp-to-pixel helper; getContext only works after init has run.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;
import android.util.TypedValue;

import java.util.Objects;

/**
 * <pre>
 *     desc   : Utils初始化相关
 * </pre>
 */
public class UtilsMainModule {
    /**
     * Throwing here also blocks creation through reflection.
     */
    private UtilsMainModule() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Context context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Stores the application context, not the context passed in.
        UtilsMainModule.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        if (context != null) {
            return context;
        }
        // Thrown when init has not been called.
        throw new NullPointerException("u should init first");
    }

    public static int dp2px(Context context, int dp) {
        // The float result is truncated: 10 dp at density 2.75 gives 27.5, which is returned as
        // 27.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return size;
    }
}
