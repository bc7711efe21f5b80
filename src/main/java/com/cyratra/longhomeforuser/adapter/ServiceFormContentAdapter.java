/*
 * Binds filled-in service content rows: content text, seconds and a photo per ServiceFormBean.
 * Tapping the photo opens PlusImageActivity on that one picture. Taps on iv_reduce are passed to
 * the adapter's child-click listener.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.ServiceFormBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增服务记录单 - 填写服务记录单 - 开始填写 - 填写服务内容 - adapter
 */

public class ServiceFormContentAdapter extends BaseQuickAdapter<ServiceFormBean, BaseViewHolder> {

    public ServiceFormContentAdapter(List<ServiceFormBean> data) {
        super(R.layout.item_service_form_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceFormBean item) {

        // What a tap on iv_reduce does is decided by the child-click listener set on this adapter,
        // not here.
        helper.addOnClickListener(R.id.iv_reduce);

        helper.setText(R.id.tv_service_content, item.getService_content());
        helper.setText(R.id.tv_service_second, item.getSecond());
        Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv_pic));
        helper.getView(R.id.iv_pic).setOnClickListener(view -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(item.getUrl());
            viewPluImg(0, list);
        });
    }

    /**
     * Sends the image list under img_list, the start index under position, and type as watch. With
     * the single URL passed from convert, the index is 0.
     */
    private void viewPluImg(int position, ArrayList<String> imgs) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");
        mContext.startActivity(intent);
    }
}
