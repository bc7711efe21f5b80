/*
 * Binds one staff member row: a badge with the last two characters of the name, the name, sex,
 * age, and a live-prop tag that is shown only when that value is non-empty. The detail icon opens
 * AddStaffActivity in edit mode for this member. The badge gets a 60dp colored oval only when a
 * color is present.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddStaffActivity;
import com.cyratra.longhomeforuser.model.StationOldBean;
import com.cyratra.longhomeforuser.utils.Utils;

import java.util.List;

public class StationStaffItemAdapter extends BaseQuickAdapter<StationOldBean.StationItemOldBean.StationItemOldDetailBean, BaseViewHolder> {

    private String type;

    public StationStaffItemAdapter(List<StationOldBean.StationItemOldBean.StationItemOldDetailBean> list) {
        super(R.layout.item_staff_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationOldBean.StationItemOldBean.StationItemOldDetailBean item) {
        // Names longer than two characters show their last two, so "ABCD" becomes "CD". Shorter,
        // empty or null names are passed through unchanged.
        if (!TextUtils.isEmpty(item.getName()) && item.getName().length() > 2) {
            helper.setText(R.id.tv_contact_name_back, item.getName().substring(item.getName().length() - 2, item.getName().length()));
        } else {
            helper.setText(R.id.tv_contact_name_back, item.getName());
        }
        helper.setText(R.id.contact_name, item.getName());
        helper.setText(R.id.tv_sex, item.getSex_name());
        helper.setText(R.id.tv_age, item.getAge());

        // Only visibility is driven here. The tag's text comes from the layout.
        if (!TextUtils.isEmpty(item.getLive_prop())) {
            helper.setVisible(R.id.tv_live_prop, true);
        } else {
            helper.setVisible(R.id.tv_live_prop, false);
        }

        helper.setVisible(R.id.iv_detail, true);
        // The editor receives the member's user id as "staffId" and the fixed mode string "edit".
        helper.getView(R.id.iv_detail).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, AddStaffActivity.class).putExtra("staffId", item.getUser_id()).putExtra("type", "edit")));
        // With an empty color, the badge background is not touched and keeps whatever the view
        // already had. A non-empty color must be hex digits without '#', or Color.parseColor
        // throws.
        if (!TextUtils.isEmpty(item.getColor())) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setSize(Utils.dp2px(mContext, 60), Utils.dp2px(mContext, 60));
            drawable.setColor(Color.parseColor("#" + item.getColor()));
            helper.getView(R.id.tv_contact_name_back).setBackground(drawable);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
