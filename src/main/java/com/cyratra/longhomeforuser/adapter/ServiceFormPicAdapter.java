/*
 * Binds each service-form option to an item_service_form_pic row, showing one photo through Glide
 * with the parent option name above the option's own name.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean2;

import java.util.List;

public class ServiceFormPicAdapter extends BaseQuickAdapter<ServiceFormRecordBean2.MemberBean.ServiceListBean.OptionListBean, BaseViewHolder> {
    public ServiceFormPicAdapter(List<ServiceFormRecordBean2.MemberBean.ServiceListBean.OptionListBean> data) {
        super(R.layout.item_service_form_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean2.MemberBean.ServiceListBean.OptionListBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Only the first entry of the option's photo list is loaded, by that entry's URL, so any
        // further photos of the option are not shown in the row.
        Glide.with(mContext).load(item.getPhoto().get(0).getUrl()).into(iv_pic);
        helper.setText(R.id.tv_service_content, item.getParent_option_name());
        helper.setText(R.id.tv_service_second, item.getOption_name());
    }


}
