/*
 * Sets up the two-tab approval screen hosted by ReturnOrEnterApprovalActivity, whose type field
 * selects the title and is passed to both tab fragments. A type of "back" sets the return-review
 * title; any other value, including null, sets the bed-review title. It must be attached to that
 * activity, because every setup step casts getActivity(). The pending-list fragment is added
 * before the completed-list fragment and handed to MainFragmentAdapter together with the title
 * array, and the tab bar is then linked to the pager.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ReturnOrEnterApprovalActivity;
import com.cyratra.longhomeforuser.adapter.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentReturnOrEnterApproval extends Fragment {

    /**
     * The host activity is captured once in onActivityCreated. View lookups go through it, so they
     * search the whole window, including this fragment's inflated layout.
     */
    private FragmentActivity context;
    private List<Fragment> list;
    private MainFragmentAdapter mainFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vedio_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initViews();
        initData();
    }

    private void initViews() {
        context.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        if ("back".equals(((ReturnOrEnterApprovalActivity)getActivity()).type)){
            ((TextView) context.findViewById(R.id.register_tv_title)).setText("返院审核");
        }else {
            ((TextView) context.findViewById(R.id.register_tv_title)).setText("床位审核");
        }
        list=new ArrayList<>();

        // Order matters: index 0 is the pending list and index 1 the completed list, matching the
        // positions of the pager pages.
        list.add(WaitReturnOrEnterApprovalFragment.newInstance(((ReturnOrEnterApprovalActivity)getActivity()).type));
        list.add(AlreadyReturnOrEnterApprovalFragment.newInstance(((ReturnOrEnterApprovalActivity)getActivity()).type));
        TabLayout tabLayout = context.findViewById(R.id.tab_approval);
        ViewPager viewPager = context.findViewById(R.id.vp_approval);
        String[] titles = getResources().getStringArray(R.array.order_approval);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(),titles,list);
        viewPager.setAdapter(mainFragmentAdapter);
        // Linking replaces the tabs added above with tabs taken from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initData() {
    }
}
