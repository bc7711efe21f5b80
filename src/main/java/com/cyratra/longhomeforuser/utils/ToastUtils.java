/*
 * Shows short or long toasts through the context held by UtilsMainModule, so callers pass only the
 * message text.
 */
package com.cyratra.longhomeforuser.utils;

import android.widget.Toast;

/**
 * 吐司工具类，使用 UtilsMainModule 保存的 ApplicationContext（MyApplication 中 init）
 */
public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void showShortToast(String msg) {
        Toast.makeText(UtilsMainModule.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(UtilsMainModule.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
