package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;

import java.util.List;

/**
 * 统计详情顶部的分类格子：每格一个数量和分类名，与 StationKindAdapter 共用 item_kind
 */
public class KindAdapter extends BaseQuickAdapter<DefiniteStatisticsBean.StatisticsTypeBean, BaseViewHolder> {

    public KindAdapter(List<DefiniteStatisticsBean.StatisticsTypeBean> data) {
        super(R.layout.item_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefiniteStatisticsBean.StatisticsTypeBean item) {
        // Appending "" keeps a numeric count from being read as a string resource id.
        helper.setText(R.id.tv_count, item.getCount() + "");
        helper.setText(R.id.tv_name, item.getName());
    }
}
