/*
 * Launches the Matisse gallery picker for images only, with numbered picks and a cap on how many
 * can be chosen. The selection comes back through the activity's result callback under the given
 * requestCode.
 */
package com.cyratra.longhomeforuser.utils;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 打开相册选图（Matisse），结果在 onActivityResult 中由 Matisse.obtainResult 取出
 */
public class PictureSelectorConfig {

    private PictureSelectorConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 选图片，最多 maxSelectable 张
     */
    public static void initImgConfig(Activity activity, int requestCode, int maxSelectable) {
        // countable(true) numbers each pick in selection order instead of showing a check mark.
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }

    /**
     * 动态、走访、日常流量等页面的多选入口，与 initImgConfig 相同
     */
    public static void initMultiConfig(Activity activity, int requestCode, int maxSelectable) {
        // Only delegates, so any change to initImgConfig changes both entry points.
        initImgConfig(activity, requestCode, maxSelectable);
    }
}
