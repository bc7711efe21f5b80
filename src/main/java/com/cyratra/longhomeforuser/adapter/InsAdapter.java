/*
 * Shows each UserBean.InsBean in an item_ins row by writing its ins_name into tv_name, once per
 * bound row.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.UserBean;

import java.util.List;

public class InsAdapter extends BaseQuickAdapter<UserBean.InsBean, BaseViewHolder> {
    public InsAdapter(List<UserBean.InsBean> data) {
        super(R.layout.item_ins, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.InsBean item) {
        helper.setText(R.id.tv_name, item.getIns_name());
    }
}
