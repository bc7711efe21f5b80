/*
 * Shows one reviewed visitor request for temporary admission: visitor photo, name, role, reason,
 * review time, health-code label and review result. The health-code color string and the numeric
 * status are the only values that choose what appears; everything else is copied directly from the
 * bean.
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
 * 探访审批
 */
public class AlreadyVisitorApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {
    public AlreadyVisitorApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.already_visitor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {

        CircleImageView2 ciIcon = helper.getView(R.id.iv_icon);
        // Uses the visitor's own photo field, falling back to the default avatar so a recycled row
        // loses its previous picture.
        if (!TextUtils.isEmpty(item.getVisitor_photo())){
            Glide.with(mContext).load(item.getVisitor_photo()).into(ciIcon);
        }else {
            ciIcon.setImageResource(R.mipmap.default_ava);
        }

        helper.setText(R.id.tv_elder,item.getVisitor_name()+" 申请临时入院 ");
        helper.setText(R.id.tv_role_value,item.getVisitor_role_name());
        helper.setText(R.id.tv_visitor_name,item.getVisitor_name());
        helper.setText(R.id.tv_enter_reason,item.getVisitor_reason());
        helper.setText(R.id.tv_time,item.getAudit_time());

        // Same mapping as the return list: "red" and "yellow" get their own labels, any other
        // non-empty value reads as green, and null or empty clears the label.
        if (!TextUtils.isEmpty(item.getVisitor_qrcode_color())){
            if ("red".equals(item.getVisitor_qrcode_color())){
                helper.setText(R.id.tv_health_code_status,"红码");
            }else if ("yellow".equals(item.getVisitor_qrcode_color())){
                helper.setText(R.id.tv_health_code_status,"黄码");
            }else {
                helper.setText(R.id.tv_health_code_status,"绿码");
            }
        }else {
            helper.setText(R.id.tv_health_code_status,"");
        }
        TextView tvApprovalResult = helper.getView(R.id.tv_approval_result);
        // Status 3 gives "审核拒绝" in the primary color; any other status shows "审核通过" in
        // color_21b065.
        if (3 ==item.getStatus() ){
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            tvApprovalResult.setText("审核拒绝");
        }else {
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.color_21b065));
            tvApprovalResult.setText("审核通过");
        }
    }
}
