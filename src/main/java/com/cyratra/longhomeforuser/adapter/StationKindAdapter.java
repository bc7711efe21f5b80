/*
 * Shows each statistics entry as an item_kind row with its count and name.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationDefiniteStatisticsBean;

import java.util.List;

public class StationKindAdapter extends BaseQuickAdapter<StationDefiniteStatisticsBean.InfoBean, BaseViewHolder> {
    public StationKindAdapter(List<StationDefiniteStatisticsBean.InfoBean> data) {
        super(R.layout.item_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationDefiniteStatisticsBean.InfoBean item) {
        // Appending "" makes the count a string, so setText takes the text overload rather than
        // one that would read a number as a string resource id.
        helper.setText(R.id.tv_count, item.getCount() + "");
        helper.setText(R.id.tv_name, item.getName());
    }
}
