/*
 * Shows a user's sleep-monitoring device summary and four charts: heart rate and breathing for a
 * chosen hour, and on-bed state and turnover counts for a chosen day. onResume sends three GET
 * requests keyed by userId. The day request reads the day label and the hour request reads the
 * hour label. onClick moves selectDay or selectTime, rewrites the matching label, and re-sends
 * only that request. Each chart callback checks that the label still holds the value it was sent
 * with before drawing. addChartView sets up the axes for a chart type (1 heart, 2 breathing, 4
 * on-bed), then addLineDataSet builds and attaches the series.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.HeartAndBreathBean;
import com.cyratra.longhomeforuser.model.LongProtectBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SleepDetectionFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the arguments in initViews and sent as the userId query parameter by all three
     * requests.
     */
    private String userId;
    private TextView  tv_breath_unit;
    private TextView  tv_heart_unit;
    private TextView  tv_bind_name;
    private TextView  tv_imei;
    private TextView  tv_time;
    private CircleImageView2  iv_icon;
    private TextView  tv_select_day;
    private TextView  tv_select_time;
    private ImageView iv_previos_day;
    private ImageView iv_previos_time;
    private ImageView iv_next_day;
    private ImageView iv_next_time;
    private LineChart heart_chart;
    private LineChart breathe_chart;
    private ScatterChart good_data_chart;
    private UserInfo    userInfo;
    /**
     * Day pattern used for the day label, which HttpSleepDetectionBody sends as startTime.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Cuts the time to the hour. Callers append ":00", so hour 14 shows as "... 14:00", and that
     * full text is sent as startTime.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH");
    /**
     * Built on the first tap of the day label and reused after that. Its preselected date is set
     * only at build time, so later arrow moves do not change what it opens on.
     */
    private TimePickerView pvTime;
    /**
     * Hour picker, built on first use like pvTime.
     */
    private TimePickerView pvTime2;
    /**
     * Day shown by the day label. It moves independently of selectTime.
     */
    private Date selectDay;
    /**
     * Hour shown by the hour label. Shifting it across midnight does not change selectDay.
     */
    private Date selectTime;
    private LineChart on_bed_chart;

    /**
     * Stores the id under the "userId" key, which initViews reads back. Creating the fragment any
     * other way leaves getArguments null.
     */
    public static Fragment newInstance(String UserId) {
        SleepDetectionFragment fragment = new SleepDetectionFragment();
        //创建bundle对象，用来存放需要传递的数据
        Bundle bundle = new Bundle();
        //传递用户id
        bundle.putString("userId", UserId);//参数一为自定义的一个名称，参数二为需要传递的具体的值
        fragment.setArguments(bundle);//把数据放入Fragment中
        // 返回fragment对象
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_sleep_detection,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // initViews calls getView(), which is only available after onCreateView has returned, as
        // it has by this callback.
        initViews();
    }

    private void initViews() {
        // Precondition: the fragment was created through newInstance, otherwise getArguments
        // returns null and this call throws.
        userId = getArguments().getString("userId");
        tv_bind_name = getView().findViewById(R.id.tv_bind_name);
        tv_imei = getView().findViewById(R.id.tv_imei);
        tv_time = getView().findViewById(R.id.tv_time);
        tv_breath_unit = getView().findViewById(R.id.tv_breath_unit);
        tv_heart_unit = getView().findViewById(R.id.tv_heart_unit);
        iv_icon = getView().findViewById(R.id.iv_icon);
        heart_chart = getView().findViewById(R.id.heart_chart);
        breathe_chart = getView().findViewById(R.id.breathe_chart);
        good_data_chart = getView().findViewById(R.id.good_data_chart);
        on_bed_chart =getView(). findViewById(R.id.on_bed_chart);
        tv_select_day = getView(). findViewById(R.id.tv_select_day);
        tv_select_time = getView().findViewById(R.id.tv_select_time);
        iv_previos_day = getView().findViewById(R.id.iv_previos_day);
        iv_previos_time = getView().findViewById(R.id.iv_previos_time);
        iv_next_day = getView().findViewById(R.id.iv_next_day);
        iv_next_time = getView().findViewById(R.id.iv_next_time);
        // These locals use the same patterns as the fields, so the first labels match the ones
        // onClick writes later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH");
        // Both selections start at the current moment, so the first requests ask for today and the
        // current hour.
        selectDay = new Date();
        selectTime = new Date();
        tv_select_day.setOnClickListener(this);
        tv_select_time.setOnClickListener(this);
        iv_previos_day.setOnClickListener(this);
        iv_previos_time.setOnClickListener(this);
        iv_next_day.setOnClickListener(this);
        iv_next_time.setOnClickListener(this);
        tv_select_day.setText(sdf.format(selectDay));
        // The hour label text is what HttpSleepDetectionList sends, so the ":00" suffix is part of
        // the request value.
        tv_select_time.setText(sdf1.format(selectTime)+":00");
    }


    @Override
    public void onResume() {
        super.onResume();
        // All three requests run on every resume, so returning to the screen refreshes the summary
        // and both selections.
        HttpSleepDetection();
        HttpSleepDetectionList();
        HttpSleepDetectionBody();
    }

    private void HttpSleepDetectionBody() {
        // Captured so the callbacks can drop a reply that arrives after the user has moved to
        // another day.
        final String day = tv_select_day.getText().toString().trim();
        OkGo.<JECHealthResponse<HeartAndBreathBean>>get("http://openapi.example/api/TDeviceBoboData/GetGoodDataByUserId")
                .params("userId", userId)
                .params("startTime", day)
                .execute(new JsonCallback<JECHealthResponse<HeartAndBreathBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<HeartAndBreathBean>> response) {
                        // Uses one response for both the stepped on-bed line chart (type 4) and
                        // the turnover scatter chart. It draws only when the day label still
                        // equals the requested day.
                        if(response.body().data!=null && day.equals(tv_select_day.getText().toString().trim())){
                            addChartView(response.body().data,on_bed_chart,4);
                            addScatterView(response.body().data.getGoodData(),good_data_chart);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<HeartAndBreathBean>> response) {
                        // Clears the charts only if the failed day is still on screen, so an old
                        // failure cannot wipe newer data. The line chart then shows its no-data
                        // text.
                        if (day.equals(tv_select_day.getText().toString().trim())) {
                            on_bed_chart.clear();
                            good_data_chart.clear();
                        }
                    }
                });
    }

    /**
     * Plots one square per turnover record: x is the list index and y is the record's count. The x
     * labels map each index back to the record's time text.
     */
    private void addScatterView(final List<HeartAndBreathBean.GoodDataBean> good_data, ScatterChart mScatterChart) {
        mScatterChart.getDescription().setEnabled(false);
        mScatterChart.setDrawGridBackground(false);
        mScatterChart.setTouchEnabled(true);
        // A tap picks the nearest point only if it is within 10 dp.
        mScatterChart.setMaxHighlightDistance(10f);
        mScatterChart.setDragEnabled(true);
        mScatterChart.setScaleEnabled(true);
        mScatterChart.animateX(1000);
        mScatterChart.setMaxVisibleValueCount(10);
        mScatterChart.setPinchZoom(true);
        Legend l = mScatterChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXOffset(5f);
        YAxis yl = mScatterChart.getAxisLeft();
        // The y axis starts at zero so counts are drawn from a common baseline.
        yl.setAxisMinimum(0f);
        mScatterChart.getAxisRight().setEnabled(false);
        XAxis xl = mScatterChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawAxisLine(true);
        xl.setGranularity(1f);
        xl.setDrawLabels(true);
        xl.setTextSize(5);
        xl.setDrawGridLines(false);

        // One label per record, but not forced, so the chart may skip some when space is short.
        xl.setLabelCount(good_data.size(), false);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Negative x values get an empty label. Others index the list modulo its size,
                // e.g. size 5 and x 7 reads record 2.
                int i=(int) value;
                if(i>=0){
                    return good_data.get((int) value  % good_data.size()).getTime();
                }else {
                    return "";
                }

            }
        });
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < good_data.size(); i++) {
            // The index becomes x, so records are spaced evenly whatever their actual times.
            Integer value = Integer.valueOf(good_data.get(i).getCount());
            float x = (float) i;
            float y = (float) value;
            yVals1.add(new Entry(x, y));
        }
        ScatterDataSet set1 = new ScatterDataSet(yVals1, "翻身");
        set1.setScatterShape(ScatterChart.ScatterShape.SQUARE);
        set1.setColor(Color.parseColor("#FFA68A"));
        set1.setScatterShapeSize(8f);
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        ScatterData data = new ScatterData(dataSets);
        // Only the squares are drawn. Counts appear on the y axis, not beside each point.
        data.setDrawValues(false);

        mScatterChart.setData(data);
        mScatterChart.invalidate();
    }

    private void HttpSleepDetectionList() {
        // Captured like the day value so a late reply for a previous hour is not drawn.
        final String time = tv_select_time.getText().toString().trim();
        OkGo.<JECHealthResponse<HeartAndBreathBean>>get("http://openapi.example/api/TDeviceBoboData/GetHtByUserId")
                .params("userId", userId)
                .params("startTime", time)
                .execute(new JsonCallback<JECHealthResponse<HeartAndBreathBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<HeartAndBreathBean>> response) {
                        // One response feeds both line charts and both tap markers. The type
                        // argument picks the heart list (1) or the breath list (2).
                        if(response.body().data!=null && time.equals(tv_select_time.getText().toString().trim())){
                            addChartView(response.body().data,heart_chart,1);
                            addChartView(response.body().data,breathe_chart,2);
                            dataListener(response.body().data,heart_chart,1);
                            dataListener(response.body().data,breathe_chart,2);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<HeartAndBreathBean>> response) {
                        // Clears both charts only if the hour label still shows the failed hour.
                        if (time.equals(tv_select_time.getText().toString().trim())) {
                            heart_chart.clear();
                            breathe_chart.clear();
                        }
                    }
                });
    }

    /**
     * Lets a marker hand the tapped point's time and value text to views that dataListener set up.
     */
    public interface DataCallback{
        void setData(String time,String value,int position);
    }

    /**
     * Attaches a new tap marker to the chart for each response. It returns early when the fragment
     * is detached, because the marker needs the activity as its context.
     */
    private void dataListener(HeartAndBreathBean heartAndBreathBean, LineChart mLineChart, int type) {
        if (getActivity() == null) {
            return;
        }
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view,heartAndBreathBean,type);
        // These views belong to the marker's own layout, so the callback below updates the
        // marker's displayed text.
        TextView tvXContent = mv.findViewById(R.id.tvXContent);
        TextView tvYContent = mv.findViewById(R.id.tvYContent);
        mv.setChartView(mLineChart); // For bounds control
        mLineChart.setMarker(mv); // Set the marker to the chart
        mv.setDataCallback(new DataCallback() {
            @Override
            public void setData(String time, String value,int position) {
                tvXContent.setText(time);
                // type picks the prefix: heart rate for 1, breathing for anything else.
                if(type==1){
                    tvYContent.setText("心率：" + value);
                }else {
                    tvYContent.setText("呼吸：" + value);
                }

            }
        });
    }

    /**
     * Reads all three lists whatever the type. type only decides which list labels the x axis and
     * sets its label count, and type 4 also fixes the y range.
     */
    private void addChartView(final HeartAndBreathBean heartAndBreathBean,LineChart mLineChart, final int type) {
        //初始化坐标轴数据
        final List<HeartAndBreathBean.HeartBean> heart = heartAndBreathBean.getHeart();
        final List<HeartAndBreathBean.BreatheBean> breathe = heartAndBreathBean.getBreathe();
        final List<HeartAndBreathBean.IsOnBedBean> isOnBed = heartAndBreathBean.getIsOnBed();
        // Removes the previous series before reconfiguring, so a new selection does not show old
        // points during the redraw.
        if (mLineChart.getData() != null) {
            mLineChart.clearValues();
            mLineChart.invalidate();
        }
        XAxis xl = mLineChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setGranularity(1f);// 禁止放大后x轴标签重绘
        xl.setGridColor(Color.BLUE);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x index to the matching record's time. An index below zero, at or past
                // the list size, or on an empty list gives "". With heart size 60, x 59 shows the
                // last time and x 60 shows nothing.
                int i=(int) value;
                if(i>=0){
                    if (type == 1) {
                        if(heart.size()>0){
                            if(i<heart.size()){
                                return heart.get((int) value  % heart.size()).getTime();
                            }else {
                                return "";
                            }
                        }else {
                            return "";
                        }
                    }else if(type == 2){
                        if(breathe.size()>0){
                            if(i<breathe.size()){
                                return breathe.get((int) value  % breathe.size()).getTime();
                            }else {
                                return "";
                            }
                        }else {
                            return "";
                        }
                    }else {
                        if(isOnBed.size()>0){
                            if(i<isOnBed.size()){
                                return isOnBed.get((int) value  % isOnBed.size()).getTime();
                            }else {
                                return "";
                            }
                        }else {
                            return "";
                        }
                    }
                }else {
                    return "";
                }
            }
        });
        xl.setAxisLineWidth(0f);
        xl.setDrawAxisLine(false);
        xl.setDrawLabels(true);
        if (type == 1) {
            xl.setLabelCount(heart.size(), false);
        }else  if (type == 2) {
            xl.setLabelCount(breathe.size(), false);
        }else{
            xl.setLabelCount(isOnBed.size(), false);
        }
        xl.setTextColor(Color.parseColor("#999999"));
        xl.setTextSize(5);
        xl.setDrawGridLines(false);
        // The rotation plus the 5 text size let one label per record fit on a narrow chart.
        xl.setLabelRotationAngle(45f);
        YAxis yl = mLineChart.getAxisLeft();
        yl.setEnabled(true);

        // Fixes the on-bed chart to 0 through 1. The other types let the axis scale to their data.
        if(type==4){
            yl.setAxisMinimum(0f);
            yl.setAxisMaximum(1f);
        }
        yl.setDrawLimitLinesBehindData(true);
        yl.setDrawAxisLine(false);
        yl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are cut to whole numbers, e.g. 72.8 shows as "72".
                return String.valueOf((int) value);
            }
        });
        yl.setDrawGridLines(true);
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yl.setTextColor(Color.parseColor("#999999"));
        yl.setGranularity(1f);// 禁止放大后y轴标签重绘
        // Leaves 1 percent of the height as padding under the lowest value.
        yl.setSpaceBottom(1f);
        // Runs after the axes are set up, so the new data is laid out with the formatters above.
        addLineDataSet(heartAndBreathBean,mLineChart,type);
    }

    /**
     * Builds one series from the list chosen by type, with x as the index and y as the parsed
     * count. A count that is not a number makes Float.parseFloat throw, and nothing is drawn.
     */
    private void addLineDataSet(HeartAndBreathBean heartAndBreathBean,LineChart mLineChart,int type){
        List<Entry> yVals1 = new ArrayList<>();
        if(type==1){
            if(heartAndBreathBean.getHeart().size()>0){
                for (int i = 0; i < heartAndBreathBean.getHeart().size(); i++) {//循环添加数据
                    String value = heartAndBreathBean.getHeart().get(i).getCount();
                    float x = i;
                    float y = Float.parseFloat(value);
                    yVals1.add(new Entry(x, y));
                }
            }
        }else if(type==2){
            if(heartAndBreathBean.getBreathe().size()>0){
                for (int i = 0; i < heartAndBreathBean.getBreathe().size(); i++) {//循环添加数据
                    String value = heartAndBreathBean.getBreathe().get(i).getCount();
                    float x = i;
                    float y = Float.parseFloat(value);
                    yVals1.add(new Entry(x, y));
                }
            }
        }else{
            if(heartAndBreathBean.getIsOnBed().size()>0){
                for (int i = 0; i < heartAndBreathBean.getIsOnBed().size(); i++) {//循环添加数据
                    String value = heartAndBreathBean.getIsOnBed().get(i).getCount();
                    float x = i;
                    float y = Float.parseFloat(value);
                    yVals1.add(new Entry(x, y));
                }
            }
        }
        // The null label is never shown because the legend is disabled further down.
        LineDataSet set1 = new LineDataSet(yVals1, null);
        set1.setLineWidth(1.5f);//折线宽度
        set1.setCircleRadius(3.5f);//圆圈大小
        set1.setColor(Color.parseColor("#FF7355"));
        set1.setDrawCircleHole(false);//中间空心
        set1.setHighlightLineWidth(1.5f);//高亮位置角标宽
        set1.setValueTextSize(10f);
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // Values are hidden for heart and breathing and shown for other types. For type 4 the
        // block below turns them off again, so the on-bed chart ends up without value text.
        if(type==1){
            set1.setDrawValues(false);//数值不显示
        }else if(type==2){
            set1.setDrawValues(false);//数值不显示
        }else{
            set1.setDrawValues(true);//数值显示
            set1.setValueTextColor(Color.parseColor("#333333"));
        }

        // Dots are drawn only when there is a single reading. One point makes no visible line, so
        // it needs a dot to appear at all.
        if (type == 1) {
            if(heartAndBreathBean.getHeart().size()>1){
                set1.setDrawCircles(false);//不启用圆圈
            }else{
                set1.setCircleColor(Color.parseColor("#FF7355"));
                set1.setDrawCircles(true);//启用圆圈
            }
        }
        if (type == 2) {
            if(heartAndBreathBean.getBreathe().size()>1){
                set1.setDrawCircles(false);//不启用圆圈
            }else{
                set1.setCircleColor(Color.parseColor("#FF7355"));
                set1.setDrawCircles(true);//启用圆圈
            }
            // Only the breathing series is smoothed. The heart series keeps straight segments.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置为圆滑曲线
        }

        if(type==4){
            if(heartAndBreathBean.getIsOnBed().size()>1){
                set1.setDrawCircles(false);//不启用圆圈
            }else{
                set1.setCircleColor(Color.parseColor("#FF7355"));
                set1.setDrawCircles(true);//启用圆圈
            }
            // Stepped mode with a fill draws flat runs between readings instead of slopes between
            // them.
            set1.setMode(LineDataSet.Mode.STEPPED);
            set1.isDrawSteppedEnabled();
            set1.setDrawValues(false);
            set1.setDrawFilled(true);//启动区域绘制
            set1.setFillColor(Color.parseColor("#FF8F76"));//区域填充的颜色
        }
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(set1); // add the data sets
        // create a data object with the datasets
        LineData data = new LineData(lineDataSets);
        // setData then notifyDataSetChanged makes the chart recompute its bounds before invalidate
        // redraws it.
        mLineChart.setData(data);
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
        mLineChart.getLegend().setEnabled(false);//不显示标注
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Description description=new Description();
        description.setText("");
        mLineChart.setDescription(null);
        // This text is shown after onError clears the chart or when no data has been set.
        mLineChart.setNoDataText("暂无数据");//设置没有数据时显示的文字
        mLineChart.setDrawBorders(false);//是否在折线图上添加边框
        mLineChart.setBorderWidth(0.5f);
        mLineChart.setBorderColor(Color.parseColor("#999999"));
        mLineChart.setTouchEnabled(true); // 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setPinchZoom(false);//设置x轴和y轴能否同时缩放
        // Animates the x axis over 1000 ms. The display settings below are set in the same call,
        // before the animation draws its frames.
        mLineChart.animateX(1000);
        // With scaling, pinch and double-tap zoom off, the user can only drag and tap to see the
        // marker.
        mLineChart.setScaleEnabled(false);//设置整个图表是否可以随着手势缩放
        mLineChart.setDoubleTapToZoomEnabled(false);//设置双击手势是否可以缩放图表
    }

    /**
     * Fills the summary header with the device's bound user, serial, out-of-bed time, current
     * readings and photo. It does not depend on either selection, so it has no staleness check,
     * and errors leave the previous text in place.
     */
    private void HttpSleepDetection() {
        OkGo.<JECHealthResponse<LongProtectBean>>get("http://openapi.example/api/TDeviceBobo/BoboByUserId")
                .params("userId", userId)
                .execute(new JsonCallback<JECHealthResponse<LongProtectBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<LongProtectBean>> response) {
                        if(response.body().data!=null){
                            tv_bind_name.setText("绑定用户  "+response.body().data.getName());
                            tv_imei.setText("IMEI号     "+response.body().data.getSn());
                            tv_time.setText(response.body().data.getOut_bed_time());
                            // The value and its unit are joined with no space between them.
                            tv_breath_unit.setText(response.body().data.getBreathe()+response.body().data.getBreathe_unit());
                            tv_heart_unit.setText(response.body().data.getHeart()+response.body().data.getHeart_unit());
                            // After detach getContext returns null, and no image load is started.
                            if(getContext()!=null){
                                Glide.with(getContext()).load(response.body().data.getPhoto()).into(iv_icon);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<LongProtectBean>> response) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Arrows move the selection by one calendar step and reload only the affected charts.
        // Calendar handles rollover, e.g. hour 00 minus one becomes hour 23 of the previous day.
        switch (v.getId()) {
            case R.id.iv_previos_day:
                Calendar c = Calendar.getInstance();
                c.setTime(selectDay);
                c.add(Calendar.DAY_OF_MONTH, -1);// 前一天
                selectDay = c.getTime();
                // Written with the field formatter, so it matches the format initViews used.
                tv_select_day.setText(sdf.format(selectDay));
                HttpSleepDetectionBody();
                break;
            case R.id.iv_previos_time:
                Calendar c1 = Calendar.getInstance();
                c1.setTime(selectTime);
                c1.add(Calendar.HOUR_OF_DAY, -1);// 前一小时
                selectTime = c1.getTime();
                tv_select_time.setText(sdf1.format(selectTime)+":00");
                HttpSleepDetectionList();
                break;
            case R.id.iv_next_day:
                Calendar c2 = Calendar.getInstance();
                c2.setTime(selectDay);
                c2.add(Calendar.DAY_OF_MONTH, 1);// 后一天
                selectDay = c2.getTime();
                tv_select_day.setText(sdf.format(selectDay));
                HttpSleepDetectionBody();
                break;
            case R.id.iv_next_time:
                Calendar c3 = Calendar.getInstance();
                c3.setTime(selectTime);
                c3.add(Calendar.HOUR_OF_DAY, 1);// 后一小时
                selectTime = c3.getTime();
                tv_select_time.setText(sdf1.format(selectTime)+":00");
                HttpSleepDetectionList();
                break;
            case R.id.tv_select_day:
                // The callback below sets selectDay from the picked date and reloads the day
                // charts, as the arrows do.
                if (pvTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    selectedDate.setTime(selectDay);
                    //时间选择器
                    pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            selectDay = date;
                            tv_select_day.setText(getDay(date));
                            HttpSleepDetectionBody();
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(selectedDate)
                            .isCenterLabel(false)
                            .build();
                }
                pvTime.show();
                break;
            case R.id.tv_select_time:
                if (pvTime2 == null) {
                    Calendar selectedDate2 = Calendar.getInstance();
                    selectedDate2.setTime(selectTime);
                    //时间选择器
                    pvTime2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            selectTime = date;
                            // getTime drops minutes, so any picked hour is labelled and requested
                            // from the start of that hour.
                            tv_select_time.setText(getTime(date)+":00");
                            HttpSleepDetectionList();
                        }
                    })
                            .setType(new boolean[]{true, true, true, true, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(selectedDate2)
                            .isCenterLabel(false)
                            .build();
                }
                pvTime2.show();
                break;
        }
    }
    /**
     * Chart marker that appears on tap. The chart calls refreshContent for the highlighted entry,
     * and the marker looks up the record at that x and passes its time and count to mCallback.
     */
    public class MyMarkerView extends MarkerView {

        private HeartAndBreathBean heartAndBreathBean;
        private int type=0;
        public MyMarkerView(Context context, int layoutResource, HeartAndBreathBean heartAndBreathBean
                , int type) {
            super(context, layoutResource);
            this.heartAndBreathBean=heartAndBreathBean;
            this.type=type;
        }

        /**
         * mCallback must be set before the first tap. dataListener sets it right after building
         * the marker.
         */
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Line charts supply plain Entry objects, so they take the else branch.
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
            } else {

                // Type 1 reads the heart list and every other type the breath list. Each index is
                // x modulo the list size, e.g. x 3 in a 10-record list reads record 3.
                if (type == 1) {
                    mCallback.setData(String.format("%s", heartAndBreathBean.getHeart().get((int) e.getX() % heartAndBreathBean.getHeart().size()).getTime()),
                            String.format("%s",heartAndBreathBean.getHeart().get((int) e.getX()  % heartAndBreathBean.getHeart().size()).getCount()), (int) e.getY() % heartAndBreathBean.getHeart().size());
                } else {
                    mCallback.setData(String.format("%s", heartAndBreathBean.getBreathe().get((int) e.getX() % heartAndBreathBean.getBreathe().size()).getTime()),
                            String.format("%s", heartAndBreathBean.getBreathe().get((int) e.getX() % heartAndBreathBean.getBreathe().size()).getCount()), (int) e.getY() % heartAndBreathBean.getBreathe().size());
                }

            }
            // Runs after the callback has updated the text, so the base class measures and lays
            // out the marker with its new content.
            super.refreshContent(e, highlight);
        }

        private DataCallback mCallback;

        public void setDataCallback(DataCallback dataCallback) {
            this.mCallback = dataCallback;
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker over the point and puts it above the point, e.g. a 200x80 view is
            // shifted by (-100, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
    /**
     * Used by the day picker so picked days are labelled in the same format the arrows use.
     */
    private String getDay(Date date) {
        return sdf.format(date);
    }
    /**
     * Used by the hour picker. The caller adds ":00" to match the arrow-built labels.
     */
    private String getTime(Date date) {
        return sdf1.format(date);
    }
}
