/*
 * Builds a two-tab approval screen with a waiting page and an already-approved page, shown in a
 * ViewPager and bound to a TabLayout. onActivityCreated captures the host activity, then initViews
 * sets up the back button and title, creates both page fragments, adds one tab per string in the
 * order_approval array and links the tabs to the pages. initData runs afterwards.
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
 * 预约审核
 */

public class FragmentVedioApproval extends Fragment {
    /**
     * Host activity, captured in onActivityCreated; initViews looks up views through it, so those
     * ids resolve against the whole activity window, which by then contains this fragment's view.
     */
    private FragmentActivity context;
    private TabLayout tab;
    private ViewPager vp;
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vedio_approval,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initViews();
        initData();
    }
    private void initViews() {
        context.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        TextView tvTitle = context.findViewById(R.id.register_tv_title);
        tvTitle.setText("预约审核");
        list = new ArrayList<>();
        WaitApprovalFragment waitApprovalFragment = new WaitApprovalFragment();
        list.add(waitApprovalFragment);
        AlreadyApprovalFragment alreadyApprovalFragment = new AlreadyApprovalFragment();
        list.add(alreadyApprovalFragment);
        tab = context.findViewById(R.id.tab_approval);
        vp = context.findViewById(R.id.vp_approval);

        // The same titles array goes to the adapter along with list, which holds the pages in the
        // order waiting, then already approved.
        String[] titles = getResources().getStringArray(R.array.order_approval);
        for (int i = 0; i < titles.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
        }
        // The pages are owned by this fragment's child fragment manager, not the activity's
        // fragment manager.
        mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(),titles,list);
        vp.setAdapter(mainFragmentAdapter);
        // Linking after setAdapter lets the TabLayout take its tabs from the adapter and follow
        // page swipes in both directions.
        tab.setupWithViewPager(vp);
    }

    private void initData() {

    }
}
