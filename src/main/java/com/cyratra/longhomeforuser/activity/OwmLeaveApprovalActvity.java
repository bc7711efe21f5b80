/*
 * Shows leave approval results in two tabs, each backed by a fragment that receives auditToday
 * from the launching intent. Tab titles come from a string array resource, and MainFragmentAdapter
 * pairs titles with fragments by position, so the fragment order must match the title order.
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
import com.cyratra.longhomeforuser.fragment.PassedLeaveApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedLeaveApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假审批
 */
public class OwmLeaveApprovalActvity extends BaseActivity {

    private static final String TYPE = "type";
    private static final String AUDITTODAY = "auditToday";
    /**
     * Read from the launching intent; stays null when the extra is absent or there is no intent.
     */
    public String auditToday;
    private String type;
    private List<Fragment> list;
    private MainFragmentAdapter mainFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_approval);

        Intent intent = getIntent();
        if (intent != null) {
            auditToday = intent.getStringExtra(AUDITTODAY);
            type = intent.getStringExtra(TYPE);
        }
        initView();
    }

    private void initView() {

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("我的请假审核");


        // Fragment order sets which fragment shows under each title in the owm_approval array.
        list = new ArrayList<>();
        list.add(PassedLeaveApprovalFragment.getInstance(auditToday));
        list.add(RefusedLeaveApprovalFragment.getInstance(auditToday));
        TabLayout tab_approval = findViewById(R.id.tab_approval);
        ViewPager vp_approval = findViewById(R.id.vp_approval);
        String[] tabTitles = getResources().getStringArray(R.array.owm_approval);
        for (int i = 0; i < tabTitles.length; i++) {
            tab_approval.addTab(tab_approval.newTab().setText(tabTitles[i]));
        }
        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), tabTitles, list);
        vp_approval.setAdapter(mainFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps the tab
        // selection and the page in step.
        tab_approval.setupWithViewPager(vp_approval);

    }
}
