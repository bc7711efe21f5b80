/*
 * Binds one statistics cell with a count, a label and a unit. It registers ll_item as a
 * child-click view so the parent adapter's item-child listener receives the tap and can open the
 * matching detail screen.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationStatisticsBean;

import java.util.List;

/**
 * 功能描述：统计对应的列表item数据
 */
public class StationStatisticsItemAdapter extends BaseQuickAdapter<StationStatisticsBean.MemberBean, BaseViewHolder> {

    public StationStatisticsItemAdapter(List<StationStatisticsBean.MemberBean> beans) {
        super(R.layout.item_statistics_item, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationStatisticsBean.MemberBean item) {
        // An empty or null count leaves tv_count with its layout text, or with the value from an
        // earlier bind of a recycled view.
        if (!TextUtils.isEmpty(item.getCount())){
            helper.setText(R.id.tv_count, item.getCount());
        }

        helper.setText(R.id.tv_type, item.getText());
        helper.setText(R.id.tv_unit, item.getUnit());
        helper.addOnClickListener(R.id.ll_item);
    }

}
