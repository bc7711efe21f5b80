/*
 * Lists service content choices as plain text rows: each ServiceContentBean's name alias goes into
 * item_popupwindows. Unlike ServiceContentItemPopupAdapter, it keeps no selection state.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceContentBean;

import java.util.List;

public class ServiceContentPopupAdapter extends BaseQuickAdapter<ServiceContentBean, BaseViewHolder> {

    public ServiceContentPopupAdapter(List<ServiceContentBean> data) {
        super(R.layout.item_service_content, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceContentBean item) {

        TextView tv = helper.getView(R.id.item_popupwindows);
        tv.setText(item.getName_alias());

    }


}
