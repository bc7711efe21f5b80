/*
 * Shows passed and refused temporary-visitor reviews in two swipeable tabs, built the same way as
 * the return and reservation screen but without a type. onCreate reads the auditToday extra, and
 * initView gives it to both fragments and wires the tabs to a ViewPager through
 * MainFragmentAdapter.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.MainFragmentAdapter;
import com.cyratra.longhomeforuser.fragment.PassedVisitorApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedVisitorApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审核中的临时来访审核
 */

public class OwmVisitorApprovalActvity extends BaseActivity {
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list;

    /**
     * Public and nullable: it holds the auditToday extra, or stays null when the intent lacks it.
     */
    public String auditToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_approval);
        Intent intent = getIntent();
        if (intent != null) {
            // Read before initView runs, because the fragments are created there with this value.
            auditToday = intent.getStringExtra("auditToday");
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("临时来访审核");
        list = new ArrayList<>();
        // Position 0 is passed and 1 is refused; this order must line up with the
        // R.array.owm_approval titles handed to the adapter alongside this list.
        list.add(PassedVisitorApprovalFragment.getInstance(auditToday));
        list.add(RefusedVisitorApprovalFragment.getInstance(auditToday));

        TabLayout tabLayout = findViewById(R.id.tab_approval);
        ViewPager vp_household = findViewById(R.id.vp_approval);
        String[] titles = getResources().getStringArray(R.array.owm_approval);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), titles, list);
        vp_household.setAdapter(mainFragmentAdapter);
        // Linking comes after setAdapter, so the tabs are rebuilt from the adapter's page titles,
        // and tab taps and swipes stay in sync.
        tabLayout.setupWithViewPager(vp_household);
    }
}
