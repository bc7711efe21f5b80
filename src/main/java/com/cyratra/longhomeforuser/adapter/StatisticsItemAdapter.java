/*
 * Binds one figure cell of a statistics card, showing its count and label. The cell layout is
 * registered for child clicks, which the enclosing StatisticsAdapter handles to open the detail
 * screen.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StatisticsBean;

import java.util.List;

public class StatisticsItemAdapter extends BaseQuickAdapter<StatisticsBean.StatisticsItemBean, BaseViewHolder> {


    public StatisticsItemAdapter(List<StatisticsBean.StatisticsItemBean> data) {
        super(R.layout.item_statistics_item,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StatisticsBean.StatisticsItemBean item) {
        helper.setText(R.id.tv_count,item.getCount());
        helper.setText(R.id.tv_type,item.getText());
        helper.addOnClickListener(R.id.ll_item);
    }
}
