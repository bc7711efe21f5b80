/*
 * Lists health-knowledge articles with a title, a publish time, and a logo loaded by Glide.
 */
package com.cyratra.longhomeforuser.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.BannerBean;

import java.util.List;

public class HealthKnowledgeAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public HealthKnowledgeAdapter(List<BannerBean> list) {
        super(R.layout.item_health_knowledge, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        helper.setText(R.id.tv_title, item.getSubject())
            .setText(R.id.tv_time, item.getPub_time());
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        // Rounds the bitmap corners by 16 pixels, shows a gray box while the image loads, and asks
        // Glide to decode it at the ImageView's current width and height.
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners(16))
                .placeholder(new ColorDrawable(Color.GRAY))
                .override(ivLogo.getWidth(), ivLogo.getHeight());
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.iv_logo));
    }
}
