// Stand-in for the Sinocare multicriteria SDK's log helper (com.sinocare.multicriteriasdk.utils.LogUtils).
package com.sinocare.multicriteriasdk.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
