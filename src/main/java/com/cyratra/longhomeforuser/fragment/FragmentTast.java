/*
 * Presents a task screen of three clickable tiles, each opening its own activity. Once the host
 * activity exists, onActivityCreated loads user info and then calls initView, which sets the
 * header and tile backgrounds and attaches the click handlers. initView relies on the view that
 * onCreateView returned.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ActivityPlanningActivity;
import com.cyratra.longhomeforuser.activity.AddOldDataActivity;
import com.cyratra.longhomeforuser.activity.VisitOldActivity;
import com.cyratra.longhomeforuser.model.UserInfo;

public class FragmentTast extends Fragment{
    private UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_tast,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // Runs after onCreateView, so getView() inside initView returns the inflated layout rather
        // than null.
        initView();
    }

    private void initView() {
        getView().findViewById(R.id.tv_header).setBackgroundResource(R.mipmap.main_approval_header_bg);
        LinearLayout visitOld = getView().findViewById(R.id.ll_visit_old);
        LinearLayout dataEntry = getView().findViewById(R.id.ll_data_entry);
        LinearLayout activityPlanning = getView().findViewById(R.id.ll_activity_planning);
        visitOld.setBackgroundResource(R.drawable.return_visit_old_bg);
        dataEntry.setBackgroundResource(R.drawable.data_entry_bg);
        activityPlanning.setBackgroundResource(R.drawable.activity_planning_bg);


        // Each tile's listener starts its activity on top of the host activity, which serves as
        // the intent's context.
        visitOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VisitOldActivity.class));
            }
        });

        dataEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the string extra goal=set in the launched activity's intent.
                startActivity(new Intent(getActivity(), AddOldDataActivity.class).putExtra("goal","set"));
            }
        });

        activityPlanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the tile's title text as the title extra of the launched activity's
                // intent.
                startActivity(new Intent(getActivity(), ActivityPlanningActivity.class).putExtra("title","活动策划"));
            }
        });
    }
}
