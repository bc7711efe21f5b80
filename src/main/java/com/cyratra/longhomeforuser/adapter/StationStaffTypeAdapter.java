/*
 * Binds staff legend rows: an 8dp colored dot from the item's hex color (without '#'), the type
 * name and its count.
 */
package com.cyratra.longhomeforuser.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.Utils;

import java.util.List;

public class StationStaffTypeAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {

    public StationStaffTypeAdapter(List<PopBean> list) {
        super(R.layout.item_staff_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(Utils.dp2px(mContext, 8), Utils.dp2px(mContext, 8));
        // Throws IllegalArgumentException unless the color is hex digits that form a valid color
        // once '#' is prepended.
        drawable.setColor(Color.parseColor("#" + item.getColor()));
        helper.getView(R.id.iv_type_bg).setBackground(drawable);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, item.getCount());
    }
}
