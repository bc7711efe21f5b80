/*
 * Draws one MPAndroidChart LineChart per street row. convert writes the street name and hands the
 * street's member list to addChartView, which sets up the axes and then calls addLineDataSet to
 * build the single curve and the chart-wide settings. Each member becomes one x position, labelled
 * with its name and plotted at its integer count. Because holders are reused, a chart that already
 * has data is cleared first.
 */
package com.cyratra.longhomeforuser.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;

import java.util.ArrayList;
import java.util.List;

public class LineChartAdapter extends BaseQuickAdapter<DefiniteStatisticsBean.DefiniteStatisticsItemBean.DefiniteStatisticsStreetBean, BaseViewHolder> {

    public LineChartAdapter(List<DefiniteStatisticsBean.DefiniteStatisticsItemBean.DefiniteStatisticsStreetBean> data) {
        super(R.layout.item_line_chart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefiniteStatisticsBean.DefiniteStatisticsItemBean.DefiniteStatisticsStreetBean item) {
        helper.setText(R.id.tv_name, item.getName());
        addChartView(item.getMember(), helper.getView(R.id.line_chart));
    }


    private void addChartView(List<DefiniteStatisticsBean.DefiniteStatisticsItemBean.DefiniteStatisticsStreetBean.DefiniteStatisticsChartBean> chartBeans, LineChart mLineChart) {
        // A reused row's chart still holds the previous street's values, and clearing them here
        // keeps those values from showing before the new data is set.
        if (mLineChart.getData() != null) {
            mLineChart.clearValues();
            mLineChart.invalidate();
        }

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.BLUE);
        // x values are entry indexes, so value 2.0 maps to the third member's name; indexes
        // outside the list and members with no name get an empty label.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                if (val >= 0 && val < chartBeans.size() && chartBeans.size() > 0 && chartBeans.get(val).getName() != null) {
                    return chartBeans.get(val).getName();
                }
                return "";
            }
        });
        xAxis.setAxisLineWidth(0);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // Asks for one label per member without forcing the count, so the library may thin them;
        // granularity 1 keeps labels from landing between points.
        xAxis.setLabelCount(chartBeans.size(), false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45);


        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawAxisLine(false);
        // Counts are whole numbers, so axis labels are cast to int; granularity 1 stops a small
        // range such as 0 to 3 from being split into fractional steps that would print as repeated
        // integers.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setGranularity(1f);
        leftAxis.setSpaceBottom(1f);
        leftAxis.setLabelCount(6);
        addLineDataSet(chartBeans, mLineChart);

    }


    /**
     * Member i becomes Entry(i, count), so counts "4" and "7" give points (0,4) and (1,7); each
     * count must parse as an integer, and an empty list yields an empty data set.
     */
    private void addLineDataSet(List<DefiniteStatisticsBean.DefiniteStatisticsItemBean.DefiniteStatisticsStreetBean.DefiniteStatisticsChartBean> chartBeans, LineChart mLineChart) {
        List<Entry> lineAllValue = new ArrayList<>();
        if (chartBeans.size() > 0) {
            for (int i = 0; i < chartBeans.size(); i++) {
                String str = chartBeans.get(i).getCount();
                Entry entry = new Entry(i, Integer.parseInt(str));
                lineAllValue.add(entry);
            }
        }
        LineDataSet lineDataSet = new LineDataSet(lineAllValue, null);
        lineDataSet.setLineWidth(1f);//设置曲线的宽度
        lineDataSet.setCircleRadius(3.5f);//设置圆点的半径
        lineDataSet.setColor(Color.parseColor("#FF7355"));
        lineDataSet.setDrawCircleHole(false);//圆点不空心
        lineDataSet.setHighlightLineWidth(1.5f);//设置选中时候十字线的宽度
        lineDataSet.setValueTextSize(10f);//设置字体的大小
        lineDataSet.setDrawValues(true);//显示数据
        lineDataSet.setValueTextColor(Color.parseColor("#333333"));

        //只有一个点时才显示圆点
        if (chartBeans.size() > 1) {
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setCircleColor(Color.parseColor("#FF7355"));
            lineDataSet.setDrawCircles(true);
        }

        // Value labels above the points are printed as integers, for example 7 rather than 7.0.
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });//模式为曲线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);

        // setData followed by notifyDataSetChanged makes the chart recompute its axis ranges from
        // the new entries before it redraws.
        mLineChart.setData(lineData);

        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();//刷新绘制

        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);

        mLineChart.getAxisRight().setEnabled(false);

        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(null);

        mLineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        mLineChart.setDrawBorders(false);//边框
        mLineChart.setBorderWidth(0.5f);
        mLineChart.setBorderColor(Color.parseColor("#999999"));
        mLineChart.setTouchEnabled(true); //设置是否可以触摸

        mLineChart.setDragEnabled(true);// 拖拽 是否可由拖动

        /*设置缩放和拖动*/
        mLineChart.setPinchZoom(false);//缩放
        // The X animation replays for 1000 ms each time a row is bound.
        mLineChart.animateX(1000);//动画
        // Scaling and double-tap zoom are off, while dragging stays on.
        mLineChart.setScaleEnabled(false);
        mLineChart.setDoubleTapToZoomEnabled(false);


    }


}
