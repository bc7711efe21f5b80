/*
 * Lists elder info records by creation time, marking the finished ones with a badge, and registers
 * each row's ll_item tap for the child click listener.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ElderInfoBean;

import java.util.List;

public class ElderInfoAdapter extends BaseQuickAdapter<ElderInfoBean.MemberBean, BaseViewHolder> {
    public ElderInfoAdapter(List<ElderInfoBean.MemberBean> list) {
        super(R.layout.item_elder_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElderInfoBean.MemberBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_time , item.getCreate_dt());
        // Only the exact label "已完成" shows the finished badge; otherwise the badge is made
        // invisible but keeps its space. Both branches run so that recycled rows are reset.
        if ("已完成".equals(item.getCompletion_status_label())) {
            helper.setVisible(R.id.tv_finished, true);
        } else {
            helper.setVisible(R.id.tv_finished, false);
        }
    }
}
