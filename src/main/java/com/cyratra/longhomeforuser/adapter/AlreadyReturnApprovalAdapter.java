/*
 * Shows one already-reviewed entry whose wording depends on the type set through setType. "enter"
 * renders an admission appointment: the appointer, the item name, arrival-time labels, and the
 * elder count, with the health-code row hidden. Any other type, null included, renders a return
 * request with the leave reason and a health-code color label. The arrival time, institution,
 * review time and result after the branch are shared by both modes.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.view.CircleImageView2;

import java.util.List;

/**
 * 已审核申请
 */
public class AlreadyReturnApprovalAdapter extends BaseQuickAdapter<ApprovalBean.ApprovalItemBean, BaseViewHolder> {
    /**
     * Read on every bind, so existing rows only change mode after they are rebound, for example
     * through a data refresh.
     */
    private String type; //enter 入院申请，其他为返院申请

    public AlreadyReturnApprovalAdapter(List<ApprovalBean.ApprovalItemBean> data) {
        super(R.layout.already_return_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalBean.ApprovalItemBean item) {
        CircleImageView2 ciIcon = helper.getView(R.id.iv_icon);
        if (!TextUtils.isEmpty(item.getPhoto())){
            Glide.with(mContext).load(item.getPhoto()).into(ciIcon);
        }else {
            ciIcon.setImageResource(R.mipmap.default_ava);
        }
        //张三 申请返院 / 申请入院
        if ("enter".equals(type)){
            helper.setText(R.id.tv_elder,item.getAppo_name() +" 申请"+item.getGoods_name());
            helper.setText(R.id.tv_return_time,"预约来院时间");
            helper.setText(R.id.tv_leave_rs,"老人数量");
            helper.setText(R.id.tv_leave_reason,item.getOld_count());
            // Visibility is set explicitly in both branches because a recycled view may come from
            // a row drawn in the other mode.
            helper.setVisible(R.id.tv_health_code,false);
            helper.setVisible(R.id.tv_health_code_status,false);
        }else {
            helper.setText(R.id.tv_elder,item.getOld_name() +" 申请返院 ");
            helper.setText(R.id.tv_return_time,"返院时间");
            helper.setText(R.id.tv_leave_rs,"离院原因");
            helper.setText(R.id.tv_leave_reason,item.getLeave_reason());
            helper.setVisible(R.id.tv_health_code,true);
            helper.setVisible(R.id.tv_health_code_status,true);
            // Only exact lowercase "red" and "yellow" map to "红码" and "黄码". Any other non-empty
            // value shows "绿码", and a null or empty color clears the label.
            if (!TextUtils.isEmpty(item.getVisitor_qrcode_color())){
                if ("red".equals(item.getVisitor_qrcode_color())){
                    helper.setText(R.id.tv_health_code_status,"红码");
                }else if ("yellow".equals(item.getVisitor_qrcode_color())){
                    helper.setText(R.id.tv_health_code_status,"黄码");
                }else {
                    helper.setText(R.id.tv_health_code_status,"绿码");
                }

            }else {
                helper.setText(R.id.tv_health_code_status,"");
            }

        }


        // Arrival day and time are joined with three spaces, for both modes.
        helper.setText(R.id.tv_return_time_value,item.getEstimate_arrival_day() +"   "+item.getEstimate_arrival_time());
        helper.setText(R.id.tv_ins_name,item.getIns_name());
        helper.setText(R.id.tv_time,item.getAudit_time());
        TextView tvApprovalResult = helper.getView(R.id.tv_approval_result);
        // As in the other review lists, status 3 alone means rejected; all other values display as
        // approved.
        if (3 ==item.getStatus() ){
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            tvApprovalResult.setText("审核拒绝");
        }else {
            tvApprovalResult.setTextColor(ContextCompat.getColor(mContext,R.color.color_21b065));
            tvApprovalResult.setText("审核通过");
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
