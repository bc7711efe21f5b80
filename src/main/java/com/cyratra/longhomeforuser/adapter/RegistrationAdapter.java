/*
 * Binds date groups of registration records. Each row shows the group's datetime and hosts a
 * nested vertical list that RegistrationContentAdapter fills from the group's item_list.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.RegistrationBean;

import java.util.List;

/**
 * 入院登记-记录  日期分类
 */

public class RegistrationAdapter extends BaseQuickAdapter<RegistrationBean.MemberBean, BaseViewHolder> {

    public RegistrationAdapter(List<RegistrationBean.MemberBean> data) {
        super(R.layout.registration_adapter, data);
    }

    /**
     * These fields hold only the most recently bound row's nested list and adapter; each bind
     * overwrites them.
     */
    private RecyclerView rv_content;
    private RegistrationContentAdapter registrationContentAdapter;

    @Override
    protected void convert(BaseViewHolder helper, RegistrationBean.MemberBean item) {
        helper.setText(R.id.tv_date_time, item.getDatetime());

        rv_content = helper.getView(R.id.rv_content);
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row shows only the current group's items.
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        registrationContentAdapter = new RegistrationContentAdapter(item.getItem_list());
        rv_content.setAdapter(registrationContentAdapter);
    }
}
