/*
 * Gives the absolute path of the directory for compressed JPEGs, either for a given context or for
 * the context held by UtilsMainModule.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;

import java.io.File;

/**
 * 鲁班压缩图片的存放目录
 */
public class PictureCompressUtil {

    private PictureCompressUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 压缩图片目录（应用外部缓存目录下的 compress，无外部存储时用内部缓存目录），不存在时创建
     */
    public static String getCompressJpgFileAbsolutePath(Context context) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, "compress");
        // The result of mkdirs is not checked, so the path is returned even if the directory could
        // not be created.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Overload for callers without a context; it uses the context from UtilsMainModule.
     */
    public static String getCompressJpgFileAbsolutePath() {
        return getCompressJpgFileAbsolutePath(UtilsMainModule.getContext());
    }
}
