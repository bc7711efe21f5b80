/*
 * Lists convenience-service entries with their date, content and sign-in headcount. Tapping a row
 * opens AddConvenienceServiceActivity and passes the entry's id under the "id" extra.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddConvenienceServiceActivity;
import com.cyratra.longhomeforuser.model.ConvenienceServiceBean;

import java.util.List;

public class ConvenienceServiceAdapter extends BaseQuickAdapter<ConvenienceServiceBean.MemberBean, BaseViewHolder>{
    public ConvenienceServiceAdapter(List<ConvenienceServiceBean.MemberBean> data) {
        super(R.layout.convenienc_service_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvenienceServiceBean.MemberBean item) {
        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_content, item.getContent());
        // The count is joined to a unit character, so a count of 3 is shown as "3人".
        helper.setText(R.id.tv_num, item.getSignin_personnel_count() + "人");
        // The listener is set on the row's container view rather than through the adapter's
        // item-click callback, and each bind replaces it with one tied to the current item.
        helper.getView(R.id.ll_list).setOnClickListener(e -> {
            mContext.startActivity(new Intent(mContext, AddConvenienceServiceActivity.class).putExtra("id", item.getId()));
        });
    }
}
