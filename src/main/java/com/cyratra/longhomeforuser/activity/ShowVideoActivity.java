/*
 * Shows a thumbnail while the video loads, then plays the video with standard media controls.
 */
package com.cyratra.longhomeforuser.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;

/**
 * 视频播放. Plays extra "path" (a file or URL); extra "thumb" is shown until playback starts.
 */
public class ShowVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ImageView iv_thumb = findViewById(R.id.iv_thumb);
        Glide.with(this).load(getIntent().getStringExtra("thumb")).into(iv_thumb);
        VideoView vv_video = findViewById(R.id.vv_video);
        vv_video.setMediaController(new MediaController(this));
        vv_video.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        // The thumbnail is hidden and playback is started only once the source is prepared; if
        // preparation fails, the thumbnail stays.
        vv_video.setOnPreparedListener(mp -> {
            iv_thumb.setVisibility(ImageView.GONE);
            vv_video.start();
        });
    }
}
