/*
 * Shows station statistics for a chosen date range. On start it asks the server for a default
 * start and end date, fills both date labels, and then loads the counts and chart rows for that
 * range. Every later change goes through initCountData with the current startTime and endTime
 * fields, whether it is a date picked in either dialog or a swipe-to-refresh. Each call issues one
 * count request and one chart request. The count list is shown by a RecyclerView placed inside a
 * header of the chart RecyclerView, so both scroll together. The avatar follows HeadPicEvent
 * messages while the fragment is registered on the event bus, from onActivityCreated until
 * onDestroy.
 */
package com.cyratra.longhomeforuser.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.adapter.StationStaitisticsChartAdapter;
import com.cyratra.longhomeforuser.adapter.StationStatisticsAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.HeadPicEvent;
import com.cyratra.longhomeforuser.model.StationStatisticsBean;
import com.cyratra.longhomeforuser.model.StationStatisticsChartBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentStationStatistics extends Fragment {

    /**
     * Keys passed to UserInfo.getStringInfo to read the signed-in user's stored values; ROLECODE
     * is also sent with every count request.
     */
    private static final String ROLENAME = "role_name";
    private static final String USER_NAME = "user_name";
    private static final String PHOTO = "photo";
    private static final String REGION_ID = "region_id";
    private static final String ROLECODE = "role_code";
    private UserInfo userInfo;
    private TextView tv_select_end_time;
    private CircleImageView2 fm_avatar;
    private StationStatisticsAdapter statisticsAdapter;
    private StationStaitisticsChartAdapter stationStaitisticsChartAdapter;
    private List<StationStatisticsBean> mStatisticsList = new ArrayList<>();
    private List<StationStatisticsChartBean> mchartList = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    private DatePickerDialog dateStartPickerDialog;
    private DatePickerDialog dateEndPickerDialog;

    /**
     * Set only by the swipe gesture, so the count callbacks know to stop the spinner; the chart
     * callbacks never read it.
     */
    private boolean isRefresh;
    private String role_code;
    TextView tv_select_start_time;
    /**
     * Current range, either zero-padded yyyy-MM-dd text from httpTime or unpadded text built from
     * a picker; it stays null until httpTime succeeds or a date is picked, so an earlier refresh
     * passes null to initCountData.
     */
    String startTime;
    String endTime;
    /**
     * Output format for the server dates; unlike the picker text it zero-pads month and day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FragmentStationStatistics() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_station_statistics, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // UserInfo must exist before initViews, which reads role, name, photo and region from it;
        // getView() is usable here because onCreateView has already returned the inflated layout.
        userInfo = new UserInfo(getActivity());
        EventUtil.register(this);
        initViews();
    }

    /**
     * Runs on the main thread because it touches a view; the message is used as a local file path
     * for the new avatar, and an empty or null message keeps the current picture.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(HeadPicEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.getMessage())) {
            fm_avatar.setImageURI(Uri.fromFile(new File(messageEvent.getMessage())));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so the bus stops delivering avatar
        // events to this fragment once it is destroyed.
        EventUtil.unregister(this);
    }

    private void initViews() {
        role_code = userInfo.getStringInfo(ROLECODE);
        // Today's date, captured once; each dialog opens on it the first time, and since each
        // dialog is created only once and reused, it later reopens on its last picked date.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DATE);
        tv_select_start_time = (TextView) getView().findViewById(R.id.tv_select_start_time);
        tv_select_end_time = (TextView) getView().findViewById(R.id.tv_select_end_time);

        tv_select_start_time.setOnClickListener(v -> {
            if (dateStartPickerDialog == null) {
                dateStartPickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, so index 0 becomes 1, and no zero
                        // padding is added; when an end date exists and
                        // TimeUtil.compareTwoTime(newStart, endTime) returns false, a toast is
                        // shown and the label and range stay unchanged.
                        if (!TextUtils.isEmpty(endTime) && !TimeUtil.compareTwoTime(year + "-" + (month + 1) + "-" + dayOfMonth, endTime)) {
                            ToastUtils.showShortToast("开始时间不得大于结束时间");
                            return;
                        }
                        tv_select_start_time.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        // Read back from the label, so startTime and the displayed text are
                        // identical when the reload starts.
                        startTime = tv_select_start_time.getText().toString().trim();
                        initCountData(startTime, endTime);
                    }
                }, year, month, day);
            }
            dateStartPickerDialog.show();
        });

        tv_select_end_time.setOnClickListener(v -> {
            if (dateEndPickerDialog == null) {
                dateEndPickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Mirrors the start check with the same start-then-end argument order; it
                        // only applies once a start date exists.
                        if (!TextUtils.isEmpty(startTime) && !TimeUtil.compareTwoTime(startTime, year + "-" + (month + 1) + "-" + dayOfMonth)) {
                            ToastUtils.showShortToast("结束时间不得小于开始时间");
                            return;
                        }
                        tv_select_end_time.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        endTime = tv_select_end_time.getText().toString().trim();
                        // If no start date was ever set, this reload runs with a null startTime.
                        initCountData(startTime, endTime);
                    }
                }, year, month, day);
            }
            dateEndPickerDialog.show();
        });
        ((TextView) getView().findViewById(R.id.tv_identity)).setText(userInfo.getStringInfo(ROLENAME));
        fm_avatar = (CircleImageView2) getView().findViewById(R.id.fm_avatars);
        // Loads whatever value is stored under the photo key; a later HeadPicEvent replaces it
        // with a local file.
        Glide.with(this).load(userInfo.getStringInfo(PHOTO)).into(fm_avatar);

        ((TextView) getView().findViewById(R.id.tv_username)).setText(StringUtil.phoneHide(userInfo.getStringInfo(USER_NAME)));

        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this load as user-started, so the count request's success or error
                // callback hides the spinner.
                isRefresh = true;
                initCountData(startTime, endTime);
            }
        });

        // Inflated without a parent and handed to the chart adapter as its header, so rvStatistics
        // and its count rows scroll as the first item of rv_chart.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.station_statistics_header, null);
        RecyclerView rvStatistics = (RecyclerView) header.findViewById(R.id.rv_statistics);

        RecyclerView rv_chart = (RecyclerView) getView().findViewById(R.id.rv_chart);

        rv_chart.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationStaitisticsChartAdapter = new StationStaitisticsChartAdapter(mchartList);
        stationStaitisticsChartAdapter.addHeaderView(header);
        rv_chart.setAdapter(stationStaitisticsChartAdapter);

        statisticsAdapter = new StationStatisticsAdapter(mStatisticsList);
        // The role code is given to the adapter once here, while the time range is pushed again on
        // every initCountData call.
        statisticsAdapter.setRoleCode(role_code);
        rvStatistics.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStatistics.setAdapter(statisticsAdapter);


        getView().findViewById(R.id.iv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // Views and adapters must exist first, because httpTime's callback writes to the date
        // labels and calls initCountData, which uses both adapters.
        initData();
    }

    private void initData() {
        httpTime();
    }

    /**
     * 获取开始时间和结束时间
     */
    private void httpTime() {
        OkGo.<JECHealthResponse<BaseBean>>get(Urls.GetStationStatisticsTime)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        // The server sends date-time text; it is parsed with this pattern and
                        // reformatted with sdf, so the HH:mm:ss part is dropped and only
                        // yyyy-MM-dd is kept.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date startDate = null;
                        Date endDate = null;

                        // Both values are parsed before any field is assigned, so a parse failure
                        // on either leaves startTime and endTime untouched.
                        try {
                            startDate = formatter.parse(response.body().data.getStartTime());
                            endDate = formatter.parse(response.body().data.getEndTime());
                            startTime = sdf.format(startDate);
                            endTime = sdf.format(endDate);
                            tv_select_start_time.setText(startTime);
                            tv_select_end_time.setText(endTime);
                            initCountData(startTime, endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Uses the same range and region as the counts but no role code; the list is cleared and
     * refilled in place, then the adapter is notified.
     */
    private void initChartData(String startTime, String endTime) {
        OkGo.<JECHealthResponse<List<StationStatisticsChartBean>>>get(Urls.GetStatioStatisticChart)
                .params("operatorId", Urls.USER_ID)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("regionId", userInfo.getStringInfo(REGION_ID))
                .execute(new JsonCallback<JECHealthResponse<List<StationStatisticsChartBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<StationStatisticsChartBean>>> response) {
                        mchartList.clear();
                        mchartList.addAll(response.body().data);
                        stationStaitisticsChartAdapter.notifyDataSetChanged();
                    }

                    // Errors are ignored, so the previous chart rows stay on screen.
                    @Override
                    public void onError(Response<JECHealthResponse<List<StationStatisticsChartBean>>> response) {
                    }
                });
    }

    /**
     * 统计数据
     */
    final void initCountData(String startTime, String endTime) {
        // The range reaches the count adapter before either request is made.
        statisticsAdapter.setTime(startTime, endTime);
        // Both requests are asynchronous, and only the count callbacks end a pull-to-refresh, so
        // the spinner can stop before the chart has updated.
        initChartData(startTime, endTime);
        OkGo.<JECHealthResponse<List<StationStatisticsBean>>>get(Urls.GetStationStatisticsCount)
                .params("operatorId", Urls.USER_ID)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("roleCode", role_code)
                .params("regionId", userInfo.getStringInfo(REGION_ID))
                .execute(new JsonCallback<JECHealthResponse<List<StationStatisticsBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<StationStatisticsBean>>> response) {
                        // Only a swipe-started load stops the spinner; loads from date picks or
                        // from httpTime leave isRefresh false.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        mStatisticsList.clear();
                        mStatisticsList.addAll(response.body().data);
                        statisticsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<StationStatisticsBean>>> response) {
                        // On failure the spinner still stops, but the old count rows are kept.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                });
    }
}
