/*
 * Binds one date group: the date and weekday labels, then a nested vertical list of that day's
 * records drawn by AptitudeRecordAdapter from the group's data list.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;

import java.util.List;

public class AptitudeRecordDateAdapter extends BaseQuickAdapter<APtitudeRecordBean.MemberBean, BaseViewHolder> {

    public AptitudeRecordDateAdapter(List<APtitudeRecordBean.MemberBean> data) {
        super(R.layout.item_service_form_date, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final APtitudeRecordBean.MemberBean item) {
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_weekday, item.getWeek());
        RecyclerView recyclerView = helper.getView(R.id.rv_content);
        // A new layout manager and child adapter are built on every bind, so a recycled row's
        // nested list is fully replaced by this group's records rather than added to.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AptitudeRecordAdapter aptitudeRecordAdapter = new AptitudeRecordAdapter(item.getData());
        recyclerView.setAdapter(aptitudeRecordAdapter);
    }

}
