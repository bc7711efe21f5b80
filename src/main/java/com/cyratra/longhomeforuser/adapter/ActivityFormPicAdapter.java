/*
 * Shows each photo of a record as a square thumbnail, loaded by Glide from the photo's URL. The
 * square shape is applied after measuring: a pre-draw listener copies the measured width into both
 * the layout width and the layout height before the view is drawn.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean;

import java.util.List;

public class ActivityFormPicAdapter extends BaseQuickAdapter<ServiceFormRecordBean.MemberBean.DataBean.PhotoBean, BaseViewHolder> {
    public ActivityFormPicAdapter(List<ServiceFormRecordBean.MemberBean.DataBean.PhotoBean> data) {
        super(R.layout.item_activity_form_pic, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBean.MemberBean.DataBean.PhotoBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        //动态设置图片宽高  宽高相等
        ViewTreeObserver vto = iv_pic.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first. Otherwise setLayoutParams would request a new
                // layout, and the still-registered listener would run again before every later
                // draw.
                iv_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                int width=iv_pic.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
                layoutParams.width=width;
                layoutParams.height=width;
                iv_pic.setLayoutParams(layoutParams);
                // Returning true lets the current draw proceed; the resized square takes effect on
                // the layout pass requested by setLayoutParams.
                return true;
            }
        });
        Glide.with(mContext).load(item.getUrl()).into(iv_pic);
    }
}
