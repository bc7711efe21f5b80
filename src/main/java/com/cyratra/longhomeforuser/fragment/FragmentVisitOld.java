/*
 * Sets up a screen with two pages, a waiting page and an already-done page, in a ViewPager bound
 * to a TabLayout. onActivityCreated stores the host activity and calls initViews, which wires the
 * back button and title, creates both page fragments, adds a tab for each order_approval title and
 * then links the tabs to the pager.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 探访老人
 */

public class FragmentVisitOld extends Fragment {
    /**
     * Set in onActivityCreated; every view lookup in initViews goes through this activity rather
     * than getView().
     */
    private FragmentActivity context;
    private TabLayout tab;
    private ViewPager vp;
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visit_old,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initViews();
    }
    private void initViews() {
        context.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the host activity ends the whole screen, since this fragment has no
                // back stack handling of its own.
                getActivity().finish();
            }
        });
        TextView tvTitle = context.findViewById(R.id.register_tv_title);
        tvTitle.setText("探访老人");
        list = new ArrayList<>();
        WaitVisitOldFragment waitVisitOldFragment = new WaitVisitOldFragment();
        list.add(waitVisitOldFragment);
        AlreadyVisitOldFragment alreadyVisitOldFragment = new AlreadyVisitOldFragment();
        list.add(alreadyVisitOldFragment);
        tab = context.findViewById(R.id.tab_approval);
        vp = context.findViewById(R.id.vp_approval);

        // Reuses the order_approval titles array, so these tabs carry the same labels as the
        // approval screens.
        String[] titles = getResources().getStringArray(R.array.order_approval);
        for (int i = 0; i < titles.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
        }
        // Uses this fragment's child fragment manager, so these pages live with this fragment.
        mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(),titles,list);
        vp.setAdapter(mainFragmentAdapter);
        // Called after setAdapter so the TabLayout can read the adapter's pages and keep the
        // selected tab and the current page in step.
        tab.setupWithViewPager(vp);
    }

}
