/*
 * Binds the service record form by date. Each row shows a date and weekday and nests a vertical
 * list of that day's service entries through ServiceFormAdapter, which in turn nests
 * ServiceFormPicAdapter.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean2;

import java.util.List;

/**
 * 服务记录单(第二版) - 按日期分类的服务记录单 - adapter
 */

public class ServiceFormDateAdapter extends BaseQuickAdapter<ServiceFormRecordBean2.MemberBean, BaseViewHolder> {

    public ServiceFormDateAdapter(List<ServiceFormRecordBean2.MemberBean> data) {
        super(R.layout.item_service_form_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean2.MemberBean item) {

        helper.setText(R.id.tv_date, item.getTime());
        helper.setText(R.id.tv_weekday, item.getWeek());

        RecyclerView view = helper.getView(R.id.rv_content);

        // A fresh layout manager and ServiceFormAdapter are created on every bind, replacing
        // whatever a recycled row held.
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setAdapter(new ServiceFormAdapter(item.getServiceList()));
    }
}
