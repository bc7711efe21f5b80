/*
 * Landscape signature screen. Clear wipes the GestureSignatureView, and Confirm hands its bitmap
 * through a static setBitmap to AddElderNeedActivity when the "where" extra equals "elderNeed",
 * otherwise to ActivityRecordFormActivity, then finishes with result code 1.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.view.GestureSignatureView;

public class SignActivity extends AppCompatActivity {

    private GestureSignatureView mMSignature;
    /**
     * Only "elderNeed" is tested; any other value, or none, sends the bitmap to the record form.
     */
    private String where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null){
            where = getIntent().getStringExtra("where");
        }
        setContentView(R.layout.activity_sign_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        mMSignature = (GestureSignatureView) findViewById(R.id.asm_sv);

        findViewById(R.id.asm_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMSignature.clear();
            }
        });

        findViewById(R.id.asm_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("elderNeed".equals(where)) {
                    AddElderNeedActivity.setBitmap(mMSignature.getPic());
                }else {
                    ActivityRecordFormActivity.setBitmap(mMSignature.getPic());
                }
                Intent intent = new Intent();
                // The intent carries nothing, since the bitmap travels through the static setter.
                setResult(1, intent);
                finish();
            }
        });
    }
}
