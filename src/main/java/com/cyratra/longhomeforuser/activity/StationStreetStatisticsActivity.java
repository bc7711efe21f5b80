/*
 * Shows statistics for one region over a date range: a three-column grid of summary items and a
 * paged list of stations that can be called, routed to in Baidu Map, or opened in a detail screen.
 * The query values come from the launching intent. The first request is sent from the location
 * callback, so the list is loaded with the device's coordinates whenever a fix arrives. Date
 * changes, pull-to-refresh and load-more all go through initStreetStatisticsData, which shares the
 * page, total, isRefresh and isErr fields with the response callbacks. The location client has to
 * be set up and its listener registered before permissions are checked, because granted
 * permissions start it at once.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.StationStreetDetailAdapter;
import com.cyratra.longhomeforuser.adapter.StationStreetKindAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.StationStreetStatisticsBean;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StationStreetStatisticsActivity extends BaseActivity implements BaseQuickAdapter
        .RequestLoadMoreListener {

    private SwipeRefreshLayout srl_refresh;
    /**
     * Intent extra names read in onCreate; a launcher must use the same strings.
     */
    private static final String KEY = "key";
    private static final String STARTTIME = "startTime";
    private static final String ENDTIME = "endTime";
    private static final String REGION_ID = "region_id";
    private static final String ID = "id";
    private String key;
    private String region_id;
    private String id;
    /**
     * Taken from the member part of each response and compared with page in onLoadMoreRequested,
     * so loading stops once page reaches this value.
     */
    private int total;
    /**
     * Set only by pull-to-refresh, so that the next first-page response or error knows to hide the
     * spinner.
     */
    private boolean isRefresh;
    /**
     * Set when a first-page request fails and cleared by any accepted success; while set,
     * load-more gives up without sending a request.
     */
    private boolean isErr;
    private StationStreetKindAdapter stationStreetKindAdapter;
    /**
     * Backing list of the grid adapter, emptied and refilled from every accepted response.
     */
    private List<StationStreetStatisticsBean.InfoBean> mDatas = new ArrayList<>();
    private StationStreetDetailAdapter stationStreetDetailAdapter;
    private View notDataView;
    private List<StationStreetStatisticsBean.MemberBeanX.MemberBean> mLists = new
            ArrayList<>();
    /**
     * One-based page of the list currently being requested or shown; reset to 1 whenever the query
     * changes.
     */
    int page = 1;
    private RecyclerView rv_statistics;
    private DatePickerDialog dateStartPickerDialog;
    private DatePickerDialog dateEndPickerDialog;
    private String city;
    private String addrStr;
    private MyLocationListener mMyLocationListener;
    private LocationClient mLocationClient;
    /**
     * Static coordinate strings sent with each request and used for navigation; they stay empty
     * until a fix arrives, after a criteria exception, and after onDestroy.
     */
    public static String lat = "";
    public static String lng = "";
    private static final int REQUEST_LOCATION_PERMISSIONS = 200;

    /**
     * Sets up a Baidu location request with address lookup, bd09ll coordinates, battery-saving
     * mode and a 1000 ms scan span; the listener stops the client after its first callback.
     */
    public void location() {
        LocationClientOption mOption = new LocationClientOption();
        mOption.setIsNeedAddress(true);
        mOption.setCoorType("bd09ll");
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setScanSpan(1000);
        mOption.setIsNeedAddress(true);
        mLocationClient.setLocOption(mOption);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client must exist and have its listener registered before checkLocationPermission(),
        // because that call may start it at once.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        //注册监听
        location();
        checkLocationPermission();
        // Any extra that is missing stays null, so the matching query parameter and date label are
        // left empty.
        key = getIntent().getStringExtra(KEY);
        startTime = getIntent().getStringExtra(STARTTIME);
        endTime = getIntent().getStringExtra(ENDTIME);
        region_id = getIntent().getStringExtra(REGION_ID);
        id = getIntent().getStringExtra(ID);
        setContentView(R.layout.activity_station_street_statistics);
        initView();
    }

    /**
     * Starts locating only if coarse location, fine location and phone state are all granted; if
     * any one is missing, all three are requested and the result arrives in
     * onRequestPermissionsResult.
     */
    public void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showShortToast("获取位置权限失败，请手动开启");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                    .permission.READ_PHONE_STATE}, REQUEST_LOCATION_PERMISSIONS);
        } else {
            mLocationClient.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSIONS:
                // Only the first result, coarse location, is checked before locating starts.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功，开始定位
                    mLocationClient.start();
                } else {
                    ToastUtils.showShortToast("获取位置权限失败，请手动开启");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时销毁定位
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        // The static coordinates are cleared so a later instance does not send this screen's old
        // position.
        lat = "";
        lng = "";
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            location.getCoorType();
            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int locType = location.getLocType();
            // Of these branches, only network exceptions and criteria exceptions have a visible
            // effect, which is a toast.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // GPS定位结果
                location.getSpeed();    // 单位：公里每小时
                location.getSatelliteNumber();    // 获取卫星数
                location.getAltitude();    // 获取海拔高度信息，单位米
                location.getDirection();    // 获取方向信息，单位度
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                // 运营商信息
                location.getOperators();
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                // 离线定位结果
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                // 服务器错误
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastUtils.showShortToast("无网络");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastUtil.showShort(getApplicationContext(), "定位权限未开启");
            }
            // A criteria exception sends empty coordinates; any other result sends the numbers as
            // text, so a latitude of 30.5 becomes "30.5".
            if (locType == BDLocation.TypeCriteriaException) {
                lat = "";
                lng = "";
            } else {
                lat = location.getLatitude() + "";
                lng = location.getLongitude() + "";
            }
            addrStr = location.getAddrStr();
            city = location.getCity();
            // Reloads whatever page is current, which is page 1 on the first fix.
            initStreetStatisticsData();
            // Stopping here turns the 1000 ms scan span into a single fix, so later scans do not
            // keep reloading the list.
            mLocationClient.stop();
        }
    }

    private void initView() {
        // Today's date is the initial selection of both pickers. Each dialog is built once and
        // reused, so it keeps that starting date.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        final TextView tv_select_start_time = findViewById(R.id.tv_select_start_time);
        tv_select_start_time.setText(startTime);
        final TextView tv_select_end_time = findViewById(R.id.tv_select_end_time);
        tv_select_end_time.setText(endTime);
        tv_select_start_time.setOnClickListener(v -> {
            if (dateStartPickerDialog == null) {
                dateStartPickerDialog = new DatePickerDialog(StationStreetStatisticsActivity
                        .this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int
                            dayOfMonth) {
                        // The new start is checked against the current end only when an end
                        // exists. If compareTwoTime returns false, the choice is rejected and the
                        // label, field and list stay unchanged.
                        if (!TextUtils.isEmpty(endTime)) {
                            if (!TimeUtil.compareTwoTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth,
                                    endTime)) {
                                ToastUtils.showShortToast("开始时间不得大于结束时间");
                                return;
                            }
                        }
                        // DatePicker months are zero-based, hence the +1 (monthOfYear 0 becomes
                        // 1). The text has no zero padding, so single-digit months and days keep
                        // one digit.
                        tv_select_start_time.setText(year + "-" + (monthOfYear + 1) + "-" +
                                (dayOfMonth));
                        startTime = tv_select_start_time.getText().toString().trim();
                        //重新请求
                        page = 1;
                        initStreetStatisticsData();
                    }
                }, mYear, mMonth, mDay);
            }
            dateStartPickerDialog.show();
        });
        tv_select_end_time.setOnClickListener(v -> {
            if (dateEndPickerDialog == null) {
                dateEndPickerDialog = new DatePickerDialog(StationStreetStatisticsActivity
                        .this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int
                            dayOfMonth) {
                        // Mirror of the start check: the current start must compare as not later
                        // than the new end, otherwise nothing changes.
                        if (!TextUtils.isEmpty(startTime)) {
                            if (!TimeUtil.compareTwoTime(startTime,
                                    year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)) {
                                ToastUtils.showShortToast("结束时间不得小于开始时间");
                                return;
                            }
                        }
                        tv_select_end_time.setText(year + "-" + (monthOfYear + 1) + "-" +
                                (dayOfMonth));
                        endTime = tv_select_end_time.getText().toString().trim();
                        //重新请求
                        page = 1;
                        initStreetStatisticsData();
                    }
                }, mYear, mMonth, mDay);
            }
            dateEndPickerDialog.show();
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color
                .BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh lets the response or error callback hide the spinner; page 1 makes the
                // request clear and replace the list.
                isRefresh = true;
                page = 1;
                initStreetStatisticsData();
                //重新设置数据
                //重新请求接口
            }
        });
        RecyclerView rv_kind = findViewById(R.id.rv_kind);
        // Every span size is 1, so each grid item takes one of three equal columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_kind.setLayoutManager(gridLayoutManager);
        stationStreetKindAdapter = new StationStreetKindAdapter(mDatas);
        rv_kind.setAdapter(stationStreetKindAdapter);
        rv_statistics = findViewById(R.id.rv_statistics);
        // Inflated against the list's parent for layout params but not attached; it is installed
        // as the empty view after an empty result or a failure.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup)
                rv_statistics.getParent(), false);
        rv_statistics.setLayoutManager(new LinearLayoutManager(this));
        stationStreetDetailAdapter = new StationStreetDetailAdapter(mLists);
        // The adapter calls onLoadMoreRequested when rv_statistics scrolls near the end of the
        // data.
        stationStreetDetailAdapter.setOnLoadMoreListener(StationStreetStatisticsActivity.this,
                rv_statistics);
        stationStreetDetailAdapter.setNotDoAnimationCount(8);//disable some entries' animation
        // Load-more fires while 8 items are still left below the visible ones.
        stationStreetDetailAdapter.setPreLoadNumber(8);
        stationStreetDetailAdapter.setOnItemChildClickListener(new
                                                                       BaseQuickAdapter
                                                                               .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens when the station has no phone number. If CALL_PHONE is missing,
                // only the permission is requested; request code 1 is not handled in
                // onRequestPermissionsResult, so the user has to tap again to call.
                if (view.getId() == R.id.iv_call) {
                    if (!TextUtils.isEmpty(stationStreetDetailAdapter.getData()
                            .get(position).getTel())) {
                        if (ActivityCompat.checkSelfPermission(StationStreetStatisticsActivity.this,
                                android.Manifest.permission.CALL_PHONE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(StationStreetStatisticsActivity.this,
                                    new String[]{android.Manifest.permission
                                            .CALL_PHONE}, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" +
                                    stationStreetDetailAdapter.getData()
                                            .get(position).getTel()));
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.tv_distance) {
                    //跳转百度地图
                    if (isInstalled()) {
                        Intent intent = new Intent();
                        // Builds a driving-route URI from the current address and static
                        // coordinates to the station's address and coordinates. Both names are
                        // URL-encoded because they may contain separators such as & or |.
                        intent.setData(Uri.parse("baidumap://map/direction?region=" +
                                StationStreetStatisticsActivity.this.city + "&origin=name:" +
                                Uri.encode(addrStr) + "|latlng:" + StationStreetStatisticsActivity.lat + "," +
                                StationStreetStatisticsActivity.lng
                                + "&destination=name:" + Uri.encode(stationStreetDetailAdapter.getData().get
                                (position).getAddress()) + "|latlng:" + stationStreetDetailAdapter
                                .getData().get(position).getLat()
                                + "," + stationStreetDetailAdapter.getData().get(position).getLng() +
                                "&coord_type=bd09ll&mode=driving&src=com.xxj.longhomeforuser"));
                        //开始导航
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), "请先安装百度地图");
                    }
                } else if (view.getId() == R.id.ll_item) {
                    //跳转到站点介绍
                    startActivity(new Intent(StationStreetStatisticsActivity.this,
                            StationIntroActivity.class).putExtra("data",
                            (Serializable) stationStreetDetailAdapter.getItem(position))
                            .putExtra("addr", addrStr).putExtra("city", city)
                            .putExtra("lat", StationStreetStatisticsActivity.lat)
                            .putExtra("lng", StationStreetStatisticsActivity.lng));
                }
            }
        });
        rv_statistics.setAdapter(stationStreetDetailAdapter);
    }

    /**
     * 检查手机是否安装了百度地图
     *
     * @return 安装了百度地图返回true, 否则返回false
     */
    private boolean isInstalled() {
        PackageManager pckManager = this.getPackageManager();

        // Looks for the Baidu Map package among the installed applications and stops at the first
        // match.
        List<ApplicationInfo> packageInfo = pckManager.getInstalledApplications(0);
        boolean isInstalled_baidu = false;
        for (ApplicationInfo applicationInfo : packageInfo) {
            if ("com.baidu.BaiduMap".equals(applicationInfo.packageName)) {//百度地图
                isInstalled_baidu = true;
                break;
            }
        }
        return isInstalled_baidu;
    }

    /**
     * Date range sent as query parameters; set from the intent and then replaced by the pickers.
     */
    String startTime;
    String endTime;

    /**
     * Sends one request for the current page with every query field. Page 1 replaces the list and
     * later pages are appended; the callbacks decide which from the page value captured at call
     * time.
     */
    final void initStreetStatisticsData() {
        // Clearing at once means rows from the previous query disappear while the new one loads.
        if (page == 1) {
            //这个是刷新
            stationStreetDetailAdapter.getData().clear();
            stationStreetDetailAdapter.notifyDataSetChanged();
        }
        // The loading view is visible only while the adapter has no data, so it shows for a first
        // page but not under an appended page.
        stationStreetDetailAdapter.setEmptyView(R.layout.loading_view, (ViewGroup)
                rv_statistics.getParent());
        // Captured so the callbacks can tell a stale response. Example: a page 3 request is in
        // flight when the user refreshes and page becomes 1; the page 3 reply has requestPage 3,
        // which is not 1, so it is ignored.
        final int requestPage = page;
        OkGo.<JECHealthResponse<StationStreetStatisticsBean>>get
                (Urls.GetStatioStatisticsStreetDetail)
                .params("operatorId", Urls.USER_ID)
                .params("key", key)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("regionId", region_id)
                .params("lng", lng)
                .params("lat", lat)
                .params("subitemId", id)
                .params("page", page)
                .execute(new JsonCallback<JECHealthResponse<StationStreetStatisticsBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationStreetStatisticsBean>>
                                                  response) {
                        // A page asked for before a refresh or a new date is dropped.
                        if (requestPage != page) {
                            return;
                        }
                        // Any accepted success re-enables load-more after an earlier first-page
                        // failure.
                        isErr = false;
                        ((TextView) findViewById(R.id.register_tv_title)).setText(response.body()
                                .data.getTitle());
                        total = response.body().data.getMember().getTotal();
                        // The grid is replaced from every accepted response, later pages included,
                        // so it always shows the last reply.
                        mDatas.clear();
                        mDatas.addAll(response.body().data.getInfo());
                        stationStreetKindAdapter.notifyDataSetChanged();
                        if (requestPage == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns before the
                            // final notify.
                            if (response.body().data.getMember().getMember().size() == 0) {
                                stationStreetDetailAdapter.getData().clear();
                                stationStreetDetailAdapter.notifyDataSetChanged();
                                stationStreetDetailAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // setNewData replaces the list, so a refresh never keeps rows from the
                            // earlier query.
                            stationStreetDetailAdapter.setNewData(response.body().data
                                    .getMember().getMember());
                        } else {
                            // Appends to the rows already shown; loadMoreComplete resets the
                            // footer so scrolling can request the next page.
                            stationStreetDetailAdapter.addData(response.body().data
                                    .getMember().getMember());
                            stationStreetDetailAdapter.loadMoreComplete();
                        }
                        stationStreetDetailAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationStreetStatisticsBean>>
                                                response) {
                        // The spinner is hidden on failure too, or it would keep turning after a
                        // failed refresh.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page steps back so the retry footer asks for it again.
                        // After a failed first page the next request starts again from page 1 and
                        // isErr makes the next load-more fail without requesting anything.
                        if (requestPage > 1) {
                            // If page has moved on since this request, the failure is stale and
                            // page is left alone.
                            if (requestPage == page) {
                                page--;
                                stationStreetDetailAdapter.loadMoreFail();
                            }
                            return;
                        }
                        page = 1;
                        isErr = true;
                        // The list was cleared before the request, so the no-data view is shown in
                        // its place.
                        stationStreetDetailAdapter.setEmptyView(notDataView);
                        stationStreetDetailAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Stays in this branch until a successful response clears isErr: page is reset, the footer
        // shows failure, and the no-data view is set without a request.
        if (isErr) {
            page = 1;
            stationStreetDetailAdapter.loadMoreFail();
            stationStreetDetailAdapter.setEmptyView(notDataView);
            return;
        }
        // With total 3, load-more on page 3 ends paging and shows the end footer; false keeps that
        // footer visible instead of removing it.
        if (page >= total) {
            stationStreetDetailAdapter.loadMoreEnd(false);
        } else {
            // page is raised before the request. onError sets it back if the request fails.
            page += 1;
            initStreetStatisticsData();
        }
    }
}
