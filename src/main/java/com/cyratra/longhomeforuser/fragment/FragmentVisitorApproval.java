/*
 * Shows visitor approvals as two pages, a waiting list and an already-approved list, in a
 * ViewPager tied to a TabLayout. onActivityCreated keeps the host activity and runs initViews,
 * then initData. initViews hooks the back button to finish the activity, sets the title, creates
 * both page fragments, adds a tab for each order_approval string and binds the tabs to the pager
 * through an adapter on the child fragment manager.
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
 * 访客审核
 */

public class FragmentVisitorApproval extends Fragment {
    /**
     * Host activity from onActivityCreated; views are found through it, so the ids must be
     * reachable in the activity's window.
     */
    private FragmentActivity context;
    private TabLayout tab;
    private ViewPager vp;
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout as the video approval screen, which supplies the back,
        // register_tv_title, tab_approval and vp_approval ids looked up in initViews.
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
                // Closes the host activity, leaving this screen entirely.
                getActivity().finish();
            }
        });
        TextView tvTitle = context.findViewById(R.id.register_tv_title);
        tvTitle.setText("访客审核");
        list = new ArrayList<>();
        WaitVisitorApprovalFragment waitVisitorApprovalFragment = new WaitVisitorApprovalFragment();
        list.add(waitVisitorApprovalFragment);
        AlreadyVisitorApprovalFragment alreadyVisitorApprovalFragment = new AlreadyVisitorApprovalFragment();
        list.add(alreadyVisitorApprovalFragment);
        tab = context.findViewById(R.id.tab_approval);
        vp = context.findViewById(R.id.vp_approval);

        // One tab is added per title in this array, and the same array is handed to the adapter
        // with the two pages.
        String[] titles = getResources().getStringArray(R.array.order_approval);
        for (int i = 0; i < titles.length; i++) {
            tab.addTab(tab.newTab().setText(titles[i]));
        }
        // The pages are owned by this fragment's child fragment manager, not the activity's
        // fragment manager.
        mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(),titles,list);
        vp.setAdapter(mainFragmentAdapter);
        // Binding after setAdapter makes the tabs mirror the adapter's pages and keeps tab
        // selection and page swipes in sync.
        tab.setupWithViewPager(vp);
    }

    private void initData() {

    }
}
