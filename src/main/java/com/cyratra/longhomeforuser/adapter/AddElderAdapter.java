/*
 * Shows each selected elder's name as a row with a delete icon.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;

import java.util.List;

/**
 * 发布动态时已选的老人名字，每个名字后有删除键（iv_delete，子控件点击）
 */
public class AddElderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AddElderAdapter(List<String> data) {
        super(R.layout.item_add_elder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // Registers the icon for the adapter's child-click callback, so the host removes the name
        // in its item child click listener rather than here.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
