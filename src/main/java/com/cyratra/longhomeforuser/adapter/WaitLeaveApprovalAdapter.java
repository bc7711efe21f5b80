/*
 * Binds pending leave requests to approval cards showing the guardian's name, the elder, the bed
 * location, the leave period, the reason and the creation time. Agree and refuse taps are
 * registered for the owning screen to handle.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.view.CircleImageView2;

import java.util.List;

public class WaitLeaveApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {


    public WaitLeaveApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_wait__leave_approval,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_agree,R.id.tv_refused);
        CircleImageView2 iv_icon = helper.getView(R.id.iv_icon);
        // An empty photo URL shows the default avatar, so the recycled image view never keeps
        // another person's picture.
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(item.getPhoto()).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.mipmap.default_ava);
        }

        helper.setText(R.id.tv_elder,item.getGuardian_name()+" 申请请假");
        helper.setText(R.id.tv_leave_older_name,item.getOld_name());
        helper.setText(R.id.tv_older_bed_value,item.getBuild_name()+"-"+item.getFloor_name()+"-"+item.getRoom_name()+"-"+item.getBed_name());
        // The period is written as the leave day and time, a hyphen, then the return day and time;
        // for example, D1 09:00-D2 17:00.
        helper.setText(R.id.tv_leave_time_value,item.getLeave_day()+" "+item.getLeave_time()+"-"+item.getBack_day()+" "+item.getBack_time());
        helper.setText(R.id.tv_leave_reason,item.getLeave_reason());
        helper.setText(R.id.tv_create_time,item.getCreate_dt());

    }
}
