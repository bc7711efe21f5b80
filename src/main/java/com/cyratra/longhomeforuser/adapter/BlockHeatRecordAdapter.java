/*
 * Binds one record row with the person's photo loaded by Glide, the date part of the creation
 * time, the name, the ID card value after StringUtil.idCardHide, and the function name.
 */
package com.cyratra.longhomeforuser.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.BlockHeatRecordBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.RoundImageView;

import java.util.List;

public class BlockHeatRecordAdapter extends BaseQuickAdapter<BlockHeatRecordBean.MemberBean, BaseViewHolder> {

    public BlockHeatRecordAdapter(List<BlockHeatRecordBean.MemberBean> data) {
        super(R.layout.item_block_heat_record , data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BlockHeatRecordBean.MemberBean item){
        RoundImageView headImage = helper.getView(R.id.riv_head_pic);
        Glide.with(mContext)
                .load(item.getPhoto())
                .into(headImage);

        // Keeps the first ten characters, so a value shaped like yyyy-MM-dd HH:mm:ss shows only
        // yyyy-MM-dd. A value shorter than ten characters throws StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_date,item.getCreate_dt().substring(0,10));
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_idCard, StringUtil.idCardHide(item.getId_card()));
        helper.setText(R.id.tv_contact,item.getFunName());
    }
}
