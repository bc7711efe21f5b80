/*
 * Draws one activity record: its title, the responsible person followed by a record label, and a
 * flow grid of live photos. The photo URLs are collected into a list, and the FlowImageLayout is
 * asked for that many image views. Once it reports them, each view is loaded with Glide and made
 * to open PlusImageActivity at its own index. The grid is hidden when the record has no photos.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean;
import com.cyratra.longhomeforuser.view.FlowImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class ActivityRecordListAdapter extends BaseQuickAdapter<ServiceFormRecordBean.MemberBean.DataBean, BaseViewHolder> {


    public ActivityRecordListAdapter(List<ServiceFormRecordBean.MemberBean.DataBean> data) {
        super(R.layout.item_service_form, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean.MemberBean.DataBean item) {

        helper.setText(R.id.tv_content, item.getActivity_title());
        helper.setText(R.id.tv_service_object, item.getCharge_man()+"  记录");//服务对象
        FlowImageLayout mFlowPictureLayout = helper.getView(R.id.piclist);
        ArrayList<String> imgs = new ArrayList<>();
        // Null and empty photo lists both take the hidden branch, so the grid is made VISIBLE
        // again here for rows recycled from a record without photos.
        if (item.getLive_pic() != null && item.getLive_pic().size() > 0) {

            for (int i = 0; i < item.getLive_pic().size(); i++) {
                imgs.add(item.getLive_pic().get(i).getUrl());
            }
            mFlowPictureLayout.setVisibility(View.VISIBLE);
            mFlowPictureLayout.setHorizontalSpacing(8);
            mFlowPictureLayout.setVerticalSpacing(8);
            mFlowPictureLayout.initView();
            mFlowPictureLayout.setOneImageWidthHeight(500, 500);
            mFlowPictureLayout.setLoadImage(imgs.size(), new FlowImageLayout.OnImageLayoutFinishListener() {
                @Override
                    public void layoutFinish(List<ImageView> images) {

                        for (int i = 0; i < images.size(); i++) {
                            Glide.with(mContext).load(imgs.get(i)).into(images.get(i));
                            // An effectively final copy of the index is needed so each anonymous
                            // click listener captures its own position instead of the changing
                            // loop variable.
                            final int position = i;
                            images.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewPluImg(position, imgs);
                                }
                            });
                        }


                }
            });


        }else {
            mFlowPictureLayout.setVisibility(View.GONE);
        }



    }


    /**
     * Opens the image viewer with the whole URL list and the tapped index in "watch" mode.
     * Example: tapping the second of three photos sends position 1 together with all three URLs.
     */
    private void viewPluImg(int position, ArrayList<String> photoUrls) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", photoUrls);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");
        mContext.startActivity(intent);

    }

}
