/*
 * Binds each pushed person entry into a name_item row whose only text is 查看关于<name>的所有汇报, meaning
 * "view all reports about <name>". No click handling is attached in this adapter.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.OwmDynamicBean;

import java.util.List;

public class OwmNameAdapter extends BaseQuickAdapter<OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicPersonalPushBean, BaseViewHolder> {

    public OwmNameAdapter(List<OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicPersonalPushBean> data) {
        super(R.layout.name_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicPersonalPushBean item) {
        helper.setText(R.id.tv_name, "查看关于" + item.getName() + "的所有汇报");
    }
}
