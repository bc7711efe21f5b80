// Stand-in for Baidu face liveness's check screen (com.baidu.idl.face.platform.ui.FaceLivenessActivity). No camera:
// it shows the actions of the FaceConfig and, while it is in front, completes with the face picture a run feeds
// with feedFaceImage(bytes) (fed before it opens or while it is open), handing it to onLivenessSuccess as Base64.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

public class FaceLivenessActivity extends Activity {
    private static byte[] fedImage;
    private static FaceLivenessActivity front;

    /** The face picture (e.g. JPEG bytes) the next or the open check ends with; used once. */
    public static void feedFaceImage(byte[] image) {
        FaceLivenessActivity activity;
        synchronized (FaceLivenessActivity.class) {
            fedImage = image;
            activity = front;
        }
        if (activity != null) {
            activity.completeLater();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("活体检测：请正对屏幕");
        for (LivenessTypeEnum type : FaceSDKManager.getInstance().getFaceConfig().getLivenessTypeList()) {
            text.append('\n').append(type.getDesc());
        }
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF333333);
        tv.setBackgroundColor(0xFFFFFFFF);
        tv.setTextSize(18);
        tv.setText(text);
        setContentView(tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        synchronized (FaceLivenessActivity.class) {
            front = this;
        }
        completeLater();
    }

    @Override
    protected void onPause() {
        super.onPause();
        synchronized (FaceLivenessActivity.class) {
            if (front == this) {
                front = null;
            }
        }
    }

    private void completeLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            byte[] image;
            synchronized (FaceLivenessActivity.class) {
                if (front != this || fedImage == null) {
                    return;
                }
                image = fedImage;
                fedImage = null;
            }
            onLivenessSuccess(Base64.encodeToString(image, Base64.NO_WRAP));
        });
    }

    /** The check passed with this best face picture (Base64). The stand-in's own screen only closes. */
    protected void onLivenessSuccess(String bestImageBase64) {
        finish();
    }
}
