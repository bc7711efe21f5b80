/*
 * Shows each photo of a record in an image view, loaded from its URL with Glide, and resizes that
 * view to a square before it is drawn. The sizing runs in a pre-draw callback because the measured
 * width is only known after layout has run.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;

import java.util.List;

public class ContractRecordPhotoAdapter extends BaseQuickAdapter<APtitudeRecordBean.MemberBean.DataBean.PhotoBean, BaseViewHolder>{
    public ContractRecordPhotoAdapter(List<APtitudeRecordBean.MemberBean.DataBean.PhotoBean> data) {
        super(R.layout.item_contract_record_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, APtitudeRecordBean.MemberBean.DataBean.PhotoBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);

        // Make the picture square, using its measured width as the height
        iv_pic.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener is removed first, so the square sizing runs once for each
                // registration instead of on every draw pass.
                iv_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                int width = iv_pic.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                iv_pic.setLayoutParams(layoutParams);

                // Returning true lets the current draw go ahead, and the new height is applied on
                // the next layout pass.
                return true;
            }
        });

        Glide.with(mContext).load(item.getUrl()).into(iv_pic);
    }
}
