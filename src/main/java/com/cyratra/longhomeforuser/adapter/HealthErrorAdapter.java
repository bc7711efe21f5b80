/*
 * Binds one vital-sign alert per row: the photo, a building-floor-room-bed location, the time, and
 * a title naming the person followed by the readings that are abnormal. A status of exactly "0"
 * counts as normal. Any other value, null included, shows that reading and adds it to the title,
 * and when both readings are abnormal they are joined with "、".
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.SOSBean;

import java.util.List;

public class HealthErrorAdapter extends BaseQuickAdapter<SOSBean.SOSItemBean, BaseViewHolder> {
    public HealthErrorAdapter(List<SOSBean.SOSItemBean> list) {
        super(R.layout.item_health_error, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SOSBean.SOSItemBean item) {
        Glide.with(mContext).load(item.getPhoto()).into((ImageView) helper.getView(R.id.iv_icon));
        // The location is the four names joined by hyphens, in building, floor, room, bed order.
        helper.setText(R.id.tv_bed_num,
                item.getBuild_name() +"-"+
                        item.getFloor_name()+"-"+
                        item.getRoom_name()+"-"+
                        item.getBed_name());
        helper.setText(R.id.tv_health_error_time_value,item.getCreate_dt());
        TextView tv_visit_and_elder = (TextView) helper.getView(R.id.tv_visit_and_elder);
        // Reset before appending, since the TextView is reused across rows.
        tv_visit_and_elder.setText("");
        tv_visit_and_elder.append(item.getName() + " ");
        if(!"0".equals(item.getHeart_status())){
            helper.setVisible(R.id.tv_heart_and_value,true);
            tv_visit_and_elder.append("心率异常");
            String heartStr = "心率 " + item.getHeart();
            SpannableString ss_heart = new SpannableString(heartStr);
            AbsoluteSizeSpan ass_heart = new AbsoluteSizeSpan(30);
            // Enlarges only the reading, to 30 pixels. The prefix "心率 " is three characters long,
            // so for a value of 72 the text is "心率 72" and the span runs from 3 to 5.
            ss_heart.setSpan(ass_heart, 3, heartStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_heart_and_value,ss_heart);
        }else{
            helper.setGone(R.id.tv_heart_and_value,false);
        }
        if(!"0".equals(item.getBreathe_status())){
            helper.setVisible(R.id.tv_breath_and_value,true);
            // The separator is only added when the heart part was already appended.
            if("0".equals(item.getHeart_status())){
                tv_visit_and_elder.append("呼吸异常");
            }else{
                tv_visit_and_elder.append("、呼吸异常");
            }
            String breatheStr = "呼吸 " + item.getBreathe();
            SpannableString ss_breathe = new SpannableString(breatheStr);
            AbsoluteSizeSpan ass_breathe = new AbsoluteSizeSpan(30);
            ss_breathe.setSpan(ass_breathe, 3, breatheStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_breath_and_value,ss_breathe);
        }else{
            helper.setGone(R.id.tv_breath_and_value,false);
        }
    }
}
