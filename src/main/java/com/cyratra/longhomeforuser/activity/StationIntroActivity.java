/*
 * Shows one station's details from a StationStreetStatisticsBean member passed in the intent under
 * "data": name, distance, head count and photo. It also offers a Baidu Map driving route from the
 * origin passed in the intent, a call button, and a three-column grid of function tiles loaded
 * from the server. Before building the screen it stores the station's ins_id in UserInfo and
 * clears the global edit flags, so the screens opened from the tiles work on this station in
 * read-only mode. A tile click switches on the tile's key; a non-empty tips string is shown as a
 * toast instead of opening the screen.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.StationIntroAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.InsFunctionBean;
import com.cyratra.longhomeforuser.model.StationStreetStatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class StationIntroActivity extends BaseActivity {
    /**
     * Read from the "data" extra and used without a null check in onCreate and initView, so
     * callers must always pass it.
     */
    private StationStreetStatisticsBean.MemberBeanX.MemberBean memberBean;
    private StationIntroAdapter stationIntroAdapter;
    private List<InsFunctionBean> mDatas = new ArrayList<>();
    private RecyclerView rv_content;
    /**
     * Origin name and coordinates for the route URI; city fills its region parameter.
     */
    private String addr;
    private String city;
    private String lat;
    private String lng;
    private String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_intro);
        memberBean = (StationStreetStatisticsBean.MemberBeanX.MemberBean) getIntent().getSerializableExtra("data");
        addr = getIntent().getStringExtra("addr");
        city = getIntent().getStringExtra("city");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        phone = getIntent().getStringExtra("phone");
        // Writes this station's id as "ins_id", which StaffRecordsActivity then sends with its
        // requests.
        new UserInfo(StationIntroActivity.this).setUserInfo("ins_id",memberBean.getIns_id());
        // Global static flags read by other screens; StaffRecordsActivity hides its add button
        // when CanEdit is false.
        Urls.CanEdit = false;
        Urls.isCanEdit = false;
        initView();
        initData();
    }

    private void initData() {
        // The request carries no station parameter; the reply replaces the tile list.
        OkGo.<JECHealthResponse<List<InsFunctionBean>>>get(Urls.GetInsHomeForSupervise)
                .execute(new JsonCallback<JECHealthResponse<List<InsFunctionBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<InsFunctionBean>>> response) {
                        // Clears and refills the list shared with the grid adapter, then notifies
                        // it, so repeated replies do not duplicate tiles.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        stationIntroAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<InsFunctionBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView register_tv_title = findViewById(R.id.register_tv_title);
        register_tv_title.setText(memberBean.getName());
        ((TextView) findViewById(R.id.tv_name)).setText(memberBean.getName());
        ((TextView) findViewById(R.id.tv_distance)).setText(memberBean.getDistance());
        ((TextView) findViewById(R.id.tv_count)).setText(memberBean.getCount() + "人");
        ImageView iv_station_header_pic = findViewById(R.id.iv_station_header_pic);
        // The photo is only loaded when its URL is non-empty; otherwise the image from the layout
        // stays.
        if (!TextUtils.isEmpty(memberBean.getPhoto())) {
            Glide.with(this).load(memberBean.getPhoto()).into(iv_station_header_pic);
        }
        findViewById(R.id.tv_distance).setOnClickListener(v -> {
            // The route URI is only launched after isInstalled finds the Baidu Map package;
            // otherwise a toast is shown.
            if (isInstalled()) {
                Intent intent = new Intent();
                // The origin is the encoded addr with lat,lng from the intent, the destination is
                // the station's encoded address and coordinates, and coord_type bd09ll states
                // which coordinate system those numbers are in.
                intent.setData(Uri.parse("baidumap://map/direction?region=" + city + "&origin=name:" + Uri.encode(addr) + "|latlng:" + lat + "," + lng + "&destination=name:" + Uri.encode(memberBean.getAddress())  + "|latlng:" + memberBean.getLat() + "," + memberBean.getLng() + "&coord_type=bd09ll&mode=driving&src=com.xxj.longhomeforuser"));
                startActivity(intent);
            } else {
                ToastUtil.showShort(getApplicationContext(), "请先安装百度地图");
            }
        });
        findViewById(R.id.iv_call).setOnClickListener(v -> {
            // Nothing happens when the station has no phone number.
            if (!TextUtils.isEmpty(memberBean.getTel())) {
                int permission = ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE);

                // Without CALL_PHONE this tap only requests the permission, with request code 1;
                // the ACTION_CALL branch runs on a tap after the permission is granted.
                if (permission != PackageManager.PERMISSION_GRANTED) {
//                打开应急电话权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + memberBean.getTel());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        rv_content = findViewById(R.id.rv_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(gridLayoutManager);
        stationIntroAdapter = new StationIntroAdapter(mDatas);
        rv_content.setAdapter(stationIntroAdapter);
        stationIntroAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Keys are compared as strings; keys with an empty case, or no case at all, do nothing
            // on click.
            switch (mDatas.get(position).getKey()) {
                case "101"://站点档案
                    break;
                case "102"://活动策划
                    // A non-empty tips string blocks the tile and is shown instead; the same check
                    // guards every tile here that opens a screen.
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, ActivityPlanningActivity.class).putExtra("title", "活动策划"));

                    }
                    break;
                case "103"://志愿者栏目
                    break;
                case "104"://个人便民
                    break;
                case "105"://到家服务
                    break;
                case "106"://老人档案
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, StationOldActivity.class));

                    }
                    break;
                case "107"://工作人员档案
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, StaffRecordsActivity.class));

                    }
                    break;
                case "108"://运营费用
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, OperatingExpensesActivity.class));

                    }
                    break;
                case "109"://培训
                    break;
                case "110"://服务统计
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, ServiceStatisticsActivity.class));

                    }
                    break;
                case "111"://评比
                    break;
                case "112"://数据上报
                    if (!TextUtils.isEmpty(mDatas.get(position).getTips())) {
                        ToastUtils.showShortToast(mDatas.get(position).getTips());
                    } else {
                    startActivity(new Intent(StationIntroActivity.this, ReportParameterActivity.class));

                    }
                    break;
            }
        });

    }

    /**
     * Walks the list of installed applications and returns true as soon as one has the package
     * name com.baidu.BaiduMap.
     */
    private boolean isInstalled() {
        //通过程序的包名获得应用包的相关信息
        PackageManager packageManager = getPackageManager();
        //获取所有安装app的相关信息
        List<ApplicationInfo> installedPackages = packageManager.getInstalledApplications(0);
        boolean installed = false;
        for (ApplicationInfo app : installedPackages) {
            //判断包名是否符合
            if ("com.baidu.BaiduMap".equals(app.packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }

}
