package com.cyratra.longhomeforuser.utils.glide.config;

import android.content.Context;
import android.os.Environment;

import com.cyratra.longhomeforuser.MyApplication;

/**
 * 这是Glide配置类
 */
public class GlideCatchConfig{

    /**
     *  缓存大小
     */
    public static final  int GLIDE_CATCH_SIZE = 150000000;//150M

    /**
     *  缓存位置
     */
    public static String GLIDE_CARCH_DIR = getSystemFilePath(MyApplication.getInstance());


    /**
     * 获取系统文件目录
     */
    private static String getSystemFilePath(Context context){
        // Runs once, when GLIDE_CARCH_DIR is set at class load, so MyApplication.getInstance()
        // must already return the application.
        String fileName = null;

        //获取系统文件目录
        if((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) && context.getExternalCacheDir() != null){
            // Used when external storage is mounted or built in and its cache directory is available.
            fileName = context.getExternalCacheDir().getPath();
        }else{
            // Otherwise falls back to the internal files directory.
            fileName = context.getFilesDir().getAbsolutePath();
        }

        return fileName;
    }
}
