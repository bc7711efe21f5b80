/*
 * Shows supervision details for one user in two tabs. A LongProtectFragment and a
 * SleepDetectionFragment, both created with the "userId" intent extra, are paged by a ViewPager
 * linked to a TabLayout. The tab titles come from R.array.regulation_detail.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.MainFragmentAdapter;
import com.cyratra.longhomeforuser.fragment.LongProtectFragment;
import com.cyratra.longhomeforuser.fragment.SleepDetectionFragment;

import java.util.ArrayList;
import java.util.List;

public class RegulationDetailActivity extends BaseActivity {
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulation_detail);
        initViews();
    }

    private void initViews() {
        String userId = getIntent().getStringExtra("userId");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("监管详情");
        // The fragment order pairs with the titles in R.array.regulation_detail by index, so both
        // must change together.
        list=new ArrayList<>();
        list.add(LongProtectFragment.newInstance(userId));
        list.add(SleepDetectionFragment.newInstance(userId));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_approval);
        ViewPager vp_approval = (ViewPager) findViewById(R.id.vp_approval);
        String[] list_Title = getResources().getStringArray(R.array.regulation_detail);
        // setupWithViewPager below rebuilds the tab set from the pager's adapter, so the tabs
        // added here are replaced at that point.
        for (int i = 0; i < list_Title.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(list_Title[i]));
        }
        //给ViewPager设置适配器
        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(),list_Title, list);
        vp_approval.setAdapter(mainFragmentAdapter);
        //TabLayout加载ViewPager
        tabLayout.setupWithViewPager(vp_approval);

    }
}
