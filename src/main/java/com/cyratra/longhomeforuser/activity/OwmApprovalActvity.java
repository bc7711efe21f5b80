/*
 * Shows the user's approvals in two tabs, one for passed and one for refused. onCreate reads the
 * "auditToday" extra and initView passes it to both fragments. It then adds tab titles from the
 * owm_approval string array and links a ViewPager to the TabLayout through MainFragmentAdapter,
 * which gets the titles and the fragment list.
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
import com.cyratra.longhomeforuser.fragment.PassedApprovalFragment;
import com.cyratra.longhomeforuser.fragment.RefusedApprovalFragment;

import java.util.ArrayList;
import java.util.List;

public class OwmApprovalActvity extends BaseActivity {
    private List<Fragment> list;
    private MainFragmentAdapter mainFragmentAdapter;
    /**
     * Null when the extra is missing; both fragments receive it only when they are created.
     */
    public String auditToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_approval);
        Intent intent = getIntent();
        if (intent != null) {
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
        ((TextView) findViewById(R.id.register_tv_title)).setText("我的审核");
        list = new ArrayList<>();
        // The order here must match the owm_approval titles, since the adapter receives both side
        // by side.
        list.add(PassedApprovalFragment.getInstance(auditToday));
        list.add(RefusedApprovalFragment.getInstance(auditToday));
        TabLayout tlApproval = (TabLayout) findViewById(R.id.tab_approval);
        ViewPager vpApproval = (ViewPager) findViewById(R.id.vp_approval);
        String[] _data = getResources().getStringArray(R.array.owm_approval);
        for (int i = 0; i < _data.length; i++) {
            tlApproval.addTab(tlApproval.newTab().setText(_data[i]));
        }

        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), _data, list);
        vpApproval.setAdapter(mainFragmentAdapter);
        // Links the tabs to the pager so that swiping and tapping stay in step.
        tlApproval.setupWithViewPager(vpApproval);
    }
}
