/*
 * Draws a list grouped by letter. Each row shows its group letter and hosts a nested RecyclerView,
 * and a StationOldItemAdapter lists that group's members in it. type and choose are held here and
 * handed to each nested adapter only when a row is bound. They must be set before binding, or
 * followed by a refresh, to reach rows already on screen.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationOldBean;

import java.util.List;

public class StationOldAdapter extends BaseQuickAdapter<StationOldBean.StationItemOldBean, BaseViewHolder> {
    /**
     * Holds only the child adapter of the row bound most recently, since each bind replaces it.
     */
    private StationOldItemAdapter stationOldItemAdapter;
    private String type;
    /**
     * Stays "0" until setChoose is called, while type stays null until setType.
     */
    private String choose = "0";

    public StationOldAdapter(List<StationOldBean.StationItemOldBean> data) {
        super(R.layout.item_station_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationOldBean.StationItemOldBean item) {
        helper.setText(R.id.tv_letter, item.getLetter());

        RecyclerView rv_old = (RecyclerView) helper.getView(R.id.rv_old);
        // A fresh layout manager and child adapter are built on every bind, so a recycled row
        // always lists the members of the group it now shows.
        rv_old.setLayoutManager(new LinearLayoutManager(mContext));
        stationOldItemAdapter = new StationOldItemAdapter(item.getMember());
        stationOldItemAdapter.setType(type);
        rv_old.setAdapter(stationOldItemAdapter);
        stationOldItemAdapter.setChoose(choose);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }
}
