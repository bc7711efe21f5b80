/*
 * Lists health code options, one value string per row.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.HealthCodeBean;

import java.util.List;

public class HealthCodeAdapter extends BaseQuickAdapter<HealthCodeBean, BaseViewHolder> {
    public HealthCodeAdapter(List<HealthCodeBean> list) {
        super(R.layout.health_code_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthCodeBean item) {
        helper.setText(R.id.tv_health_code,item.getValue());
    }
}
