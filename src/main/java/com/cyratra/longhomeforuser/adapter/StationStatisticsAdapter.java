/*
 * Binds one statistics section per row: a title, a background color chosen by the section key, and
 * a nested three-column grid of StationStatisticsItemAdapter cells. A tap on a cell's ll_item
 * opens a statistics screen for that cell's key and id. Role "10" opens the street-level screen
 * with the stored region id, and any other role opens the detail screen. The time range and role
 * are read from the fields when the tap happens, so setTime and setRoleCode only need to run
 * before a tap.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.StationStatisticsDetailActivity;
import com.cyratra.longhomeforuser.activity.StationStreetStatisticsActivity;
import com.cyratra.longhomeforuser.model.StationStatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;

import java.util.List;

public class StationStatisticsAdapter extends BaseQuickAdapter<StationStatisticsBean, BaseViewHolder> {

    /**
     * Passed through as extras on every cell tap. They stay null until setTime is called.
     */
    private String startTime,endTime;
    private String role_code;

    private final static String Key = "key";

    public StationStatisticsAdapter(List<StationStatisticsBean> beans) {
        super(R.layout.item_statistics, beans);
    }


    @Override
    protected void convert(BaseViewHolder helper, StationStatisticsBean item) {
        helper.setText(R.id.tv_statistics, item.getText() + "");
        RecyclerView rvStatisticsItem = helper.getView(R.id.rv_statistics_item);
        // Every cell takes one of the three columns, so five members fill one row of three and one
        // row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvStatisticsItem.setLayoutManager(layoutManager);
        StationStatisticsItemAdapter adapter = new StationStatisticsItemAdapter(item.getMember());
        rvStatisticsItem.setAdapter(adapter);
        // The nested adapter registers ll_item as a child-click view, which routes cell taps to
        // this listener with the cell's position.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            StationStatisticsBean.MemberBean bean=(StationStatisticsBean.MemberBean) adapter1.getItem(position);
            String keys=bean.getKey();
            // A null or empty bean id is sent as "", so the target screen always gets a non-null
            // "id" extra.
            String id="";
            if (!TextUtils.isEmpty(bean.getId())){
                id=bean.getId();
            }
            // Only role "10" goes to the street-level screen. It adds "region_id" read from the
            // stored user info, on top of the extras both screens get.
            if ("10".equals(role_code)){
                mContext.startActivity(new Intent(mContext, StationStreetStatisticsActivity.class)
                        .putExtra(Key, keys).putExtra("startTime",startTime).putExtra("endTime",endTime)
                .putExtra("region_id",new UserInfo(mContext).getStringInfo("region_id"))
                .putExtra("id",id));
            }else {
                mContext.startActivity(new Intent(mContext, StationStatisticsDetailActivity.class)
                        .putExtra(Key, keys).putExtra("startTime",startTime).putExtra("endTime",endTime)
                        .putExtra("id",id));
            }

        });
        LinearLayout llBg=helper.getView(R.id.ll_bg);
        // Keys "1" to "3" pick the background color. Any other key leaves the background
        // unchanged, and a null key throws NullPointerException when switching on a String.
        switch (item.getKey()){
            case "1":
                llBg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FF7360));
                break;
            case "2":
                llBg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FEB55F));
                break;
            case "3":
                llBg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_25B77A));
                break;
        }
    }

    public void setTime(String starTime,String endTime) {
        this.startTime=starTime;
        this.endTime=endTime;
    }

    public void setRoleCode(String role_code){
        this.role_code=role_code;
    }
}
