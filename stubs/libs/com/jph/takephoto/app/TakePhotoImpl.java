// Stand-in for TakePhoto: picks through the platform's image picker (ACTION_GET_CONTENT); on the result it
// decodes the image, turns it upright, crops its centre to the asked aspect, writes it as JPEG to the given
// Uri (quality lowered until within the compress size) and reports a TResult to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

class TakePhotoImpl implements TakePhoto {

    private static final int PICK_REQUEST = 0x7C01;
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        // The options are only kept for a centre crop done in code once the pick returns (see
        // crop). The user never chooses the area and withOwnCrop plays no part, unlike TakePhoto,
        // which opens a crop screen after the pick.
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_REQUEST);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so nothing is shown while compressing, whereas TakePhoto
        // shows a progress dialog when it is true.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // the platform picker is always used
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        TResult empty = new TResult(new ArrayList<TImage>());
        if (data == null || data.getData() == null || outPutUri == null) {
            listener.takeFail(empty, "没有选择图片");
            return;
        }
        try {
            Bitmap bitmap = crop(decode(data.getData()));
            write(bitmap);
            bitmap.recycle();
            String path = "file".equals(outPutUri.getScheme()) ? outPutUri.getPath() : outPutUri.toString();
            // The original and compressed paths both name the one file written to outPutUri, so no
            // raw copy is kept apart, unlike TakePhoto, where the compressed copy can have its own
            // path.
            listener.takeSuccess(new TResult(new ArrayList<>(Collections.singletonList(new TImage(path, path, compressConfig != null)))));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(empty, e.getMessage());
        }
    }

    private Bitmap decode(Uri uri) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("不是图片");
        }
        int degrees = 0;
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in != null) {
                degrees = new ExifInterface(in).getRotationDegrees();
            }
        } catch (IOException ignored) {
            // no EXIF: keep as decoded
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
                bitmap = turned;
            }
        }
        return bitmap;
    }

    /** the centre of the image at the asked aspect ratio */
    private Bitmap crop(Bitmap bitmap) {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float aspect = (float) cropOptions.getAspectX() / cropOptions.getAspectY();
        int cropWidth = width;
        int cropHeight = Math.round(width / aspect);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * aspect);
        }
        if (cropWidth == width && cropHeight == height) {
            return bitmap;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        if (cropped != bitmap) {
            bitmap.recycle();
        }
        return cropped;
    }

    private void write(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (compressConfig != null && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        OutputStream out;
        if ("file".equals(outPutUri.getScheme())) {
            File file = new File(outPutUri.getPath());
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
        } else {
            out = activity.getContentResolver().openOutputStream(outPutUri);
        }
        if (out == null) {
            throw new IOException("无法写入 " + outPutUri);
        }
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }
}
