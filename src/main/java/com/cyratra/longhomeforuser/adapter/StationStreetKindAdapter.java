/*
 * Shows one row per category of the station-street statistics, with the category's count and name.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationStreetStatisticsBean;

import java.util.List;

public class StationStreetKindAdapter extends BaseQuickAdapter<StationStreetStatisticsBean.InfoBean, BaseViewHolder> {


    public StationStreetKindAdapter(List<StationStreetStatisticsBean.InfoBean> data) {
        super(R.layout.item__station_street_kind,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StationStreetStatisticsBean.InfoBean item) {
        // Concatenating with an empty string makes the value text, so it never reaches the setText
        // overload that takes a string resource id.
        helper.setText(R.id.tv_kind_count,item.getCount()+"");
        helper.setText(R.id.tv_kind_name,item.getName());
    }
}
