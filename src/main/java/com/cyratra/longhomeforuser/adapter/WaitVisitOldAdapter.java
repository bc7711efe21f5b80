/*
 * Creates pending elder-visit rows that bind no item data. Convert only registers the phone,
 * home-visit and visit-note views for child clicks, which the owning screen handles.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;

import java.util.List;

public class WaitVisitOldAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {


    public WaitVisitOldAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_wait_visit_old,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_old_phone,R.id.tv_home_visiit,R.id.tv_visit_note);

    }
}
