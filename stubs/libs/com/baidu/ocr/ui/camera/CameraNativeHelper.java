// Stand-in for Baidu OCR's native quality-control helper (com.baidu.ocr.ui.camera.CameraNativeHelper): there is
// no native model here, so init and release have nothing to do.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
