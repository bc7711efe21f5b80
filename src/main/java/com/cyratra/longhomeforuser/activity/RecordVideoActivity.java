/*
 * Starts the system camera for a photo or a video, writing into a new file in the external cache
 * directory that a FileProvider URI exposes to the camera app. The file field links the capture to
 * onActivityResult, which answers with the file's path only when the capture succeeded and the
 * file exists.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.cyratra.longhomeforuser.R;

import java.io.File;

/**
 * 拍照或录像 through the platform's camera. A photo answers 667 with its path in "bitmap", a
 * video 666 with its path in "path". With extra type "pic" only a photo can be taken.
 */
public class RecordVideoActivity extends BaseActivity {
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_photo).setOnClickListener(v -> capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_PHOTO));
        View bt_video = findViewById(R.id.bt_video);
        bt_video.setVisibility("pic".equals(getIntent().getStringExtra("type")) ? View.GONE : View.VISIBLE);
        bt_video.setOnClickListener(v -> capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_VIDEO));
    }

    private void capture(String action, String suffix, int requestCode) {
        // The file is named by the current time in milliseconds. Each capture replaces the field,
        // so only the latest file can be returned.
        file = new File(getExternalCacheDir(), System.currentTimeMillis() + suffix);
        // getUriForFile throws IllegalArgumentException if no FileProvider with this authority
        // covers the cache directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app can write to the URI only with this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is not saved across recreation, so it is null if the activity was rebuilt
        // while the camera was open; a cancelled capture also returns nothing.
        if (resultCode != RESULT_OK || file == null || !file.exists()) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            setResult(667, new Intent().putExtra("bitmap", file.getAbsolutePath()));
            finish();
        } else if (requestCode == REQUEST_VIDEO) {
            setResult(666, new Intent().putExtra("path", file.getAbsolutePath()));
            finish();
        }
    }
}
