/*
 * Groups doctor measurement records under a time heading and shows each group's entries in a
 * nested DoctorMeasureItemAdapter. The outer adapter registers the heading icon as a child-click
 * target for its own listener. It gives each inner adapter a child-click handler that either opens
 * DoctorMeasureDetailActivity with the entry's id and userId, or calls the entry's mobile number.
 */
package com.cyratra.longhomeforuser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.DoctorMeasureDetailActivity;
import com.cyratra.longhomeforuser.model.DoctorMeasureRecordBean;
import com.cyratra.longhomeforuser.utils.CallPhoneUtils;

import java.util.List;

public class DoctorMeasureAdapter extends BaseQuickAdapter<DoctorMeasureRecordBean.MemberBean, BaseViewHolder> {

    public DoctorMeasureAdapter(List<DoctorMeasureRecordBean.MemberBean> data) {
        super(R.layout.item_doctor_measure_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorMeasureRecordBean.MemberBean item) {
        helper.setText(R.id.tv_time, item.getData());

        // This only registers iv_time. What a tap on it does is decided by the listener set on
        // this outer adapter.
        helper.addOnClickListener(R.id.iv_time);

        RecyclerView rv_content = helper.getView(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));

        DoctorMeasureItemAdapter adapter = new DoctorMeasureItemAdapter(item.getInfo());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // rl_all and iv_call are the two child views that DoctorMeasureItemAdapter
                // registers. The adapter parameter here is the inner adapter, so getItem returns
                // an InfoBean.
                if (view.getId() == R.id.rl_all) {
                    mContext.startActivity(new Intent(mContext, DoctorMeasureDetailActivity.class)
                            .putExtra("id", ((DoctorMeasureRecordBean.MemberBean.InfoBean) adapter.getItem(position)).getId())
                            .putExtra("userId", ((DoctorMeasureRecordBean.MemberBean.InfoBean) adapter.getItem(position)).getUserId()));
                }else if(view.getId() == R.id.iv_call){
                    // The cast requires mContext to be an Activity.
                    CallPhoneUtils.callPhone((Activity) mContext, ((DoctorMeasureRecordBean.MemberBean.InfoBean) adapter.getItem(position)).getMobile(), view);
                }
            }
        });
        rv_content.setAdapter(adapter);
    }
}
