/*
 * Each row is a titled bar chart. The row finds its largest member count and passes it to a nested
 * StationStatisticsItemChartAdapter, which sizes every bar against that maximum.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StationStatisticsChartBean;

import java.util.List;

public class StationStaitisticsChartAdapter extends BaseQuickAdapter<StationStatisticsChartBean,BaseViewHolder> {
    public StationStaitisticsChartAdapter(List<StationStatisticsChartBean> list) {
        super(R.layout.item_station_statistics_station,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationStatisticsChartBean item) {
        helper.setText(R.id.tv_title,item.getText());
        RecyclerView rvContent=helper.getView(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        // The maximum starts from the first member, so an empty member list throws
        // IndexOutOfBoundsException. Counts are strings parsed by Integer.valueOf, and a
        // non-numeric count throws NumberFormatException. For counts "3", "8" and "5", countNum
        // ends at 8.
        int countNum=Integer.valueOf(item.getMember().get(0).getCount());
        for (int i = 0; i < item.getMember().size(); i++) {
            if (Integer.valueOf(item.getMember().get(i).getCount())>countNum){
                countNum=Integer.valueOf(item.getMember().get(i).getCount());
            }
        }
        StationStatisticsItemChartAdapter adapter=new StationStatisticsItemChartAdapter(item.getMember());
        // The maximum is set before setAdapter, so the nested rows see it on their first bind.
        adapter.setMaxCount(countNum);
        rvContent.setAdapter(adapter);
    }
}
