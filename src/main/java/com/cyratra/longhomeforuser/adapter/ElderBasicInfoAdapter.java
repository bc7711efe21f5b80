/*
 * Lists elder basic-info records as a date line with up to two names appended, and registers each
 * row's ll_item tap for the adapter's child click listener.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ElderBasicInfoBean;

import java.util.List;

public class ElderBasicInfoAdapter extends BaseQuickAdapter<ElderBasicInfoBean.MemberBean, BaseViewHolder> {
    public ElderBasicInfoAdapter(List<ElderBasicInfoBean.MemberBean> list) {
        super(R.layout.item_elder_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElderBasicInfoBean.MemberBean item) {
        helper.addOnClickListener(R.id.ll_item);
        // An empty name is skipped along with its separator. Date D with names A and B gives "D A,
        // B"; with only B it gives "D, B".
        helper.setText(R.id.tv_time , item.getCreate_dt() + (
                TextUtils.isEmpty(item.getName1())?"":" "+item.getName1()) + (
                TextUtils.isEmpty(item.getName2())?"":", "+item.getName2()));
    }
}
