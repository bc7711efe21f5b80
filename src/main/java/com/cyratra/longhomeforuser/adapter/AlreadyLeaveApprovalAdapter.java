/*
 * Shows one already-reviewed leave request: avatar, guardian line, elder name, bed location, leave
 * period, reason, review time, and a colored result label. Every field is copied straight from the
 * ApprovalItemBean; only the status code chooses the result text and its color.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.view.CircleImageView2;

import java.util.List;

/**
 * 已审核请假
 */
public class AlreadyLeaveApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {

    public AlreadyLeaveApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.already_leave_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        CircleImageView2 ciIcon = helper.getView(R.id.iv_icon);
        // A missing photo URL falls back to the default avatar, which also replaces any picture
        // left over in a recycled row.
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(item.getPhoto()).into(ciIcon);
        }else {
            ciIcon.setImageResource(R.mipmap.default_ava);
        }
        // 监护人 申请请假
        helper.setText(R.id.tv_elder,item.getGuardian_name() +" 申请请假");
        helper.setText(R.id.tv_leave_older_name,item.getOld_name()); //老人姓名
        // Bed location joins building, floor, room and bed with hyphens. Example: "A", "3", "302",
        // "1" becomes "A-3-302-1".
        helper.setText(R.id.tv_older_bed_value,item.getBuild_name()+"-"
                +item.getFloor_name()+"-"+item.getRoom_name()+"-"+item.getBed_name());
        // The leave period reads as leave day and time, then a hyphen, then return day and time,
        // each day separated from its time by one space.
        helper.setText(R.id.tv_leave_time_value,item.getLeave_day()+" "+item.getLeave_time()+"-"+
                item.getBack_day()+" "+item.getBack_time());
        helper.setText(R.id.tv_leave_reason,item.getLeave_reason());
        helper.setText(R.id.tv_time,item.getAudit_time());
        TextView tvApprovalResult = helper.getView(R.id.tv_approval_result);

        // Only status 3 counts as rejected, shown in the primary color. Every other value, whether
        // known or not, shows "审核通过" in green.
        if (3 ==item.getStatus() ){
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            tvApprovalResult.setText("审核拒绝");
        }else {
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.color_21b065));
            tvApprovalResult.setText("审核通过");
        }
    }
}
