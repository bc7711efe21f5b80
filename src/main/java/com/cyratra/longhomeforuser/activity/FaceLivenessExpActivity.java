package com.cyratra.longhomeforuser.activity;

import android.content.Intent;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

/**
 * 活体检测页面
 * Started by NFCOrPhotoActivity's face step (request 999); hands the best face picture back as Base64.
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    @Override
    protected void onLivenessSuccess(String bestImageBase64) {
        // NFCOrPhotoActivity reads result code 1 (its SUCCESSCODE) and the extra "bitmapBase64".
        Intent intent = new Intent();
        intent.putExtra("bitmapBase64", bestImageBase64);
        setResult(1, intent);
        finish();
    }
}
