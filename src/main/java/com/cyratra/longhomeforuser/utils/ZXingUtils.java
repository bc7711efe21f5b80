/*
 * Renders text as a QR code bitmap. ZXing encodes it into a module matrix scaled to the requested
 * size, and each matrix cell becomes one pixel, either the given color or white.
 */
package com.cyratra.longhomeforuser.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    private ZXingUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 生成 width × height 的二维码，码点为 color，底色白色；内容为空或生成失败返回 null
     */
    public static Bitmap createQRImage(String content, int width, int height, int color) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets Chinese text be encoded. Level H can restore about 30% damaged modules at
            // the cost of a denser code, and MARGIN 1 keeps a one-module quiet zone instead of
            // ZXing's wider default.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // The matrix is at least width × height, so the loop reads exactly the requested area;
            // e.g. 300 × 300 fills 90,000 pixels.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are laid out row by row at y × width + x, the layout setPixels
                    // expects with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
