/*
 * Binds each dated group to a row that shows its date and weekday, then fills the row's nested
 * list with that day's entries through a new ContractRecordAdapter. The outer adapter handles the
 * grouping by day, and the inner one draws the entries.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;

import java.util.List;

public class ContractRecordDataAdapter extends BaseQuickAdapter<APtitudeRecordBean.MemberBean, BaseViewHolder>{

    public ContractRecordDataAdapter(List<APtitudeRecordBean.MemberBean> data) {
        super(R.layout.item_service_form_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, APtitudeRecordBean.MemberBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_weekday, item.getWeek());

        // A new layout manager and inner adapter are built on every bind, so a recycled row shows
        // only the entries of the group now bound to it.
        RecyclerView rv_content = helper.getView(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        ContractRecordAdapter contractRecordAdapter = new ContractRecordAdapter(item.getData());
        rv_content.setAdapter(contractRecordAdapter);
    }
}
