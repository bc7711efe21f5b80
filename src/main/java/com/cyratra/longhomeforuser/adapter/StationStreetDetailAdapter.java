/*
 * Binds each member row of the station-street statistics to a list item, showing a name, a count
 * with a unit suffix, a distance and a header photo loaded through Glide. Clicks on the row, the
 * distance text and the call icon are only registered here. The screen that owns the adapter
 * receives them through its item-child click listener and decides what to do.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationStreetStatisticsBean;

import java.util.List;

public class StationStreetDetailAdapter extends BaseQuickAdapter<StationStreetStatisticsBean.MemberBeanX.MemberBean, BaseViewHolder> {

    public StationStreetDetailAdapter(List<StationStreetStatisticsBean.MemberBeanX.MemberBean> data) {
        super(R.layout.item__station_street_detail,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StationStreetStatisticsBean.MemberBeanX.MemberBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.tv_distance);
        helper.addOnClickListener(R.id.iv_call);

        ImageView iv_station_header_pic =  helper.getView(R.id.iv_station_header_pic);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_count,item.getCount()+"人");
        helper.setText(R.id.tv_distance,item.getDistance());

        // An empty or null photo clears any pending Glide load on the view, so a recycled row does
        // not keep showing the previous member's picture.
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(item.getPhoto()).into(iv_station_header_pic);
        } else {
            Glide.with(mContext).clear(iv_station_header_pic);
        }
    }
}
