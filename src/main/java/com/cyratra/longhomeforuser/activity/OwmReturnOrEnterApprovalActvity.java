/*
 * Shows two swipeable tabs, passed and refused, of either hospital-return or bed-reservation
 * reviews, chosen by the type extra. onCreate reads the auditToday and type extras, then initView
 * picks the title from type and hands both values to each tab's fragment.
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
import com.cyratra.longhomeforuser.fragment.PassedReturnOrEnterApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedReturnOrEnterApprovalFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的审核中的返院或预约床位审核
 */

public class OwmReturnOrEnterApprovalActvity extends BaseActivity {
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list;

    private static final String AUDITTODAY = "auditToday";
    private static final String TYPE = "type";//type = back 表示返院审核  否则为预约床位审核
    public String auditToday;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_approval);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras stay null when absent, and they are passed unchanged to the two
            // fragments.
            auditToday = intent.getStringExtra(AUDITTODAY);
            type = intent.getStringExtra(TYPE);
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
        // Calling equals on the literal means a null type from a missing extra takes the else
        // branch instead of throwing.
        if ("back".equals(type)) {
            ((TextView) findViewById(R.id.register_tv_title)).setText("我的返院审核");
        } else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("我的预约床位审核");
        }

        list = new ArrayList<>();
        // Keep this order in step with R.array.owm_approval, whose titles go to the adapter
        // together with this list: index 0 is the passed list, index 1 the refused one.
        list.add(PassedReturnOrEnterApprovalFragment.getInstance(auditToday, type));
        list.add(RefusedReturnOrEnterApprovalFragment.getInstance(auditToday, type));

        TabLayout tabLayout = findViewById(R.id.tab_approval);
        ViewPager vp_household = findViewById(R.id.vp_approval);
        String[] titles = getResources().getStringArray(R.array.owm_approval);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), titles, list);
        vp_household.setAdapter(mainFragmentAdapter);
        // setupWithViewPager links tab taps and page swipes both ways and rebuilds the tabs from
        // the adapter's page titles, so the tabs added in the loop above are replaced.
        tabLayout.setupWithViewPager(vp_household);
    }
}
