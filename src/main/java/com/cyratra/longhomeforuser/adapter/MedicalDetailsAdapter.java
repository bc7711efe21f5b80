/*
 * Binds each signed-in person of a medical detail into medical_details_item. Name, sex name, age
 * and text value are shown as text, and the first signature image is loaded with Glide.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.MedicalDetailBean;

import java.util.List;

public class MedicalDetailsAdapter extends BaseQuickAdapter<MedicalDetailBean.SigninPersonnelListBean, BaseViewHolder> {



    public MedicalDetailsAdapter(List<MedicalDetailBean.SigninPersonnelListBean> data) {
        super(R.layout.medical_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalDetailBean.SigninPersonnelListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_sex, item.getSex_name());
        helper.setText(R.id.tv_age, item.getAge());
        // Only the first signature entry is shown, and at least one is expected. Calling get(0) on
        // an empty list throws before anything loads.
        Glide.with(mContext).load(item.getSignature().get(0).getUrl()).into((ImageView) helper.getView(R.id.iv_sign));
        helper.setText(R.id.tv_numerical, item.getText_value());
    }
}
