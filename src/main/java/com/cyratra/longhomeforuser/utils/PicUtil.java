/*
 * Bitmap and image helpers: saving a bitmap as a JPEG, encoding it as Base64, grabbing a video
 * frame, making near-white pixels transparent, naming the ID-card photo file, and loading a URL
 * into an ImageView with Glide. The methods share no state. bitmap2File takes its cache directory
 * from the context held by UtilsMainModule, while the others take a context or none.
 */
package com.cyratra.longhomeforuser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class PicUtil {

    private PicUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 位图存为 jpg 文件（应用缓存目录下的 name.jpg），返回文件路径，失败返回 null
     */
    public static String bitmap2File(Bitmap bitmap, String name) {
        // The file is name + ".jpg" in the cache directory, so two calls with the same name
        // overwrite the earlier file. JPEG quality is 90.
        File file = new File(UtilsMainModule.getContext().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 位图转 Base64（jpg，不换行），位图为 null 时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, so the string is larger than a quality-90 file of the
        // same bitmap. NO_WRAP leaves out the line breaks Base64.DEFAULT would insert every 76
        // characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 取视频第一帧作缩略图，取不到时返回 null
     */
    public static Bitmap createVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // OPTION_CLOSEST_SYNC returns the key frame nearest time 0. A bad path or unreadable
            // file throws from setDataSource and becomes null. The finally block releases the
            // retriever on every path and ignores its errors.
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 去掉证件照的白色底色：接近白色（三色都不低于 230）的像素变为透明，其余不变
     */
    public static Bitmap dealBackground(Bitmap bitmap) {
        // Reads every pixel into one int array, so a 1000 × 1000 photo needs 4 MB for the array
        // besides the new bitmap. A pixel with red, green and blue all ≥ 230 becomes fully
        // transparent whatever its alpha; e.g. 0xFFF0F0F0 turns transparent, while 0xFFE0FFFF
        // stays because 0xE0 is 224. The input is left unchanged, and a new ARGB_8888 bitmap is
        // returned so the transparency can be stored.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (Color.red(p) >= 230 && Color.green(p) >= 230 && Color.blue(p) >= 230) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 身份证拍照识别的图片文件，正反面共用同一个文件（应用 files 目录下的 pic.jpg）
     */
    public static File getSaveFile(Context context) {
        // The file sits in the files directory rather than the cache, so the system does not
        // remove it when it clears cache space.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * 加载网络图片到 ImageView
     */
    public static void setPic(String url, ImageView imageView, Context context) {
        // Glide ties the request to the given context's lifecycle, so an Activity context stops
        // the load when that Activity is destroyed.
        Glide.with(context).load(url).into(imageView);
    }
}
