/*
 * Shows a short toast through whatever context the caller passes in.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司工具类，由调用方传入 Context
 */
public class ToastUtil {

    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
