/*
 * Shows one facility usage record per row: the alias as the name, the creation time, and a content
 * line built from the purpose and the person in charge.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.HardWareFacilityRecordBean;

import java.util.List;

public class HardWareFacilityRecordAdapter extends BaseQuickAdapter<HardWareFacilityRecordBean.MemberBean, BaseViewHolder> {
    public HardWareFacilityRecordAdapter(List<HardWareFacilityRecordBean.MemberBean> list) {
        super(R.layout.item_hardware_facility_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HardWareFacilityRecordBean.MemberBean item) {
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);

        // Name and time are set when non-empty and cleared otherwise.
        if(!TextUtils.isEmpty(item.getName_alias())){
            tv_name.setText(item.getName_alias());
        } else {
            tv_name.setText("");
        }
        if(!TextUtils.isEmpty(item.getCreate_dt())){
            tv_time.setText(item.getCreate_dt());
        } else {
            tv_time.setText("");
        }

        // Cleared before appending because the TextView is reused. With only a person in charge,
        // the line begins with its two separating spaces, as in "  负责人: X".
        tv_content.setText("");
        if(!TextUtils.isEmpty(item.getPurpose())){
            tv_content.append("用途: "+item.getPurpose());
        }
        if(!TextUtils.isEmpty(item.getCharge_man())){
            tv_content.append("  负责人: "+item.getCharge_man());
        }
    }
}
