/*
 * Shows one person's health measurements over a chosen day range as six line charts stacked in a
 * scroll view, with a tab strip that both jumps to a chart and follows the user's scrolling. The
 * start and end pickers update the range strings and call getData, which sends five single-series
 * requests by type plus one blood pressure request, all carrying the person id from the launching
 * intent. Each reply is turned into CustomMeasureDataChartBean rows, drawn by addChartView and
 * addLineDataSet, and given a marker view through dataListener that fills its two text views when
 * a point is touched. A shared request counter makes replies from an earlier range be ignored.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.tabs.TabLayout;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.CustomMeasureDataChartBean;
import com.cyratra.longhomeforuser.model.MeasureBpDateChartBean;
import com.cyratra.longhomeforuser.model.MeasureDateChartBean;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.utils.UtilsMainModule;
import com.cyratra.longhomeforuser.view.CustomScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity holding the shared state: the selected range strings, the chart and section views, the
 * request counter and the tab-sync flag.
 */
public class HealthDataActivity extends BaseActivity {

    private TabLayout tablayout;
    /**
     * Tab labels; their order must match the order of sections added to viewList, because a tab's
     * position is used directly as an index into that list and the scroll callback loops over
     * tabTxt.length entries of it.
     */
    private String[] tabTxt = {"体温", "血压", "脉搏", "血糖", "尿酸", "血氧"};
    private LinearLayout ll_time;
    private LinearLayout ll_container;
    private TimePickerView startTime;
    private TimePickerView endTime;
    /**
     * Range bounds as strings produced by TimeUtil.getDay; they are sent unchanged as the
     * startTime and endTime query parameters and compared by the pickers.
     */
    String startSelectDay;// 开始时间
    String endSelectDay;// 结束时间
    /**
     * Set when a finger touches the scroll view and cleared when a tab is picked, so scroll events
     * move the tab indicator only for user drags, not for the smooth scroll that a tab selection
     * starts.
     */
    private boolean isScroll;
    /**
     * Section containers in tab order; their getTop values locate each chart inside the scroll
     * view.
     */
    private List<View> viewList = new ArrayList<>();
    private LineChart temp_chart,
            blood_pressure_chart,
            blood_sugar_chart,
            ua_chart,
            blood_oxygen_chart,
            pulse_chart;
    private TextView tv_td_pressure;
    private TextView tv_temp;
    /**
     * Person id read from the launching intent's "oldId" extra; it stays null when the extra is
     * absent and is then sent as is.
     */
    private String oldId;
    /**
     * Extra series for the chart being built; each addLineDataSet call overwrites them, so they
     * only hold the lines of the chart currently being built.
     */
    private LineDataSet set2;
    private LineDataSet set3;
    private LineDataSet set4;
    /**
     * startDate seeds the start picker's initial selection; endDate is the moment the views were
     * set up.
     */
    private Date startDate, endDate;
    private int tabH, timeH;
    /**
     * Index of the tab last matched by scrolling, used to skip redundant indicator updates.
     */
    private int lastPos = 0;
    /**
     * Incremented on each getData call; every callback captures the value at send time and drops
     * its reply if the counter has moved. For example, range A sends with 1, the user picks range
     * B (counter 2), and a late reply for A is discarded instead of overwriting B's charts.
     */
    private int requestSeq;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_health_data);
        //加载视图
        initViews();
        //初始化数据
        getData();
    }

    /**
     * Starts a new request round: the counter is bumped first so callbacks still pending from the
     * previous round compare unequal, then all six requests fire; replies may arrive in any order
     * since each one draws only its own chart.
     */
    final void getData() {
        requestSeq++;
        initData(1);
        initData(4);
        initData(5);
        initData(7);
        initData(8);
        initBloodPressureData();
    }

    /**
     * Loads blood pressure, which comes from its own endpoint with separate high and low series
     * and a pair of reference values rather than one value list.
     */
    private void initBloodPressureData() {
        final int seq = requestSeq;
        OkGo.<JECHealthResponse<MeasureBpDateChartBean>>get(Urls.getMeasureBpDataChart)
                .params("userId", oldId)
                .params("startTime", startSelectDay)
                .params("endTime", endSelectDay)
                .execute(new JsonCallback<JECHealthResponse<MeasureBpDateChartBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<MeasureBpDateChartBean>> response) {
                        // Reply from an older range; the current charts stay untouched.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Shows the server's blood pressure message text above the chart.
                        tv_td_pressure.setText(response.body().data.getBpMessage());
                        List<CustomMeasureDataChartBean> measureDateChartBeanList = new ArrayList<>();
                        // One row per high reading; its time becomes the x label.
                        for (MeasureBpDateChartBean.HighPressureBean bean : response.body().data.getHighPressure()) {
                            CustomMeasureDataChartBean measureDateChartBean = new CustomMeasureDataChartBean();
                            measureDateChartBean.setTime(bean.getTime());
                            measureDateChartBean.setBpHighValue(bean.getValue());
                            measureDateChartBeanList.add(measureDateChartBean);
                        }
                        if (measureDateChartBeanList.size() > 0) {
                            // Low readings are matched to high ones by position, so the low list
                            // must have at least as many entries as the high list. The same two
                            // reference values are copied into every row so addLineDataSet can
                            // draw them as flat lines.
                            for (int i = 0; i < measureDateChartBeanList.size(); i++) {
                                CustomMeasureDataChartBean measureDateChartBean = measureDateChartBeanList.get(i);
                                measureDateChartBean.setBpLowValue(response.body().data.getLowPressure().get(i).getValue());
                                measureDateChartBean.setBpHighLineValue(response.body().data.getBp().getHighValue());
                                measureDateChartBean.setBpLowLineValue(response.body().data.getBp().getLowValue());
                            }
                        }
                        // Type 2 is only a local chart code that selects the two-series layout and
                        // marker text; it is never sent to the server.
                        addChartView(measureDateChartBeanList, blood_pressure_chart, 2);
                        dataListener(measureDateChartBeanList, blood_pressure_chart, 2);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<MeasureBpDateChartBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads one single-value series; the type number is sent as the "type" parameter and also
     * chooses which chart receives the result in the switch below.
     */
    private void initData(int type) {
        final int seq = requestSeq;
        OkGo.<JECHealthResponse<MeasureDateChartBean>>get(Urls.getMeasureDataChart)
                .params("userId", oldId)
                .params("startTime", startSelectDay)
                .params("endTime", endSelectDay)
                .params("type", type)
                .execute(new JsonCallback<JECHealthResponse<MeasureDateChartBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<MeasureDateChartBean>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        List<CustomMeasureDataChartBean> measureDateChartBeanList = new ArrayList<>();
                        // Temperature reference bounds are copied into each row only when the
                        // reply carries them; for other types they stay unset.
                        for (MeasureDateChartBean.DataBean bean : response.body().data.getData()) {
                            CustomMeasureDataChartBean measureDateChartBean = new CustomMeasureDataChartBean();
                            measureDateChartBean.setValue(bean.getValue());
                            measureDateChartBean.setTime(bean.getTime());
                            if (response.body().data.getTem() != null) {
                                measureDateChartBean.setTempHighValue(response.body().data.getTem().getHighValue());
                                measureDateChartBean.setTempLowValue(response.body().data.getTem().getLowValue());
                            }
                            measureDateChartBeanList.add(measureDateChartBean);
                        }
                        // Types other than 1, 4, 5, 7 and 8 build the list but draw nothing.
                        switch (type) {
                            case 1:
                                if (response.body().data.getTem() != null) {
                                    // Hint text shows the normal range from the low bound to the
                                    // high bound; for example, bounds 36.0 and 37.3 give a range
                                    // reading 36.0~37.3.
                                    tv_temp.setText("体温" + response.body().data.getTem().getLowValue() + "~" + response.body().data.getTem().getHighValue() + "之间为正常，可拖动...");
                                }
                                addChartView(measureDateChartBeanList, temp_chart, 1);
                                dataListener(measureDateChartBeanList, temp_chart, 1);
                                break;
                            case 4:
                                addChartView(measureDateChartBeanList, pulse_chart, 4);
                                dataListener(measureDateChartBeanList, pulse_chart, 4);
                                break;
                            case 5:
                                addChartView(measureDateChartBeanList, blood_sugar_chart, 5);
                                dataListener(measureDateChartBeanList, blood_sugar_chart, 5);
                                break;
                            case 7:
                                addChartView(measureDateChartBeanList, ua_chart, 7);
                                dataListener(measureDateChartBeanList, ua_chart, 7);
                                break;
                            case 8:
                                addChartView(measureDateChartBeanList, blood_oxygen_chart, 8);
                                dataListener(measureDateChartBeanList, blood_oxygen_chart, 8);
                                break;

                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<MeasureDateChartBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Creates a fresh marker bound to this reply's list and chart type, replacing any marker a
     * previous load installed, so a touched point always reads from the rows that drew it.
     */
    private void dataListener(List<CustomMeasureDataChartBean> measureDateChartBean, LineChart mLineChart, final int type) {
        final MyMarkerView mMyMarkerView = new MyMarkerView(this, R.layout.custom_marker_view, measureDateChartBean, type);
        final TextView tvXContent = (TextView) mMyMarkerView.findViewById(R.id.tvXContent);
        final TextView tvYContent = (TextView) mMyMarkerView.findViewById(R.id.tvYContent);
        mMyMarkerView.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mMyMarkerView); // Set the marker to the chart
        // The callback writes straight into the marker's own text views. Blood pressure (type 2)
        // gets its already labelled two-line text unchanged, while other types prefix a
        // measurement name; any other type leaves the y text as it was.
        mMyMarkerView.setDataCallback(new DataCallback() {
            @Override
            public void setData(String x, String y, int position) {
                tvXContent.setText(x);
                if (type == 1) {
                    tvYContent.setText("体温：" + y);
                } else if (type == 2) {
                    tvYContent.setText(y);
                } else if (type == 4) {
                    tvYContent.setText("脉搏：" + y);
                } else if (type == 5) {
                    tvYContent.setText("血糖：" + y);
                } else if (type == 7) {
                    tvYContent.setText("尿酸：" + y);
                } else if (type == 8) {
                    tvYContent.setText("血氧：" + y);
                }
            }
        });
    }

    /**
     * Receives the formatted x label, the y text and an index from MyMarkerView.refreshContent
     * each time a point is highlighted.
     */
    public interface DataCallback {
        void setData(String x, String y, int position);
    }

    /**
     * Wires the whole screen once: it reads the id, sets the default range, builds the lazy
     * pickers, adds the tabs, collects sections and charts, and links scrolling with the tabs.
     * getData runs only after this, so the range strings and chart fields already exist.
     */
    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            oldId = intent.getStringExtra("oldId");
        }
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView tvTitle = (TextView) findViewById(R.id.register_tv_title);
        tvTitle.setText("动态健康数据");
        CustomScrollView scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        LinearLayout ll_start_time = (LinearLayout) findViewById(R.id.ll_start_time);
        LinearLayout ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        TextView tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        TextView tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        Calendar calendar = Calendar.getInstance();
        // The end defaults to today, formatted by TimeUtil.getDay for both the label and the
        // query.
        endDate = new Date();
        endSelectDay = TimeUtil.getDay(endDate);
        tv_end_time.setText(endSelectDay);
        calendar.setTime(endDate);
        // Calendar.MONTH counts from 0, so the month goes into the string one lower than the
        // calendar month, while year and day go in as is; on the fourth month's day 15 the string
        // holds month 3 and day 15.
        startDate = TimeUtil.strToDate(calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        startSelectDay = TimeUtil.getDay(startDate);
        tv_start_time.setText(startSelectDay);
        // The picker is built on the first tap and reused afterwards, so its initial selection is
        // startDate as it stood at that first tap.
        ll_start_time.setOnClickListener(v -> {
            if (startTime == null) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(startDate);
                startTime = new TimePickerBuilder(HealthDataActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The start must not lie after the end according to
                        // TimeUtil.compareTwoTime, and the span from TimeUtil.getDistanceDays may
                        // be at most 31. Failing either check shows a toast and keeps the old
                        // start, so no reload happens.
                        if (!TextUtils.isEmpty(endSelectDay)) {
                            if (!TimeUtil.compareTwoTime(TimeUtil.getDay(date), endSelectDay)) {
                                ToastUtils.showShortToast("开始时间不得大于结束时间");
                                return;
                            }
                        }
                        //时间跨越不得超过1个月
                        long distanceDays = TimeUtil.getDistanceDays(TimeUtil.getDay(date), endSelectDay);
                        if (distanceDays > 31) {
                            ToastUtils.showShortToast("时间跨越不得超过1个月");
                            return;
                        }
                        // Only an accepted choice replaces the range and triggers a new request
                        // round.
                        startSelectDay = TimeUtil.getDay(date);
                        tv_start_time.setText(startSelectDay);
                        getData();
                    }

                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(selectedDate)
                        .isCenterLabel(false)
                        .build();
            }
            startTime.show();
        });
        ll_end_time.setOnClickListener(v -> {
            if (endTime == null) {
                // The end picker's initial selection is the current time, not endSelectDay.
                Calendar selectedDate = Calendar.getInstance();
                endTime = new TimePickerBuilder(HealthDataActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (!TextUtils.isEmpty(startSelectDay)) {

                            // Same checks as the start picker, seen from the end: the choice is
                            // rejected if the start would come after it or the span exceeds 31
                            // days.
                            if (!TimeUtil.compareTwoTime(startSelectDay, TimeUtil.getDay(date))) {
                                ToastUtils.showShortToast("结束时间不得小于开始时间");
                                return;
                            }
                        }
                        //时间跨越不得超过1个月
                        long distanceDays = TimeUtil.getDistanceDays(startSelectDay, TimeUtil.getDay(date));
                        if (distanceDays > 31) {
                            ToastUtils.showShortToast("时间跨越不得超过1个月");
                            return;
                        }
                        endSelectDay = TimeUtil.getDay(date);
                        tv_end_time.setText(endSelectDay);
                        getData();
                    }

                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(selectedDate)
                        .isCenterLabel(false)
                        .build();
            }
            endTime.show();
        });
        // Tab positions follow tabTxt, from 0 for temperature through 5 for blood oxygen.
        for (int i = 0; i < tabTxt.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(tabTxt[i]));
        }
        LinearLayout ll_temp = (LinearLayout) findViewById(R.id.ll_temp);
        LinearLayout ll_pressure = (LinearLayout) findViewById(R.id.ll_pressure);
        LinearLayout ll_pulse = (LinearLayout) findViewById(R.id.ll_pulse);
        LinearLayout ll_blood_sugar = (LinearLayout) findViewById(R.id.ll_blood_sugar);
        LinearLayout ll_ua = (LinearLayout) findViewById(R.id.ll_ua);
        LinearLayout ll_blood_oxygen = (LinearLayout) findViewById(R.id.ll_blood_oxygen);
        // Added in the same order as tabTxt so that tab position i maps to section i.
        viewList.add(ll_temp);
        viewList.add(ll_pressure);
        viewList.add(ll_pulse);
        viewList.add(ll_blood_sugar);
        viewList.add(ll_ua);
        viewList.add(ll_blood_oxygen);
        temp_chart = (LineChart) findViewById(R.id.temp_chart);
        blood_pressure_chart = (LineChart) findViewById(R.id.blood_pressure_chart);
        pulse_chart = (LineChart) findViewById(R.id.pulse_chart);
        blood_sugar_chart = (LineChart) findViewById(R.id.blood_sugar_chart);
        ua_chart = (LineChart) findViewById(R.id.ua_chart);
        blood_oxygen_chart = (LineChart) findViewById(R.id.blood_oxygen_chart);
        tv_td_pressure = (TextView) findViewById(R.id.tv_td_pressure);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            // 用户手动滑动时才让滚动联动选项卡
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any new touch marks scrolling as user-driven; returning false leaves the event
                // to the scroll view so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });
        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (isScroll) {
                    // Searches from the last section upward and picks the first one whose top,
                    // less 20dp, is above the scroll offset, i.e. the lowest section already
                    // reached. With tops 0, 600 and 1200 px and 20dp equal to 60 px, y = 590
                    // exceeds 540 and selects tab 1.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        int top = viewList.get(i).getTop();
                        if (y > top - UtilsMainModule.dp2px(HealthDataActivity.this, 20)) {
                            setScrollPos(i);
                            break;
                        }
                    }
                }
            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The flag is cleared first so the scroll changes caused by smoothScrollTo do not
                // feed back into setScrollPos.
                isScroll = false;
                int position = tab.getPosition();
                int top = viewList.get(position).getTop();
                scrollView.smoothScrollTo(0, top);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Moves only the indicator position; the scroll view is not moved again. The indicator update
     * is skipped when the index is unchanged, but lastPos is recorded every time.
     */
    private void setScrollPos(int newPos) {
        if (lastPos != newPos) {
            tablayout.setScrollPosition(newPos, 0, true);
        }
        lastPos = newPos;
    }

    private void initView() {
    }

    /**
     * Styles the axes of one chart for the given rows and then hands off to addLineDataSet. It
     * runs on every reload, so it first clears what the previous load left.
     */
    private void addChartView(List<CustomMeasureDataChartBean> chartBeanList, LineChart mLineChart, final int mType) {
        //重新绘图 移除所有数据和图表 刷新图表整体样式否则叠加在一起
        if (mLineChart.getData() != null) {
            // Clearing values and resetting the scale minimum and viewport matrix drops the old
            // series and any zoom or drag offset, so the new series is not drawn over the old one
            // or shown at the old zoom.
            mLineChart.clearValues();
            mLineChart.setScaleMinima(1f, 1f);
            mLineChart.getViewPortHandler().refresh(new Matrix(), mLineChart, true);
        }
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 位置设置为在底部
        // X runs from 0 to the row count in one-unit steps, one step per row index; with 5 rows
        // the axis spans 0..5 and the points sit at 0..4.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.BLUE);
        xAxis.setAxisMaximum(chartBeanList.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are the row time strings. Any position outside 0..size-1, such as the
                // axis end at size, gets an empty label, which also covers an empty list.
                int index = (int) value;
                if (index < 0 || chartBeanList.size() <= 0 || index >= chartBeanList.size()) {
                    return "";
                } else {
                    return chartBeanList.get(index % chartBeanList.size()).getTime();
                }
            }
        });
        xAxis.setAxisLineWidth(0f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);                                     // 是否显示坐标轴上的刻度，默认是true
        // Asks for one label per row; the false flag lets the library choose positions rather than
        // force exactly this count.
        xAxis.setLabelCount(chartBeanList.size(), false); // 最大显示个数
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(8);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45f);
        YAxis axisLeft = mLineChart.getAxisLeft(); // 获取左侧Y轴，设置Y轴上的刻度样式
        axisLeft.setEnabled(true);
        axisLeft.setDrawLimitLinesBehindData(true);   // 设置比例线绘制在数据下面
        axisLeft.setDrawAxisLine(false); // 是否绘制坐标轴的边框线，默认为true
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds tick values to one decimal, half-up, through a BigDecimal of the float;
                // for example, 36.45f becomes 36.5 because its binary value lies slightly above
                // 36.45.
                BigDecimal b = new BigDecimal(value);
                return String.valueOf(b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
            }
        });
        axisLeft.setDrawGridLines(false); // 是否在图表中绘制平行于X轴的网格线（横向）
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴的显示位置
        axisLeft.setTextColor(Color.parseColor("#999999"));//Y轴的显示字体颜色
        axisLeft.setSpaceBottom(1f);
        // With fewer than five rows the y axis asks for one more label than there are rows; for
        // example, 3 rows give 4 labels.
        if (chartBeanList.size() < 5) {
            axisLeft.setLabelCount(chartBeanList.size() + 1, false);
        }


        //设置线条数据
        addLineDataSet(chartBeanList, mLineChart, mType);
    }

    /**
     * 添加线条数据，此处可设置多条线
     */
    private void addLineDataSet(List<CustomMeasureDataChartBean> mData, LineChart mLineChart, final int mType) {
        // entries is the main series; entries1 to entries3 hold the extra lines, used only by
        // types 1 and 2.
        List<Entry> entries = new ArrayList<>();
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        List<Entry> entries3 = new ArrayList<>();
        // Every value string is parsed with Float.parseFloat, so it must be a non-null number.
        // Only the temperature bounds are checked for null, and a missing bound just leaves that
        // reference line shorter.
        if (mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (mType == 1) {
                    entries.add(new Entry(i, Float.parseFloat(mData.get(i).getValue())));
                    if (mData.get(i).getTempHighValue() != null) {
                        entries1.add(new Entry(i, Float.parseFloat(mData.get(i).getTempHighValue())));
                    }
                    if (mData.get(i).getTempLowValue() != null) {
                        entries2.add(new Entry(i, Float.parseFloat(mData.get(i).getTempLowValue())));
                    }
                } else if (mType == 2) {
                    entries.add(new Entry(i, Float.parseFloat(mData.get(i).getBpHighValue())));
                    entries1.add(new Entry(i, Float.parseFloat(mData.get(i).getBpLowValue())));
                    entries2.add(new Entry(i, Float.parseFloat(mData.get(i).getBpHighLineValue())));
                    entries3.add(new Entry(i, Float.parseFloat(mData.get(i).getBpLowLineValue())));
                } else {
                    entries.add(new Entry(i, Float.parseFloat(mData.get(i).getValue())));
                }
            }
        }
        LineDataSet lineDataSet = null;
        // Series labels appear only in the legend, which is enabled for types 1 and 2; other types
        // get a series with no label.
        if (mType == 1) {
            lineDataSet = new LineDataSet(entries, "体温");
            set2 = new LineDataSet(entries1, "偏高");
            set2.setColor(Color.parseColor("#F59A23"));
            set2.setDrawCircles(false);
            set2.setLineWidth(1f);
            set2.setDrawValues(false);
            set3 = new LineDataSet(entries2, "偏低");
            set3.setColor(Color.parseColor("#03BF16"));
            set3.setDrawCircles(false);
            set3.setLineWidth(1f);
            set3.setDrawValues(false);
        } else if (mType == 2) {
            lineDataSet = new LineDataSet(entries, "高压");
            set2 = new LineDataSet(entries1, "低压");
            set2.setColor(Color.parseColor("#008D5D"));
            set2.setDrawCircles(false);
            set2.setLineWidth(1.5f);
            set2.setDrawValues(false);
            set3 = new LineDataSet(entries2, "高压低线");
            set3.setColor(Color.parseColor("#FBA552"));
            set3.setDrawCircles(false);
            set3.setLineWidth(1f);
            set3.setDrawValues(false);
            set4 = new LineDataSet(entries3, "低压高线");
            set4.setColor(Color.parseColor("#5987FF"));
            set4.setDrawCircles(false);
            set4.setLineWidth(1f);
            set4.setDrawValues(false);
        } else {
            lineDataSet = new LineDataSet(entries, null);
        }
        // This main series style applies to every type.
        lineDataSet.setLineWidth(1.5f);  // 线的宽度
        //线条点
        lineDataSet.setCircleRadius(3.5f);  // 圆点半径
        lineDataSet.setColor(Color.parseColor("#FF7355"));
        lineDataSet.setDrawCircleHole(false);//false 设置实心
        lineDataSet.setHighlightLineWidth(1.5f);
        lineDataSet.setValueTextSize(10);
        lineDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });//设置填充点的值是否显示以及其他
        lineDataSet.setDrawValues(false);
        // With two or more points the line alone shows the data; a single point makes no line, so
        // it is drawn as a filled circle instead.
        if (mData.size() > 1) {
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setCircleColor(Color.parseColor("#FF7355"));
            lineDataSet.setDrawCircles(true);
        }
        // 保存LineDataSet集合
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet); // add the data sets
        if (mType == 1) {//添加其他线
            dataSets.add(set2);
            dataSets.add(set3);
        } else if (mType == 2) {//添加其他线
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);
        }
        // 创建LineData对象 属于LineChart折线图的数据集合
        LineData data = new LineData(dataSets);
        // 添加到图表中
        mLineChart.setData(data);
        // 绘制图表
        mLineChart.notifyDataSetChanged();
        // notifyDataSetChanged recomputes ranges from the new data before invalidate redraws.
        mLineChart.invalidate();

        Legend legend = mLineChart.getLegend();
        if (mType == 1 || mType == 2) {//是否绘制Legend图例 如果false Label也将消失
            legend.setEnabled(true);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setTextSize(10); // 文字大小
            legend.setForm(Legend.LegendForm.CIRCLE);// 正方形，圆形或线
            legend.setFormSize(10);
            legend.setWordWrapEnabled(false);
            legend.setFormLineWidth(10f);
        } else {//是否绘制Legend图例 如果false Label也将消失
            legend.setEnabled(false);
        }
        //设置描述
        mLineChart.getAxisRight().setEnabled(false);
        Description description = new Description();
        description.setText("");//设置标签
        mLineChart.setDescription(null);
        mLineChart.setNoDataText("暂无数据");
        //setVisibleXRange(float minXRange, float maxXRange) 设置 x 轴显示区域范围
        if (mData.size() > 8) {
            // Shows at most 8 x units at once, so longer series must be dragged; for example, 20
            // rows open on the first few indices.
            mLineChart.setVisibleXRange(0f, 8f);
        } else {
            // With 8 or fewer rows the whole series fits; an empty list gives a range of 0.
            mLineChart.setVisibleXRange(0f, mData.size());
        }

        //设置表格是否有边框
        mLineChart.setDrawBorders(false);

        mLineChart.setBorderWidth(0.5f);
        mLineChart.setBorderColor(Color.parseColor("#999999"));
        //触摸
        mLineChart.setTouchEnabled(true);
        mLineChart.setDragEnabled(true);//是否可以拖动
        mLineChart.setPinchZoom(false);
        // The x animation replays on every reload because this method runs for each reply.
        mLineChart.animateX(1000);
        mLineChart.setDoubleTapToZoomEnabled(false);

    }

    /**
     * Marker that looks up the touched point's row by its x index and passes time and value text
     * to the DataCallback set by dataListener, then lets MarkerView lay itself out.
     */
    public class MyMarkerView extends MarkerView {
        private List<CustomMeasureDataChartBean> measureDataChartBeanList;
        private DataCallback mCallback;
        private int type;

        public MyMarkerView(Context context, int layoutResource, List<CustomMeasureDataChartBean> measureDataChartBeanList, int type) {
            super(context, layoutResource);
            this.measureDataChartBeanList = measureDataChartBeanList;
            this.type = type;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Candle entries carry nothing to show here, so they only get the base refresh.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
            } else {
                // The x index is taken modulo the list size, so the list must be non-empty, which
                // holds whenever it drew a point. mCallback must already be set. Blood pressure
                // shows both readings on two lines, other types the single value. The third
                // argument is derived from the y value.
                if (type == 2) {
                    mCallback.setData(String.format("%s", measureDataChartBeanList.get((int) e.getX() % measureDataChartBeanList.size()).getTime()),
                            String.format("%s", "高压:" + measureDataChartBeanList.get((int) e.getX() % measureDataChartBeanList.size()).getBpHighValue() + "\n低压:" + measureDataChartBeanList.get((int) e.getX() % measureDataChartBeanList.size()).getBpLowValue()),
                            (int) e.getY() % measureDataChartBeanList.size());
                } else {
                    mCallback.setData(String.format("%s", measureDataChartBeanList.get((int) e.getX() % measureDataChartBeanList.size()).getTime()),
                            String.format("%s", measureDataChartBeanList.get((int) e.getX() % measureDataChartBeanList.size()).getValue()),
                            (int) e.getY() % measureDataChartBeanList.size());
                }
            }
            // Called after the text is set so the base class measures the marker with its new
            // content.
            super.refreshContent(e, highlight);
        }

        /**
         * 标记显示在选中点的正上方并水平居中
         */
        @Override
        public MPPointF getOffset() {
            // Places the marker with its bottom centre on the point; for example, a 200 by 80 view
            // gets the offset (-100, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }


        /**
         * Must be called before the first highlight; dataListener does so right after creating the
         * marker.
         */
        public void setDataCallback(DataCallback dataCallback) {
            this.mCallback = dataCallback;
        }
    }
}
