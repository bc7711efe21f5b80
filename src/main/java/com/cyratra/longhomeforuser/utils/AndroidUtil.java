/*
 * Static helper whose constructor throws, so it is never instantiated.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储路径工具
 */
public class AndroidUtil {

    private AndroidUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 应用专属外部存储目录，以 "/" 结尾；无外部存储时用内部 files 目录
     */
    public static String getSDPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, which is why the
        // internal files directory is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing slash lets callers append a file name directly, so a directory /x/files
        // becomes "/x/files/".
        return dir.getAbsolutePath() + "/";
    }
}
