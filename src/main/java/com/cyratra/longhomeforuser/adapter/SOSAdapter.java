/*
 * Binds SOS alarms into item_sos rows. Each row shows the sender photo, a line of the sender name
 * followed by 发出 and the alarm text, the bed location and the creation time.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.SOSBean;

import java.util.List;

/**
 * sos - adapter
 */

public class SOSAdapter extends BaseQuickAdapter<SOSBean.SOSItemBean, BaseViewHolder> {

    public SOSAdapter(List<SOSBean.SOSItemBean> data) {
        super(R.layout.item_sos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SOSBean.SOSItemBean item) {
        ImageView view = helper.getView(R.id.iv_icon);
        // There is no empty check here: every item's photo value goes straight to Glide.
        Glide.with(mContext).load(item.getPhoto()).into(view);

        // No space follows 发出; for example, name A with alarm text X gives "A 发出X".
        helper.setText(R.id.tv_visit_and_elder, item.getName() + " " + "发出" + item.getAlarm_text());
        helper.setText(R.id.tv_bed_num, item.getBuild_name() + "-" + item.getFloor_name() + "-" + item.getRoom_name() + "-" + item.getBed_name());
        helper.setText(R.id.tv_sos_time_value,item.getCreate_dt());
    }
}
