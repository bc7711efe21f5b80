/*
 * Shows one service-record option per item_service_pic row. Glide loads the option's photo URL,
 * and the parent name and option name fill the two text views. A tap on the photo puts that single
 * URL into a one-element list and calls viewPluImg, which opens PlusImageActivity at that image in
 * "watch" mode.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.DetailServiceRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ServicePicNewAdapter extends BaseQuickAdapter<DetailServiceRecordBean.OptionListBean, BaseViewHolder> {
    public ServicePicNewAdapter(List<DetailServiceRecordBean.OptionListBean> data) {
        super(R.layout.item_service_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailServiceRecordBean.OptionListBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPhoto()).into(iv_pic);
        helper.setText(R.id.tv_service_content, item.getParent_name());
        helper.setText(R.id.tv_service_second, item.getName());
        // Setting the listener on every bind replaces the one left by an earlier item, so a
        // recycled row opens the photo of the item now bound to it.
        iv_pic.setOnClickListener(v -> {
            ArrayList<String> picList = new ArrayList<>();
            picList.add(item.getPhoto());
            viewPluImg(0, picList);
        });
    }


    /**
     * 点击查看大图
     */
    private void viewPluImg(int position, ArrayList<String> list) {
        // The extras pass the image list under img_list, the index to open first under position
        // and the mode string under type.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");
        mContext.startActivity(intent);
    }
}
