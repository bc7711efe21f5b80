/*
 * Binds one registration record per row: name, age followed by 岁, phone, functional area and
 * temperature. Tapping the row's details area opens RegistrationDetailsActivity for that record.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.RegistrationDetailsActivity;
import com.cyratra.longhomeforuser.model.RegistrationBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

/**
 * 入院登记-记录 详细内容
 */

public class RegistrationContentAdapter extends BaseQuickAdapter<RegistrationBean.MemberBean.ItemListBean, BaseViewHolder> {

    public RegistrationContentAdapter(List<RegistrationBean.MemberBean.ItemListBean> data) {
        super(R.layout.adapter_registration_content, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RegistrationBean.MemberBean.ItemListBean item) {
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_item_age, item.getAge() + "岁");
        // Only an exact empty string shows --; any other value, null included, is passed to
        // StringUtil.phoneHide.
        if ("".equals(item.getPhone())){
            helper.setText(R.id.tv_phone,"--");
        }else {
            helper.setText(R.id.tv_phone, StringUtil.phoneHide(item.getPhone()));
        }

        helper.setText(R.id.tv_function_room,item.getFunctional_area_name());
        helper.setText(R.id.tv_temperature, item.getTemperature());

        // The record id is sent as the extra RegistId. The listener is set on each bind, so it
        // holds this row's item and not that of a row previously shown in this view.
        helper.getView(R.id.ll_registration_details).setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, RegistrationDetailsActivity.class)
                        .putExtra("RegistId", item.getId()))
        );

    }
}
