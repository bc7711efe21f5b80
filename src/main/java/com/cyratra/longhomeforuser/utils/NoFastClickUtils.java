/*
 * Throttles clicks across the app. One static timestamp is shared by every caller, so a click
 * anywhere within a second of the last accepted one is rejected.
 */
package com.cyratra.longhomeforuser.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class NoFastClickUtils {

    /**
     * Milliseconds on the elapsedRealtime clock, which ignores wall-clock changes.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;

    private NoFastClickUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 距上次点击不足 1 秒时返回 true（应忽略这次点击），否则记下这次点击并返回 false
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime alone, so the window runs from the last accepted
        // click. E.g. clicks at 0, 600 and 1100 ms: 600 is rejected and 1100 passes, because 1100
        // − 0 ≥ 1000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
