/*
 * Binds the service entries of one date in the service record form. Each row shows the served
 * person's username and, below it, a vertical list of that entry's options drawn by
 * ServiceFormPicAdapter.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean2;

import java.util.List;

/**
 * 服务记录单(第二版) - 服务信息 - adapter
 */

public class ServiceFormAdapter extends BaseQuickAdapter<ServiceFormRecordBean2.MemberBean.ServiceListBean, BaseViewHolder> {

    public ServiceFormAdapter(List<ServiceFormRecordBean2.MemberBean.ServiceListBean> data) {
        super(R.layout.item_service_form_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean2.MemberBean.ServiceListBean item) {

        helper.setText(R.id.tv_service_object, item.getUsername());
        RecyclerView view = helper.getView(R.id.rv_pic);

        view.setLayoutManager(new LinearLayoutManager(mContext));
        // A null or empty option list hides the nested list with GONE. Otherwise a new
        // ServiceFormPicAdapter is attached on each bind, so a recycled row shows this entry's
        // options.
        if (item.getOptionList() != null && item.getOptionList().size() > 0) {
            view.setVisibility(View.VISIBLE);
            view.setAdapter(new ServiceFormPicAdapter(item.getOptionList()));
        } else {
            view.setVisibility(View.GONE);
        }

    }
}
