/*
 * Lazily created singleton that clears Glide's disk cache. getInstance is synchronized, so
 * concurrent first calls still create a single instance.
 */
package com.cyratra.longhomeforuser.utils.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.utils.UtilsMainModule;

/**
 * Glide 缓存清理
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    private GlideCatchUtil() {
    }

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * 清除 Glide 的磁盘缓存。Glide 只允许在子线程清磁盘，在主线程调用时另起线程清除并立即返回 true；
     * 出错返回 false
     */
    public boolean cleanCatchDisk() {
        try {
            final Glide glide = Glide.get(UtilsMainModule.getContext());
            // Comparing the current thread's Looper with the main Looper tells whether this is the
            // main thread; a thread with no Looper gets null and clears inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(glide::clearDiskCache).start();
            } else {
                glide.clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
