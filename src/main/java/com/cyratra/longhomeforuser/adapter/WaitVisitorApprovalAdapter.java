/*
 * Binds pending temporary-entry requests from visitors to approval cards showing the photo, role,
 * name, reason, creation time and health-code status. Agree and refuse taps are registered for the
 * owning screen to handle.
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

public class WaitVisitorApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {


    public WaitVisitorApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_wait__visitor_approval,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_agree,R.id.tv_refused);
        CircleImageView2 iv_icon = helper.getView(R.id.iv_icon);
        // With no visitor photo the default avatar is set, so a recycled card never shows another
        // visitor.
        if (!TextUtils.isEmpty(item.getVisitor_photo())){
            Glide.with(mContext).load(item.getVisitor_photo()).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.mipmap.default_ava);
        }
        helper.setText(R.id.tv_elder,item.getVisitor_name()+" 申请临时入院");
        helper.setText(R.id.tv_role_value,item.getVisitor_role_name());
        helper.setText(R.id.tv_visitor_name,item.getVisitor_name());
        helper.setText(R.id.tv_enter_reason,item.getVisitor_reason());
        helper.setText(R.id.tv_create_time,item.getCreate_dt());
        // The health-code colours "red" and "yellow" map to their own labels. Any other non-empty
        // value, such as "green" or an unknown word, gets the third label, and an empty or null
        // value clears the text.
        if(!TextUtils.isEmpty(item.getVisitor_qrcode_color())){
            if ("red".equals(item.getVisitor_qrcode_color())) {
                helper.setText(R.id.tv_health_code_status,"红码");
            } else if ("yellow".equals(item.getVisitor_qrcode_color())){
                helper.setText(R.id.tv_health_code_status,"黄码");
            }else {
                helper.setText(R.id.tv_health_code_status,"绿码");
            }

        }else {
            helper.setText(R.id.tv_health_code_status,"");
        }

    }
}
