/*
 * Binds approval cards in one of two modes chosen by the type field. "enter" shows a booked visit
 * with its appointment name, goods name, labels for arrival time and elder count, and hides the
 * health-code views. Any other value, including null, shows a return request with its leave reason
 * and health-code status. Both modes share the photo, arrival time, institution and creation time.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.view.CircleImageView2;

import java.util.List;

public class WaitReturnApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {


    /**
     * Mode switch read on every bind; it stays null until setType is called, and null selects the
     * return mode.
     */
    private String type;

    public WaitReturnApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.item_wait__return_approval,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        helper.addOnClickListener(R.id.tv_agree,R.id.tv_refused);
        CircleImageView2 iv_icon = helper.getView(R.id.iv_icon);
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(item.getPhoto()).into(iv_icon);
        }else {
            iv_icon.setImageResource(R.mipmap.default_ava);
        }

        // Labels and visibility are rewritten in both branches because a recycled card may come
        // from the other mode.
        if("enter".equals(type)){
            helper.setText(R.id.tv_elder,item.getAppo_name()+" 申请"+item.getGoods_name());
            helper.setText(R.id.tv_return_time,"预约来院时间");
            helper.setText(R.id.tv_leave_rs,"老人数量");
            helper.setText(R.id.tv_leave_reason,item.getOld_count());
            helper.setVisible(R.id.tv_health_code,false);
            helper.setVisible(R.id.tv_health_code_status,false);
        }else {
            helper.setText(R.id.tv_elder,item.getOld_name()+" 申请返院 ");
            helper.setText(R.id.tv_return_time,"返院时间");
            helper.setText(R.id.tv_leave_rs,"离院原因");
            helper.setText(R.id.tv_leave_reason,item.getLeave_reason());
            helper.setVisible(R.id.tv_health_code,true);
            helper.setVisible(R.id.tv_health_code_status,true);
            // The colours "red" and "yellow" get their own labels, any other non-empty value shows
            // the third label, and an empty value clears the text.
            if(!TextUtils.isEmpty(item.getVisitor_qrcode_color())){
                if ("red".equals(item.getVisitor_qrcode_color())) {
                    helper.setText(R.id.tv_health_code_status,"红码");
                } else if ("yellow".equals(item.getVisitor_qrcode_color())){
                    helper.setText(R.id.tv_health_code_status,"黄码");
                }else {
                    helper.setText(R.id.tv_health_code_status,"绿码");
                }

            }else {
                helper.setText(R.id.tv_health_code_status,"");
            }
        }

        // The arrival day and time are separated by three spaces.
        helper.setText(R.id.tv_return_time_value,item.getEstimate_arrival_day()+"   "+item.getEstimate_arrival_time());
        helper.setText(R.id.tv_ins_name,item.getIns_name());
        helper.setText(R.id.tv_create_time,item.getCreate_dt());

    }

    /**
     * Changing the type only affects rows bound afterwards. Rows already on screen keep their old
     * mode until they are rebound, for example after a data change notification.
     */
    public void setType(String type) {
        this.type=type;
    }
}
