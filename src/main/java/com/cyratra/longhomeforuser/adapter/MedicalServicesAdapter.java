/*
 * Lists health-management service records in convenienc_service_list. Each row shows date, project
 * and signed-in count. Tapping ll_list opens AddMedicalServicesActivity with the record's id under
 * "id".
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddMedicalServicesActivity;
import com.cyratra.longhomeforuser.model.ConvenienceServiceBean;

import java.util.List;

/**
 * 功能描述：健康管理列表
 */
public class MedicalServicesAdapter extends BaseQuickAdapter<ConvenienceServiceBean.MemberBean, BaseViewHolder> {

    public MedicalServicesAdapter(List<ConvenienceServiceBean.MemberBean> data) {
        super(R.layout.convenienc_service_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvenienceServiceBean.MemberBean item) {
        helper.setText(R.id.tv_date,item.getDate());
        helper.setText(R.id.tv_content,item.getProject());
        // The count is concatenated into text, so 5 becomes "5人".
        helper.setText(R.id.tv_num,item.getSignin_personnel_count()+"人");
        // The listener is reattached on every bind, so a recycled row opens the id of the record
        // it now shows.
        helper.getView(R.id.ll_list).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, AddMedicalServicesActivity.class).putExtra("id",item.getId())));
    }
}
