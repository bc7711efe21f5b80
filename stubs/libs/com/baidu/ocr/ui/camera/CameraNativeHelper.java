// Stand-in for Baidu OCR's native quality-control helper (com.baidu.ocr.ui.camera.CameraNativeHelper): there is
// no native model here, so init and release only record whether it is initialised.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    private static boolean initialized;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        initialized = true;
    }

    public static void release() {
        initialized = false;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
