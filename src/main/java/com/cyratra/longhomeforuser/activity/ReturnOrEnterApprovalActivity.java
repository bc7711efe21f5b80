package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentReturnOrEnterApproval;

/**
 * Shell screen. FragmentReturnOrEnterApproval, added into fl_content, reads type ("back" for
 * returns, otherwise bed reservations) from here.
 */
public class ReturnOrEnterApprovalActivity extends BaseActivity {
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_vedio_approval);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    new FragmentReturnOrEnterApproval()).commit();
        }
    }
}
