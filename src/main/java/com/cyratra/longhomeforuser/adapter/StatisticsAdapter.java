/*
 * Renders the statistics dashboard as one card per category, each holding a nested three-column
 * grid of figures built by StatisticsItemAdapter. The card title comes from the category text, and
 * the grid is filled from the category's member list. The category key chooses the card colour.
 * Together with the key of the tapped figure, it also chooses the title passed to
 * StatisticsDetailActivity.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.StatisticsDetailActivity;
import com.cyratra.longhomeforuser.model.StatisticsBean;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<StatisticsBean, BaseViewHolder> {

    /**
     * Intent extra name under which the chosen detail title is handed to StatisticsDetailActivity.
     */
    private static final String KIND = "kind";

    public StatisticsAdapter(List<StatisticsBean> data) {
        super(R.layout.item_statistics,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StatisticsBean item) {
        helper.setText(R.id.tv_statistics,""+item.getText());
        RecyclerView rv = helper.getView(R.id.rv_statistics_item);
        // A new grid manager and child adapter are built on every bind, so a recycled card never
        // shows the figures of the category it held before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Every cell spans one of the three columns, so the figures wrap three per row; for
        // example, five figures give a row of three and a row of two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每个条目占一列
                return 1;
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        StatisticsItemAdapter statisticsItemAdapter = new StatisticsItemAdapter(item.getMember());
        rv.setAdapter(statisticsItemAdapter);
        // The child adapter only registers the cell layout as clickable; this listener turns a
        // tapped cell into a detail screen.
        statisticsItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            StatisticsBean.StatisticsItemBean statisticsItemBean = (StatisticsBean.StatisticsItemBean) adapter.getItem(position);
                    String key = statisticsItemBean.getKey();
                    // The outer item's category key is captured from this bind, so each click maps
                    // the pair of category key and cell key to exactly one title.
                    String categoryKey = item.getKey();
                    // A category key outside 1 to 5 matches no case, so tapping its cells starts
                    // nothing.
                    switch (categoryKey) {
                        // For category 1, cell keys 1 and 2 pick the first two titles and any
                        // other cell key falls through to the third; for example, a cell with key
                        // 3 opens the third title.
                        case "1":
                            if ("1".equals(key)) {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "临时访客统计"));
                            } else if ("2".equals(key)) {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "老人外出统计"));
                            } else {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "亲属请假统计"));
                            }
                            break;
                        // Category 2 has two outcomes: cell key 1, or anything else.
                        case "2":
                            if ("1".equals(key)) {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "老人返院统计"));
                            } else {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "老人入院统计"));
                            }
                            break;
                        // Categories 3 and 4 each open a single title, whatever cell was tapped.
                        case "3":
                            mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "亲情探望统计"));
                            break;
                        case "4":

                            mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "养老机构床位统计"));
                            break;
                        // In category 5 only cell key 4 opens the device title; every other cell
                        // opens the health-data title.
                        case "5":
                            if ("4".equals(key)) {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "智能设备统计"));
                            } else {
                                mContext.startActivity(new Intent(mContext, StatisticsDetailActivity.class).putExtra(KIND, "老人健康数据统计"));
                            }
                            break;
                    }
        });

        LinearLayout ll_bg=helper.getView(R.id.ll_bg);

        // Each known category key gets a fixed background colour. Any other key sets none, so the
        // card keeps whatever background it already had.
        switch (item.getKey()) {
            case "1":
                ll_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FF868D));
                break;
            case "2":
                ll_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_FFBF74));
                break;
            case "3":
                ll_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_E3BD83));
                break;
            case "4":
                ll_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_F6987A));
                break;
            case "5":
                ll_bg.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_63BE8C));
                break;

        }


    }
}
