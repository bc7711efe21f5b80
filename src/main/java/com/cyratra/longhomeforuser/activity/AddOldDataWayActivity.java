/*
 * Screen for choosing how to register an elderly person. The back button closes it. The photo and
 * NFC options are hidden, so only the file option is left, and it opens AddOldDataActivity in add
 * mode.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

public class AddOldDataWayActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_olddata_way);
        initView();
    }
    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        TextView tv_title=findViewById(R.id.register_tv_title);
        tv_title.setText("老人登记");
        // INVISIBLE rather than GONE, so the hidden options still take their space in the layout.
        findViewById(R.id.ll_take_photo).setVisibility(View.INVISIBLE);//现场拍照
        // The "goal" extra set to "add" is what AddOldDataActivity receives from this entry point.
        findViewById(R.id.ll_build_file).setOnClickListener(v -> {
           //文件建档

            startActivity(new Intent(this,AddOldDataActivity.class).putExtra("goal","add"));
        });
        findViewById(R.id.ll_nfc).setVisibility(View.INVISIBLE);//NFC建档



    }
}
