/*
 * Binds one letter group per row and builds a nested vertical list of StationStaffItemAdapter rows
 * for that group's members. It also passes down the type given by setType.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationOldBean;

import java.util.List;

public class StationStaffAdapter extends BaseQuickAdapter<StationOldBean.StationItemOldBean, BaseViewHolder> {

    private String type;

    public StationStaffAdapter(List<StationOldBean.StationItemOldBean> beans) {
        super(R.layout.item_station_staff, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationOldBean.StationItemOldBean item) {
        helper.setText(R.id.tv_letter, item.getLetter());
        RecyclerView rvOld = helper.getView(R.id.rv_old);
        // A new layout manager and adapter are created on every bind, so the nested list is
        // rebuilt each time the row is bound.
        rvOld.setLayoutManager(new LinearLayoutManager(mContext));
        StationStaffItemAdapter adapter = new StationStaffItemAdapter(item.getMember());
        // The type is copied at bind time, so setType must run before the groups are bound for
        // nested rows to receive it.
        adapter.setType(type);
        rvOld.setAdapter(adapter);

    }

    public void setType(String type) {
        this.type = type;
    }
}
