/*
 * Hosts the visitor-approval screen: the layout supplies a container, and a
 * FragmentVisitorApproval is placed in it.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentVisitorApproval;

public class VisitorApprovalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_approval);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentVisitorApproval()).commit();
        }
    }

}
