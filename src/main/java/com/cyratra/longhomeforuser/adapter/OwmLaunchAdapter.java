/*
 * Binds visit-request rows. Each row shows the visitor's photo, a line joining the visitor name
 * and the elder name around 申请探望 ("applies to visit"), the bed location, and four planned and
 * actual time fields. A per-item expand flag chooses which of two panels is shown. convert applies
 * the flag on every bind, and the two click listeners flip it while swapping the panels, so a
 * recycled row redraws in the state its item last held.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.VedioOrderBean;
import com.cyratra.longhomeforuser.view.CircleImageView2;

import java.util.List;

public class OwmLaunchAdapter extends BaseQuickAdapter<VedioOrderBean.VedioOrderItemBean, BaseViewHolder> {

    public OwmLaunchAdapter(List<VedioOrderBean.VedioOrderItemBean> data) {
        super(R.layout.item_owm_launch, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VedioOrderBean.VedioOrderItemBean item) {
        final CircleImageView2 view = helper.getView(R.id.iv_icon);

        // The photo is loaded when a URL is present, and cleared otherwise.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            Glide.with(mContext).load(item.getPhoto()).into(view);
        } else {
            // Clearing matters on a recycled view, which could otherwise keep the previous row's
            // photo.
            Glide.with(mContext).clear(view);
        }

        helper.setText(R.id.tv_visit_and_elder, item.getVisitor_name() + " " + "申请探望" + " " + item.getOld_name());

        TextView view1 = helper.getView(R.id.tv_bed_num);
        // The bed location is four parts joined by hyphens; for example, build 1, floor 2, room
        // 203 and bed 4 give 1-2-203-4.
        helper.setText(R.id.tv_bed_num, item.getBuild_name() + "-" + item.getFloor_name() + "-" + item.getRoom_name() + "-" + item.getBed_name());

        // Each time field is written when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(item.getPlan_start_time())) {
            helper.setText(R.id.tv_start_time, item.getPlan_start_time());
        } else {
            helper.setText(R.id.tv_start_time, "");
        }

        if (!TextUtils.isEmpty(item.getPlan_end_time())) {
            helper.setText(R.id.tv_end_time, item.getPlan_end_time());
        } else {
            helper.setText(R.id.tv_end_time, "");
        }

        if (!TextUtils.isEmpty(item.getActual_start_time())) {
            helper.setText(R.id.tv_real_start_time, item.getActual_start_time());
        } else {
            helper.setText(R.id.tv_real_start_time, "");
        }

        if (!TextUtils.isEmpty(item.getActual_end_time())) {
            helper.setText(R.id.tv_real_end_time, item.getActual_end_time());
        } else {
            helper.setText(R.id.tv_real_end_time, "");
        }

        // When expanded, ll_extend is GONE and rl_pick_up is shown; when collapsed, it is the
        // reverse. Both views are set in each branch, so a recycled row never keeps another row's
        // panels.
        if (item.isExpand()) {
            helper.setGone(R.id.ll_extend, false);
            helper.setVisible(R.id.rl_pick_up, true);
        } else {
            helper.setGone(R.id.rl_pick_up, false);
            helper.setVisible(R.id.ll_extend, true);
        }

        // Listeners are set again on each bind so they hold this row's helper and item. Collapsing
        // hides rl_pick_up, shows ll_extend and flips the flag to match.
        helper.getView(R.id.ll_pick_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                helper.setGone(R.id.rl_pick_up, false);
                helper.setVisible(R.id.ll_extend, true);

                item.setExpand(!item.isExpand());

            }
        });

        // Expanding mirrors collapsing: it flips the flag, then hides ll_extend and shows
        // rl_pick_up.
        helper.getView(R.id.ll_extend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                item.setExpand(!item.isExpand());

                helper.setGone(R.id.ll_extend, false);
                helper.setVisible(R.id.rl_pick_up, true);

            }
        });

    }
}
