/*
 * Shows one of two tabs, writing a self-inspection or reading records, in the same container
 * fl_content. Each fragment is created on its first use, then hidden and shown rather than
 * replaced, so its state survives tab switches. The "write" and "read" tags let onCreate recover
 * fragments the FragmentManager restored, so they are not added a second time.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.ReadRecordFragment;
import com.cyratra.longhomeforuser.fragment.WriteSelfInspectionFragment;

public class DailySelfInspectionActivity extends BaseActivity {
    private WriteSelfInspectionFragment writeSelfInspectionFragment;
    private ReadRecordFragment readRecordFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_self_inspection);
        // After recreation the manager has already re-added any earlier fragments, so the fields
        // must point at those instances.
        if (null != savedInstanceState) {
            writeSelfInspectionFragment = (WriteSelfInspectionFragment) getSupportFragmentManager().findFragmentByTag("write");
            readRecordFragment = (ReadRecordFragment) getSupportFragmentManager().findFragmentByTag("read");
        }

        initView();
    }

    /**
     * The write tab is checked at start, so fl_content shows it before any tap.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("每日自检");
        ((RadioGroup) findViewById(R.id.rg_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than the self-inspection button selects the read tab.
                if (checkedId == R.id.rb_self_inspection) {
                    setFragment(0);
                } else {
                    setFragment(1);
                }
            }
        });
        ((RadioGroup) findViewById(R.id.rg_type)).check(R.id.rb_self_inspection);
    }

    /**
     * 切换显示的Fragment
     *
     * @param position
     */
    private void setFragment(int position) {
        // Hides whichever fragments exist, then shows or adds the requested one in the same
        // transaction. A position other than 0 or 1 leaves both hidden.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (null != writeSelfInspectionFragment) {
            ft.hide(writeSelfInspectionFragment);
        }
        if (null != readRecordFragment) {
            ft.hide(readRecordFragment);
        }
        switch (position) {
            case 0:
                if (null == writeSelfInspectionFragment) {
                    writeSelfInspectionFragment = new WriteSelfInspectionFragment();
                    // The tag must match the one looked up in onCreate for restoration to find
                    // this fragment.
                    ft.add(R.id.fl_content, writeSelfInspectionFragment, "write");
                } else {
                    ft.show(writeSelfInspectionFragment);
                }
                break;
            case 1:
                if (null == readRecordFragment) {
                    readRecordFragment = new ReadRecordFragment();
                    ft.add(R.id.fl_content, readRecordFragment, "read");
                } else {
                    ft.show(readRecordFragment);
                }
                break;

        }
        ft.commit();
    }
}
