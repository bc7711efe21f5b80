/*
 * Shows each pushed person of a dynamic in name_item as the single line 查看关于<name>的所有汇报.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DynamicBean;

import java.util.List;

/**
 * 功能描述：动态
 */
public class NameAdapter extends BaseQuickAdapter<DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean, BaseViewHolder> {

    public NameAdapter(List<DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean> data) {
        super(R.layout.name_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DynamicPersonalBean.DynamicPersonalPushBean item) {
        // String concatenation turns a null name into the literal text "null".
        helper.setText(R.id.tv_name,"查看关于"+item.getName()+"的所有汇报");
    }
}
