/*
 * Lets the user draw a signature in landscape, then hands the drawn picture to one of four screens
 * through their static setBitmap methods and closes. The "signId" extra picks which screen
 * receives it. The clear button wipes the drawing, and the confirm button delivers it and finishes
 * with result code 1.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.BasicFragment;
import com.cyratra.longhomeforuser.fragment.DemandDiningFragment;
import com.cyratra.longhomeforuser.view.GestureSignatureView;

public class OldSignActivity extends AppCompatActivity {

    private GestureSignatureView mMSignature;
    private String where;
    private String signId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            signId = getIntent().getStringExtra("signId");
        }
        setContentView(R.layout.activity_sign_main);
        //横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mMSignature = (GestureSignatureView) findViewById(R.id.asm_sv);
        //清除
        findViewById(R.id.asm_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMSignature.clear();
            }
        });
        //确定
        findViewById(R.id.asm_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact strings "old", "convenience" and "medical" choose a specific
                // receiver; any other value, including a missing extra (null), falls through to
                // DemandDiningFragment.
                if ("old".equals(signId)) {
                    BasicFragment.setBitmap(mMSignature.getPic());
                } else if ("convenience".equals(signId)) {
                    AddConvenienceServiceActivity.setBitmap(mMSignature.getPic());
                } else if ("medical".equals(signId)) {
                    AddMedicalServicesActivity.setBitmap(mMSignature.getPic());
                } else {
                    DemandDiningFragment.setBitmap(mMSignature.getPic());
                }
                // The result intent carries no extras: the picture travels only through the static
                // setter above, and callers must test for result code 1, which differs from
                // RESULT_OK (-1).
                Intent intent = new Intent();
                setResult(1, intent);
                finish();
            }
        });
    }
}
