/*
 * Fills one activity row inside a month group: place, time range, activity title, cover image, and
 * an operate icon. What the icon means depends on the page title passed in through setTitle and on
 * the global Urls.CanEdit flag. Only when the title equals "活动策划" and CanEdit is true does the
 * icon become a clickable child view. In every other case it marks a participant count shown next
 * to it. ActivityPlanningAdapter sets the title right after constructing this adapter and before
 * attaching it.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActPlanListBean;

import java.util.List;

public class ActivityItemPlanningAdapter extends BaseQuickAdapter<ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean, BaseViewHolder> {

    /**
     * Page title that selects the icon mode in convert. A null title takes the participant-count
     * branch, because "活动策划".equals(null) is false.
     */
    private  String title;
    public ActivityItemPlanningAdapter(List<ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean> data) {
        super(R.layout.item_activityplanning, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean item) {

        if (!TextUtils.isEmpty(item.getPlace())){
            helper.setText(R.id.tv_address,item.getPlace());
        }else {
            helper.setText(R.id.tv_address,"");
        }

        // The time view is cleared before appending because rows are recycled. Example: start
        // "09:00" and end "10:00" give "09:00至10:00"; with no start time the result is just
        // "至10:00".
        helper.setText(R.id.tv_time,"");
        if (!TextUtils.isEmpty(item.getStart_time())){
            ((TextView) helper.getView(R.id.tv_time)).append(item.getStart_time());
        }
        if (!TextUtils.isEmpty(item.getEnd_time())){
            ((TextView) helper.getView(R.id.tv_time)).append("至"+item.getEnd_time());
        }

        if (!TextUtils.isEmpty(item.getActivity_title())){
            helper.setText(R.id.tv_activity_name,item.getActivity_title());
        }
        ImageView iv_operate = helper.getView(R.id.iv_operate);


        if ("活动策划".equals(title)){
            if (Urls.CanEdit){
                iv_operate.setImageResource(R.mipmap.operate_activity);
                // Registers the icon for the child-click callback, which ActivityPlanningAdapter
                // turns into a childClick call carrying the activity id.
                helper.addOnClickListener(R.id.iv_operate);
            }else {
                iv_operate.setImageResource(R.mipmap.join_amout);
                if (!TextUtils.isEmpty(item.getActure_people())){
                    helper.setText(R.id.tv_join_amount,item.getActure_people());
                }else {
                    helper.setText(R.id.tv_join_amount,"");
                }
            }

        }else {
            iv_operate.setImageResource(R.mipmap.join_amout);
            if (!TextUtils.isEmpty(item.getActure_people())){
                helper.setText(R.id.tv_join_amount,item.getActure_people());
            }else {
                helper.setText(R.id.tv_join_amount,"");
            }
        }



        if (!TextUtils.isEmpty(item.getLogo())){
            Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_act_pic));
        }else {
            // Loading a null model asks Glide to clear the target, so a recycled row does not keep
            // the previous row's cover.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_act_pic));
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }
}
