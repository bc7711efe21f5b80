/*
 * Builds the approval menu of five tiles (video, return, visitor, enter, leave), each opening its
 * own approval screen. Which tiles get styled and made visible depends on the role code stored in
 * UserInfo. The return tile is shown for every role. The view is built in onActivityCreated, after
 * onCreateView has inflated the layout, because initViews reads views through getView().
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
import androidx.fragment.app.FragmentActivity;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.LeaveApprovalActivity;
import com.cyratra.longhomeforuser.activity.ReturnOrEnterApprovalActivity;
import com.cyratra.longhomeforuser.activity.VedioApprovalActivity;
import com.cyratra.longhomeforuser.activity.VisitorApprovalActivity;
import com.cyratra.longhomeforuser.model.UserInfo;

public class FragmentApproval extends Fragment {

    private UserInfo userInfo;
    /**
     * The host activity, stored in onActivityCreated and used as the Intent context in every click
     * listener.
     */
    private FragmentActivity context;
    private LinearLayout ll_vedio_approval;
    /**
     * Key for reading the user's role code from UserInfo.
     */
    private static final String ROLECODE = "role_code";
    private static final String TYPE = "type";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Must be created before initViews, which reads the role code from it.
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        getView().findViewById(R.id.tv_header).setBackgroundResource(R.mipmap.main_approval_header_bg);
        ll_vedio_approval = getView().findViewById(R.id.ll_vedio_approval);
        LinearLayout ll_return_approval = getView().findViewById(R.id.ll_return_approval);
        LinearLayout ll_visitor_approval = getView().findViewById(R.id.ll_visitor_approval);
        LinearLayout ll_enter_approval = getView().findViewById(R.id.ll_enter_approval);
        LinearLayout ll_leave_approval = getView().findViewById(R.id.ll_leave_approval);

        // The return tile is styled and shown in both branches below, so it appears for every
        // role.
        ll_return_approval.setBackgroundResource(R.drawable.return_approval_bg);

        // Role codes are compared as strings. A stored "9" or "10" takes the else branch and shows
        // only the return tile, leaving the other four as the layout defines them. Any other
        // value, including a missing code (null), fails both equals checks and gets all five tiles
        // styled and shown.
        if (!"9".equals(userInfo.getStringInfo(ROLECODE)) && !"10".equals(userInfo.getStringInfo(ROLECODE))) {
            ll_visitor_approval.setBackgroundResource(R.drawable.return_visitor_bg);
            ll_leave_approval.setBackgroundResource(R.drawable.leave_visitor_bg);
            ll_enter_approval.setBackgroundResource(R.drawable.entry_approval_bg);
            ll_vedio_approval.setBackgroundResource(R.drawable.vedio_approval_bg);
            ll_return_approval.setVisibility(View.VISIBLE);
            ll_vedio_approval.setVisibility(View.VISIBLE);
            ll_visitor_approval.setVisibility(View.VISIBLE);
            ll_leave_approval.setVisibility(View.VISIBLE);
            ll_enter_approval.setVisibility(View.VISIBLE);
        } else {
            ll_return_approval.setVisibility(View.VISIBLE);
        }
        // Listeners are attached to all five tiles whichever branch ran; a tile that is not
        // visible receives no touches, so its listener never fires.
        ll_vedio_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VedioApprovalActivity.class));
            }
        });
        ll_return_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return and enter approvals share one activity and are told apart only by the
                // "type" extra, "back" here and "enter" for the enter tile.
                startActivity(new Intent(context, ReturnOrEnterApprovalActivity.class).putExtra("type", "back"));

            }
        });
        ll_enter_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ReturnOrEnterApprovalActivity.class).putExtra("type", "enter"));
            }
        });
        ll_visitor_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, VisitorApprovalActivity.class));
            }
        });
        ll_leave_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, LeaveApprovalActivity.class));
            }
        });
    }
}
