/*
 * Binds one street ranking row with the street name, its total count and a rank marker. The rank
 * comes from the holder's adapter position. Positions 1 to 3 get medal images, and any other
 * position gets a gray circle with the number. ll_item is registered as a child-click view so the
 * parent can handle taps.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationDefiniteStatisticsBean;

import java.util.List;

public class StationStreetAdapter extends BaseQuickAdapter<StationDefiniteStatisticsBean.StreetRankBean.MemberBean, BaseViewHolder> {
    public StationStreetAdapter(List<StationDefiniteStatisticsBean.StreetRankBean.MemberBean> beans) {
        super(R.layout.item__station_street, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationDefiniteStatisticsBean.StreetRankBean.MemberBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_street, item.getName());
        helper.setText(R.id.tv_total_count, item.getCount() + "");

        TextView tvRank=helper.getView(R.id.tv_rank);
        // Clearing the text first matters because medal rows show no number, and a recycled holder
        // may still carry the number from a gray-circle row.
        tvRank.setText("");
        // The rank is the adapter position itself, not position plus one. Position 2 gets the
        // second medal, position 4 shows a gray circle with "4", and position 0 would show "0".
        if (helper.getAdapterPosition()==1){
            tvRank.setBackgroundResource(R.mipmap.rank_first);
        }else if (helper.getAdapterPosition()==2){
            tvRank.setBackgroundResource(R.mipmap.rank_second);
        }else if (helper.getAdapterPosition()==3){
            tvRank.setBackgroundResource(R.mipmap.rank_third);
        }else {
            tvRank.setBackgroundResource(R.drawable.gray_circle);
            tvRank.setText(helper.getAdapterPosition()+"");
        }
    }
}
