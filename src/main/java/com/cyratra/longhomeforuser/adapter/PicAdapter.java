/*
 * Shows one image per URL string, loaded by Glide. Each image view is made square by copying its
 * measured width into both layout dimensions just before it is next drawn.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int rvWidth;

    public PicAdapter(List<String> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final ImageView iv_pic = helper.getView(R.id.iv_pic);


        // keep the image square: height follows the measured width
        ViewTreeObserver vto = iv_pic.getViewTreeObserver();
        // Runs once, before the next draw of the view. Returning true lets that frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the resize happen once; otherwise it would run
                // again before every later draw of this view.
                iv_pic.getViewTreeObserver().removeOnPreDrawListener(this);

                int width = iv_pic.getMeasuredWidth();

                ViewGroup.LayoutParams params = iv_pic.getLayoutParams();

                // For example, a measured width of 300 px sets the view to 300 x 300.
                params.width = width;
                params.height = width;
                iv_pic.setLayoutParams(params);

                return true;
            }
        });

        Glide.with(mContext).load(item).into(iv_pic);
    }

    public void setTotalWidth(int rvWidth) {

        this.rvWidth = rvWidth;
    }
}
