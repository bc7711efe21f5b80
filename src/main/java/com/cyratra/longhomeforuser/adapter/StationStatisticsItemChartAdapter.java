/*
 * Binds one horizontal bar: a label, a count, and a bar view whose width is set just before
 * drawing. It uses the measured width of view_total and the maximum given by setMaxCount.
 * setMaxCount must run before binding, because each bar is scaled against that value when it is
 * first drawn.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationStatisticsChartBean;

import java.util.List;

public class StationStatisticsItemChartAdapter extends BaseQuickAdapter<StationStatisticsChartBean.MemberBean,BaseViewHolder> {

    /**
     * The largest count among this chart's members. It stays 0 until setMaxCount runs.
     */
    private int maxCount;

    public StationStatisticsItemChartAdapter(List<StationStatisticsChartBean.MemberBean> list) {
        super(R.layout.item_chart,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationStatisticsChartBean.MemberBean item) {
        helper.setText(R.id.tv_name,item.getText());
        View viewProcess=helper.getView(R.id.view_process);

        helper.setText(R.id.tv_count,item.getCount());

        // Bar width relative to the total width, scaled so the largest count fills two thirds
        viewProcess.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the width is applied once per bind. Returning
                // true lets the current draw go ahead.
                viewProcess.getViewTreeObserver().removeOnPreDrawListener(this);
                int width=helper.getView(R.id.view_total).getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams=viewProcess.getLayoutParams();
                // Because maxCount*1.5 is a double, the division is floating-point. With a total
                // width of 900: a count of 8 against a max of 8 gives 900*(8/12)=600, and a count
                // of 4 gives 300. If every count is 0, the result is NaN, which casts to width 0.
                layoutParams.width=(int)(width*(Integer.valueOf(item.getCount())/(maxCount*1.5)));
                viewProcess.setLayoutParams(layoutParams);
                return true;
            }
        });

    }

    public void setMaxCount(int maxCountNum) {
        this.maxCount=maxCountNum;
    }
}
