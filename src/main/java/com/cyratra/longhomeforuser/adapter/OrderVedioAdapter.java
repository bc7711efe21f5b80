/*
 * Binds each video-visit booking into order_vedio_item. It shows who applies to visit which elder,
 * the elder's ID number passed through StringUtil.idCardHide, the planned start and end times, and
 * the photo or a default avatar.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.VedioOrderBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

/**
 * 功能描述：视频预约
 */
public class OrderVedioAdapter extends BaseQuickAdapter<VedioOrderBean.VedioOrderItemBean,BaseViewHolder> {
    public OrderVedioAdapter(List<VedioOrderBean.VedioOrderItemBean> data) {
        super(R.layout.order_vedio_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VedioOrderBean.VedioOrderItemBean item) {
        // Visitor A and elder B produce "A 申请探望 B".
        helper.setText(R.id.tv_order_and_oldname,item.getVisitor_name()+" 申请探望 "+item.getOld_name());
        helper.setText(R.id.tv_idCard, StringUtil.idCardHide(item.getOld_idcard()));
        helper.setText(R.id.tv_start_time,item.getPlan_start_time());
        helper.setText(R.id.tv_end_time,item.getPlan_end_time());

        // The photo is loaded only when its URL is non-empty; otherwise the default avatar is set.
        if (!TextUtils.isEmpty(item.getPhoto())){
            // Each branch issues a Glide request, so a recycled view always replaces the previous
            // booking's image.
            Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.am_photo));
        } else {
            Glide.with(mContext).load(R.mipmap.default_ava).into((ImageView) helper.getView(R.id.am_photo));
        }

        // This only registers bt_start_vedio as a child view. Taps reach whoever sets the
        // adapter's child-click listener, which decides what starting the video does.
        helper.addOnClickListener(R.id.bt_start_vedio);
    }
}
