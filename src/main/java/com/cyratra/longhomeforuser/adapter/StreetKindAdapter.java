/*
 * Lists streets with their total count and a rank badge derived from the row's adapter position.
 * The row layout is registered for child clicks, which the owning screen handles.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;

import java.util.List;

public class StreetKindAdapter extends BaseQuickAdapter<DefiniteStatisticsBean.DefiniteStatisticsItemBean, BaseViewHolder> {


    public StreetKindAdapter(List<DefiniteStatisticsBean.DefiniteStatisticsItemBean> data) {
        super(R.layout.item_street,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DefiniteStatisticsBean.DefiniteStatisticsItemBean item) {
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_street,item.getName());
        helper.setText(R.id.tv_total_count,item.getTotalCount()+"");
        TextView tv_rank =  helper.getView(R.id.tv_rank);
        // The text is cleared first because rows are recycled: a medal row must not keep a number
        // left over from a row it showed before.
        tv_rank.setText("");
        // Positions 1 to 3 get medal images with no text. Every other position, including 0, shows
        // its own position number on a gray circle; for example, position 7 shows 7.
        if (helper.getAdapterPosition() ==1) {
            tv_rank.setBackgroundResource(R.mipmap.rank_first);
        } else if (helper.getAdapterPosition() ==2) {
            tv_rank.setBackgroundResource(R.mipmap.rank_second);
        } else if (helper.getAdapterPosition() ==3) {
            tv_rank.setBackgroundResource(R.mipmap.rank_third);
        } else {
            tv_rank.setBackgroundResource(R.drawable.gray_circle);
            tv_rank.setText(helper.getAdapterPosition()+"");
        }
    }
}
