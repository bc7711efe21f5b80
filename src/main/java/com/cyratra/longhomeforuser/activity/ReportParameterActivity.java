/*
 * Shows one FragmentLedger in the fl_account container and adds a new one only when the fragment
 * manager has none there.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FragmentLedger;

public class ReportParameterActivity extends BaseActivity {

    private FragmentLedger fragmentLedger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_parameter);
        initView();
    }

    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // initView runs only from onCreate. A FragmentLedger restored into fl_account is reused;
        // otherwise a new FragmentLedger is added into fl_account.
        if (fragmentLedger != null) {
            fragmentTransaction.hide(fragmentLedger);
        }
        fragmentLedger = (FragmentLedger) fragmentManager.findFragmentById(R.id.fl_account);
        if (fragmentLedger == null) {
            fragmentLedger = new FragmentLedger();
            fragmentTransaction.add(R.id.fl_account, fragmentLedger);
        } else {
            fragmentTransaction.show(fragmentLedger);
        }
        // commit schedules the transaction rather than running it at once, so the fragment is
        // attached after this method returns.
        fragmentTransaction.commit();
    }
}
