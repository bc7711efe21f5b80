/*
 * Builds the leave-review screen: a back button, a fixed title, and a ViewPager of two child
 * fragments for pending and finished leave requests, linked to a TabLayout. The tab titles come
 * from the order_approval string array, which is passed with the fragment list to
 * MainFragmentAdapter.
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
import com.cyratra.longhomeforuser.adapter.MainFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentLeaveApproval extends Fragment {
    private FragmentActivity context;
    private MainFragmentAdapter mainFragmentAdapter;
    private List<Fragment> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the shared review layout, which supplies back, register_tv_title, tab_approval and
        // vp_approval.
        return inflater.inflate(R.layout.fragment_vedio_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        initViews();
    }

    private void initViews() {
        // Views are looked up through the activity, so the back button closes the whole host
        // activity.
        context.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) context.findViewById(R.id.register_tv_title)).setText("请假审核");

        // The order here sets page order: the pending list is page 0 and the finished list is page
        // 1.
        list = new ArrayList<>();
        list.add(new WaitLeaveFragment());
        list.add(new AlreadyLeaveFragment());
        TabLayout tabApproval = (TabLayout) context.findViewById(R.id.tab_approval);
        ViewPager vpApproval = (ViewPager) context.findViewById(R.id.vp_approval);


        // The array is expected to hold one title per fragment in list, in the same order.
        String[] approval = getResources().getStringArray(R.array.order_approval);
        for (int i = 0; i < approval.length; i++) {
            tabApproval.addTab(tabApproval.newTab().setText(approval[i]));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mainFragmentAdapter = new MainFragmentAdapter(getChildFragmentManager(),
                approval, list);
        vpApproval.setAdapter(mainFragmentAdapter);
        // Linking makes tab taps switch pages and page swipes move the selected tab.
        tabApproval.setupWithViewPager(vpApproval);
    }
}
