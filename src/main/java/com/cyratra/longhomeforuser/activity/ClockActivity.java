/*
 * Hosts the clock-in fragment in a bare container screen.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentClock;

/**
 * Shell screen. Clock-in for role 16. FragmentClock, added into fl_content, does the work.
 */
public class ClockActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_approval);

        // When the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    new FragmentClock()).commit();
        }
    }
}
