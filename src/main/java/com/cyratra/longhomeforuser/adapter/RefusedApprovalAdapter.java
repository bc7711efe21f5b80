/*
 * Binds audited visit requests into item_refused_approval rows. Each row shows the visitor avatar,
 * the visitor-applies-to-visit-elder line, the visit type, the planned start, the bed location and
 * the audit time. A result label follows, whose text and color depend on the status code.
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
 * 审核记录 - 已拒绝 - adapter
 */

public class RefusedApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {

    public RefusedApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_refused_approval, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {

        CircleImageView2 view = helper.getView(R.id.iv_icon);
        // Without a photo URL, the default avatar is set explicitly, so a recycled view never
        // shows the previous row's photo.
        if (!TextUtils.isEmpty(item.getVisitor_photo())) {
            Glide.with(mContext).load(item.getVisitor_photo()).into(view);
        } else {
            view.setImageResource(R.mipmap.default_ava);
        }

        helper.setText(R.id.tv_visit_and_elder, item.getVisitor_name() + " " + "申请探望" + " " + item.getOld_name());
        helper.setText(R.id.tv_visit_type_value, item.getType_alias_name());
        // The planned start time is written when non-empty, otherwise cleared.
        if (!TextUtils.isEmpty(item.getPlan_start_time())) {

            helper.setText(R.id.tv_visit_start_time, item.getPlan_start_time());

        } else {
            helper.setText(R.id.tv_visit_start_time, "");
        }
        // The bed location is build-floor-room-bed joined by hyphens; through string
        // concatenation, a null part appears as the text null.
        helper.setText(R.id.tv_bed_num, item.getBuild_name() + "-" + item.getFloor_name() + "-" + item.getRoom_name() + "-" + item.getBed_name());
        helper.setText(R.id.tv_time, item.getAudit_time());

        TextView tv_approval_result = helper.getView(R.id.tv_approval_result);
        // Only status 3 is shown as 审核拒绝 (rejected), in colorPrimary. Every other value, including
        // any unknown code, shows 审核通过 (approved) in color_21b065.
        if (3 == item.getStatus()) {
            tv_approval_result.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tv_approval_result.setText("审核拒绝");
        } else {
            tv_approval_result.setTextColor(ContextCompat.getColor(mContext, R.color.color_21b065));
            tv_approval_result.setText("审核通过");
        }
    }
}
