/*
 * Binds one dated group of service-form records per row. Each row shows the group's time and
 * weekday text. It then hosts a nested vertical list whose rows are drawn by
 * ActivityRecordListAdapter from that group's data list.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean;

import java.util.List;

/**
 * 时间
 */
public class ActivityFormListDateAdapter extends BaseQuickAdapter<ServiceFormRecordBean.MemberBean, BaseViewHolder> {

    public ActivityFormListDateAdapter(List<ServiceFormRecordBean.MemberBean> data) {
        super(R.layout.item_service_form_date, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean.MemberBean item) {

        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_weekday, item.getWeek());
        RecyclerView rvContent = helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // A new layout manager and inner adapter are built on every bind, so a recycled row always
        // shows the current group's records and never the previous group's.
        rvContent.setAdapter(new ActivityRecordListAdapter(item.getData()));


    }

}
