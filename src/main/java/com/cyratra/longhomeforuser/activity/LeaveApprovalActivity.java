/*
 * Screen whose layout hosts FragmentLeaveApproval in its fl_content container.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentLeaveApproval;

public class LeaveApprovalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_approval);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    new FragmentLeaveApproval()).commit();
        }
    }
}
