/*
 * Binds pending visit requests to approval cards. Each card shows the visitor photo or a default
 * avatar, the visitor and elder names around a fixed phrase, the visit type, the planned start,
 * the bed location and the creation time. Agree and refuse taps are only registered here; the
 * owning screen handles them through its item-child click listener.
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

public class WaitApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {


    public WaitApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_wait_approval,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_agree,R.id.tv_refused);
        CircleImageView2 iv_icon = helper.getView(R.id.iv_icon);
        // An empty photo URL falls back to the bundled default avatar rather than leaving the
        // recycled image in place.
        if (!TextUtils.isEmpty(item.getVisitor_photo())){
            Glide.with(mContext).load(item.getVisitor_photo()).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.mipmap.default_ava);
        }
        helper.setText(R.id.tv_visit_and_elder,item.getVisitor_name()+" 申请探望 "+item.getOld_name());
        helper.setText(R.id.tv_visit_type_value,item.getType_alias_name());
        // With no planned start time, the text view is cleared.
        if(!TextUtils.isEmpty(item.getPlan_start_time())){
            helper.setText(R.id.tv_tv_visit_start_time,item.getPlan_start_time());
        }else {
            helper.setText(R.id.tv_tv_visit_start_time,"");
        }
        // The four location parts are joined with hyphens; for example, building A, floor 2, room
        // 201 and bed 3 give A-2-201-3. A null part would appear as the text null.
        helper.setText(R.id.tv_bed_num,item.getBuild_name()+"-"+item.getFloor_name()+"-"+item.getRoom_name()+"-"+item.getBed_name());
        helper.setText(R.id.tv_create_time,item.getCreate_dt());

    }
}
