/*
 * Hosts the video appointment approval fragment in a bare container screen.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentVedioApproval;

/**
 * Shell screen. The video appointment approval list lives in FragmentVedioApproval, added into fl_content.
 */
public class VedioApprovalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_approval);

        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    new FragmentVedioApproval()).commit();
        }
    }
}
