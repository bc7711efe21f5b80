// Stand-in for Baidu OCR's camera screen (com.baidu.ocr.ui.camera.CameraActivity). No camera: when it opens it
// hands back the picture a run fed with feedImage(File) (copied to the "outputFilePath" extra) or, failing
// that, the file a run put at that path: RESULT_OK with the caller's "contentType"; RESULT_CANCELED when there
// is no picture.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";

    private static File fedImage;

    /** The next picture this screen takes; used once. */
    public static synchronized void feedImage(File image) {
        fedImage = image;
    }

    private static synchronized File takeFedImage() {
        File image = fedImage;
        fedImage = null;
        return image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        boolean ok = false;
        if (outputFilePath != null) {
            File output = new File(outputFilePath);
            File image = takeFedImage();
            try {
                if (image != null) {
                    copy(image, output);
                }
                ok = output.isFile() && output.length() > 0;
            } catch (IOException e) {
                ok = false;
            }
        }
        if (ok) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static void copy(File from, File to) throws IOException {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
