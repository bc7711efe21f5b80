/*
 * Binds visited-elder rows without setting any text from the bean. convert only registers the
 * phone view as a clickable child, so taps on it reach the adapter's OnItemChildClickListener; all
 * other row content comes from the item_already_visit_old layout as inflated.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;

import java.util.List;

public class AlreadyVisitOldAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {

    public AlreadyVisitOldAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_already_visit_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_old_phone);
    }
}
