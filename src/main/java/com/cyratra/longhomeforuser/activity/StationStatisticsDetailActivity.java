/*
 * Shows a station's statistics detail: it takes a key, a date range and a subitem id from the
 * launching intent, and loads the figures from the server. A reload happens on every resume, on
 * pull-to-refresh and after each accepted date pick. The response fills a three-column grid of
 * info items and a street ranking list. The date pickers keep startTime and endTime consistent
 * before refetching, and the isRefresh flag lets a pull-to-refresh stop its spinner when the
 * request ends either way. Tapping a ranking row opens the street-level statistics screen with the
 * current range and that row's region id.
 */
package com.cyratra.longhomeforuser.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.StationKindAdapter;
import com.cyratra.longhomeforuser.adapter.StationStreetAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.StationDefiniteStatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StationStatisticsDetailActivity extends BaseActivity {


    private SwipeRefreshLayout srl_refresh;
    private StationKindAdapter kindAdapter;
    private UserInfo userInfo;
    /**
     * Backs kindAdapter. It is cleared and refilled in place so the adapter keeps working on the
     * same list object.
     */
    private List<StationDefiniteStatisticsBean.InfoBean> mDatas = new ArrayList<>();
    /**
     * Backs streetKindAdapter in the same way.
     */
    private List<StationDefiniteStatisticsBean.StreetRankBean.MemberBean> mLists = new ArrayList<>();
    private StationStreetAdapter streetKindAdapter;
    /**
     * Ranking header whose two labels show the column titles from the response. It is inflated
     * once and reused for every response.
     */
    private View headView2;
    private TextView tv_rank_type;
    private TextView tv_rank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_statistics_activity);
        userInfo = new UserInfo(this);
        // The intent extras must be read before initView, because initView puts startTime and
        // endTime straight into the date labels.
        key = getIntent().getStringExtra("key");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        id = getIntent().getStringExtra("id");
        initView();
    }

    /**
     * KEY, STARTTIME and ENDTIME are the query parameter names sent by httpStatistics. REGION_ID
     * is the key used to read the stored region from UserInfo.
     */
    private static final String KEY = "key";
    private static final String STARTTIME = "startTime";

    private static final String ENDTIME = "endTime";

    private static final String ROLECODE = "role_code";

    private static final String ID = "id";
    private static final String REGION_ID = "region_id";
    private String key, id;
    private DatePickerDialog dateStartPickerDialog;
    private DatePickerDialog dateEndPickerDialog;
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        TextView tv_select_start_time = findViewById(R.id.tv_select_start_time);
        tv_select_start_time.setText(startTime);
        final  TextView tv_select_end_time =  findViewById(R.id.tv_select_end_time);
        tv_select_end_time.setText(endTime);

        tv_select_start_time.setOnClickListener(v -> {
            // Each picker is built on its first click with today's date as its starting value,
            // then kept and reused on later clicks.
            if (dateStartPickerDialog == null) {
                dateStartPickerDialog = new DatePickerDialog(StationStatisticsDetailActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1, so month index 2 is sent as
                        // "3". If endTime is set and TimeUtil.compareTwoTime returns false for the
                        // new start and endTime, the pick is rejected with a toast and nothing
                        // changes.
                        if(!TextUtils.isEmpty(endTime) && !TimeUtil.compareTwoTime(year +"-"+ (monthOfYear + 1) +"-"+ dayOfMonth, endTime)){
                            ToastUtils.showShortToast("开始时间不得大于结束时间");
                            return;
                        }
                        tv_select_start_time.setText(year +"-"+ (monthOfYear + 1) +"-"+ dayOfMonth);
                        // The field is read back from the label, so it holds exactly the shown
                        // text. The refetch then uses the new start.
                        StationStatisticsDetailActivity.this.startTime =  tv_select_start_time.getText().toString().trim();
                        httpStatistics();
                    }
                }, year, month, day);
            }

            dateStartPickerDialog.show();
        });

        tv_select_end_time.setOnClickListener(v -> {
            if (dateEndPickerDialog == null) {
                dateEndPickerDialog = new DatePickerDialog(StationStatisticsDetailActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Mirrors the start picker: the check runs only when startTime is set,
                        // comparing the current start against the newly picked end.
                        if(!TextUtils.isEmpty(startTime) && !TimeUtil.compareTwoTime(startTime, year +"-"+ (monthOfYear + 1) +"-"+ dayOfMonth)){
                            ToastUtils.showShortToast("结束时间不得小于开始时间");
                            return;
                        }
                        tv_select_end_time.setText(year +"-"+ (monthOfYear + 1) +"-"+ dayOfMonth);
                        StationStatisticsDetailActivity.this.endTime =tv_select_end_time.getText().toString().trim();
                        httpStatistics();
                    }
                }, year, month, day);
            }

            dateEndPickerDialog.show();
        });

        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });

        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a swipe sets this flag. The response handlers clear it and stop the
                // spinner, while loads from onResume leave the spinner alone.
                isRefresh = true;
                initData();
            }
        });
        RecyclerView rv_kind = findViewById(R.id.rv_kind);



        // Inflated without a parent because the street adapter attaches it later as a header.
        headView2 = LayoutInflater.from(this).inflate(R.layout.statistics_rank, null);
        tv_rank_type = headView2.findViewById(R.id.tv_rank_type);
        tv_rank = headView2.findViewById(R.id.tv_rank);

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Every position spans one of the three columns, so each row holds three info items.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_kind.setLayoutManager(manager);
        kindAdapter = new StationKindAdapter(mDatas);
        rv_kind.setAdapter(kindAdapter);

        RecyclerView rv_statistics = findViewById(R.id.rv_statistics);
        rv_statistics.setLayoutManager(new LinearLayoutManager(this));
        streetKindAdapter = new StationStreetAdapter(mLists);
        // The child-click position indexes the adapter's data to find the tapped row's region id.
        // The current startTime and endTime are passed on, reflecting any dates picked here.
        streetKindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(StationStatisticsDetailActivity.this, StationStreetStatisticsActivity.class)
                        .putExtra("key", key)
                        .putExtra("startTime", startTime)
                        .putExtra("endTime", endTime)
                        .putExtra("region_id", streetKindAdapter.getData().get(position).getRegion_id())
                        .putExtra("id", id));
            }
        });
        rv_statistics.setAdapter(streetKindAdapter);
    }

    private boolean isRefresh;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and again whenever the user returns to this
        // screen, for example from the street statistics screen.
        initData();
    }

    private void initData() {
        httpStatistics();
    }





    /**
     * Sends the current field values, so a pick or refresh always queries the latest range. The
     * region comes from stored user info rather than from the intent, and the subitem id from the
     * intent's "id" extra.
     */
    final void httpStatistics() {
        OkGo.<JECHealthResponse<StationDefiniteStatisticsBean>>get(Urls.GetStatioStatisticsDetail)
                .params("operatorId", Urls.USER_ID)
                .params(KEY, key)
                .params(STARTTIME, startTime)
                .params(ENDTIME, endTime)
                .params("regionId", userInfo.getStringInfo(REGION_ID))
                .params("subitemId", id)
                .execute(new JsonCallback<JECHealthResponse<StationDefiniteStatisticsBean>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationDefiniteStatisticsBean>> response) {
                        handleSuccessResponse(response);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationDefiniteStatisticsBean>> response) {
                        handlerErrorResponse(response);
                    }
                });
    }

    /**
     * A failed request only ends a pending refresh. The grid and ranking keep whatever they showed
     * before.
     */
    private void handlerErrorResponse(Response<JECHealthResponse<StationDefiniteStatisticsBean>> response) {
        if (isRefresh) {
            isRefresh = false;
            srl_refresh.setRefreshing(false);
        }
    }

    /**
     * Fills the title, the two ranking column titles (head entries 0 and 1), the info grid and the
     * ranking list from one response.
     */
    private void handleSuccessResponse(Response<JECHealthResponse<StationDefiniteStatisticsBean>> response) {
        if (isRefresh) {
            isRefresh = false;
            srl_refresh.setRefreshing(false);
        }
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText(response.body().data.getTitle());
        tv_rank_type.setText(response.body().data.getStreet_rank().getHead().get(0));
        tv_rank.setText(response.body().data.getStreet_rank().getHead().get(1));
        mDatas.clear();
        mDatas.addAll(response.body().data.getInfo());
        kindAdapter.notifyDataSetChanged();

        // An empty or null member list leaves the ranking empty but still notifies the adapter, so
        // any old rows disappear.
        List<StationDefiniteStatisticsBean.StreetRankBean.MemberBean> member = response.body().data.getStreet_rank().getMember();
        mLists.clear();
        if(member != null && member.size() > 0) {
            // The header-count check keeps the header from being added twice across reloads. Once
            // added, it stays even if a later response has no members.
            if(streetKindAdapter.getHeaderLayoutCount() == 0) streetKindAdapter.addHeaderView(headView2);
            mLists.addAll(member);
        }
        streetKindAdapter.notifyDataSetChanged();
    }

    /**
     * Package-private fields set from the intent and the date pickers. They are read by
     * httpStatistics and by the ranking row click.
     */
    String startTime;
    String endTime;
}
