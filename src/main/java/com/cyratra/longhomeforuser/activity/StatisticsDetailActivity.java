/*
 * Shows detail statistics for the category passed in the "kind" intent extra: a three-column grid
 * of summary items, topped by a period selector, and below it a list of items ranked by a computed
 * total. initData chooses a Business or Street endpoint from the stored role code and the kind,
 * and sets the rank header labels to match. httpStatistics then fetches the data with the current
 * period type. The success handler refills the grid, sums a total for each ranked item, sorts the
 * items in descending order and refreshes the list. initData runs on every onResume, on every
 * period change and on swipe refresh, and all of these share the fields type, mDatas, mLists and
 * isRefresh.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.KindAdapter;
import com.cyratra.longhomeforuser.adapter.StreetKindAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StatisticsDetailActivity extends BaseActivity {
    private SwipeRefreshLayout srl_refresh;
    private KindAdapter kindAdapter;
    private StreetKindAdapter streetKindAdapter;
    /**
     * Backs kindAdapter; the same list instance is handed to the adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DefiniteStatisticsBean.StatisticsTypeBean> mDatas = new ArrayList<>();
    /**
     * Backs streetKindAdapter and holds the ranked items after sorting.
     */
    private List<DefiniteStatisticsBean.DefiniteStatisticsItemBean> mLists = new ArrayList<>();
    private TextView tv_rank;
    private TextView tv_rank_type;
    /**
     * Sent as the "date" request parameter; initView changes it to "2" for the two kinds that hide
     * the day option.
     */
    private String type = "1";// 1日，2周，3月，4年
    private String kind;
    private View headView2;
    private static final String ROLECODE = "role_code";
    private static final String KIND = "kind";
    private UserInfo userInfo;
    /**
     * Set only by the swipe listener; whichever response handler runs next stops the spinner and
     * clears it.
     */
    private boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statistics_activity);
        userInfo = new UserInfo(this);
        kind = getIntent().getStringExtra(KIND);
        // initView must run here, because onResume calls initData, which writes to tv_rank and
        // tv_rank_type, and those views are created in initView.
        initView();

    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.register_tv_title);
        titleTv.setText(kind);
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                initData();
            }
        });
        RecyclerView rv_kind = findViewById(R.id.rv_kind);
        // The header is attached to kindAdapter, so the period selector scrolls together with the
        // grid.
        final View headerView = LayoutInflater.from(this).inflate(R.layout.statistics_header, null);
        // This rank header is attached to the ranked list only once a response has non-empty
        // results.
        headView2 = LayoutInflater.from(this).inflate(R.layout.statistics_rank, null);
        tv_rank_type = headView2.findViewById(R.id.tv_rank_type);
        tv_rank = headView2.findViewById(R.id.tv_rank);
        RadioGroup rg_date = headerView.findViewById(R.id.rg_date);
        RadioButton rb_day = headerView.findViewById(R.id.rb_day);
        // For the device-count and bed-count kinds, the day option is hidden and week ("2") is
        // preselected. check() runs before the listener is registered, so it starts no request;
        // the first load comes from onResume.
        if ("智能设备统计".equals(kind) || "养老机构床位统计".equals(kind)) {
            rb_day.setVisibility(View.GONE);
            rg_date.check(R.id.rb_week);
            type = "2";
        } else {
            rg_date.check(R.id.rb_day);
            type = "1";
        }
        // Each selection stores its period code and reloads. isRefresh is left untouched, so these
        // responses do not touch the refresh spinner.
        rg_date.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        type = "1";
                        initData();
                        break;
                    case R.id.rb_week:
                        type = "2";
                        initData();
                        break;
                    case R.id.rb_month:
                        type = "3";
                        initData();
                        break;
                    case R.id.rb_year:
                        type = "4";
                        initData();
                        break;

                }
            }
        });
        //GridLayoutManager布局管理类
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_kind.setLayoutManager(layoutManager);
        kindAdapter = new KindAdapter(mDatas);
        kindAdapter.addHeaderView(headerView);
        rv_kind.setAdapter(kindAdapter);
        RecyclerView rv_statistics = findViewById(R.id.rv_statistics);
        rv_statistics.setLayoutManager(new LinearLayoutManager(this));
        streetKindAdapter = new StreetKindAdapter(mLists);
        // A child click opens the chart screen and passes the tapped ranked item as the "data"
        // extra.
        streetKindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DefiniteStatisticsBean.DefiniteStatisticsItemBean item = (DefiniteStatisticsBean.DefiniteStatisticsItemBean) adapter.getItem(position);
                startActivity(new Intent(StatisticsDetailActivity.this, LineChartStatisticsActivity.class).putExtra("data", item));
            }
        });
        rv_statistics.setAdapter(streetKindAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including a return from the chart screen, and uses whatever
        // period is selected at that moment.
        initData();
    }

    private void initData() {
        // Role code "9" selects the Business endpoints and the street-name column label; any other
        // value selects the Street endpoints. A kind that matches no case sends no request, so the
        // screen keeps its previous data.
        if ("9".equals(userInfo.getStringInfo(ROLECODE))) {
            tv_rank_type.setText("街道名称");
            switch (kind) {
                case "老人入院统计":
                    tv_rank.setText("总新增数量");
                    httpStatistics(Urls.GetBusinessOldEntryStatistics);
                    break;
                case "老人返院统计":
                    tv_rank.setText("总返院数量");
                    httpStatistics(Urls.GetBusinessOldReturnStatistics);
                    break;
                case "老人外出统计":
                    tv_rank.setText("总外出数量");
                    httpStatistics(Urls.GetBusinessOldGoOutStatistics);
                    break;
                case "亲属请假统计":
                    tv_rank.setText("总请假数量");
                    httpStatistics(Urls.GetBusinessRelationsLeaveStatistics);
                    break;
                case "智能设备统计":
                    tv_rank.setText("总设备数量");
                    httpStatistics(Urls.GetBusinessIntelligentDeviceStatistics);
                    break;
                case "临时访客统计":
                    tv_rank.setText("总访客数量");
                    httpStatistics(Urls.GetBusinessTemporartVisitStatistics);
                    break;
                case "亲情探望统计":
                    tv_rank.setText("总探望数量");
                    httpStatistics(Urls.GetBusinessRelativesVisitStatistics);
                    break;
                case "老人健康数据统计":
                    tv_rank.setText("总报警数量");
                    httpStatistics(Urls.GetBusinessOldHealthStatistics);
                    break;
                case "养老机构床位统计":
                    tv_rank.setText("总床位数量");
                    httpStatistics(Urls.GetBusinessInstitutionsBedsStatistics);
                    break;

            }
        } else {
            tv_rank_type.setText("养老机构排名");
            switch (kind) {
                case "老人入院统计":
                    tv_rank.setText("总新增数量");
                    httpStatistics(Urls.GetStreetOldEntryStatistics);
                    break;
                case "老人返院统计":
                    tv_rank.setText("总返院数量");
                    httpStatistics(Urls.GetStreetOldReturnStatistics);
                    break;
                case "老人外出统计":
                    tv_rank.setText("总外出数量");
                    httpStatistics(Urls.GetStreetOldGoOutStatistics);
                    break;
                case "亲属请假统计":
                    tv_rank.setText("总请假数量");
                    httpStatistics(Urls.GetStreetRelationsLeaveStatistics);
                    break;
                case "智能设备统计":
                    tv_rank.setText("总设备数量");
                    httpStatistics(Urls.GetStreetIntelligentDeviceStatistics);
                    break;
                case "临时访客统计":
                    tv_rank.setText("总访客数量");
                    httpStatistics(Urls.GetStreetTemporartVisitStatistics);
                    break;
                case "亲情探望统计":
                    tv_rank.setText("总探望数量");
                    httpStatistics(Urls.GetStreetRelativesVisitStatistics);
                    break;
                case "老人健康数据统计":
                    tv_rank.setText("总报警数量");
                    httpStatistics(Urls.GetStreetOldHealthStatistics);
                    break;
                case "养老机构床位统计":
                    tv_rank.setText("总床位数量");
                    httpStatistics(Urls.GetStreetInstitutionsBedsStatistics);
                    break;

            }
        }
    }

    private void httpStatistics(String url) {
        // userId comes from Urls.USER_ID, not from userInfo; date carries the period code held in
        // type.
        OkGo.<JECHealthResponse<DefiniteStatisticsBean>>get(url)
                .params("userId", Urls.USER_ID)
                .params("date", type)
                .execute(new JsonCallback<JECHealthResponse<DefiniteStatisticsBean>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<DefiniteStatisticsBean>> response) {
                        handleSuccessResponse(response);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DefiniteStatisticsBean>> response) {
                        handlerErrorResponse(response);
                    }
                });
    }

    /**
     * A failure leaves both lists as they were and only ends a spinner that the user started by
     * swiping.
     */
    private void handlerErrorResponse(Response<JECHealthResponse<DefiniteStatisticsBean>> response) {
        if (isRefresh) {
            isRefresh = false;
            srl_refresh.setRefreshing(false);
        }
    }

    private void handleSuccessResponse(Response<JECHealthResponse<DefiniteStatisticsBean>> response) {
        if (isRefresh) {
            isRefresh = false;
            srl_refresh.setRefreshing(false);
        }
        // The grid is replaced in full each time, so items from an earlier period do not linger.
        mDatas.clear();
        mDatas.addAll(response.body().data.getInfo());
        kindAdapter.notifyDataSetChanged();
        // Each ranked item holds groups in getMember(), and each group holds entries whose counts
        // are strings parsed with Integer.valueOf.
        List<DefiniteStatisticsBean.DefiniteStatisticsItemBean> infoResult = response.body().data.getInfoResult();
        // Groups with no entries add nothing, because the inner loop never runs for them.
        for (int i = 0; i < infoResult.size(); i++) {
            int total = 0;
            for (int k = 0; k < infoResult.get(i).getMember().size(); k++) {
                for (int j = 0; j < infoResult.get(i).getMember().get(k).getMember().size(); j++) {
                    // With groups [1,3] and [2,5], the device kind adds the last entry of each
                    // group and breaks, giving 3+5=8. The bed kind overwrites total with the last
                    // entry of the first group, giving 3. Every other kind adds all entries,
                    // giving 1+3+2+5=11.
                    if ("智能设备统计".equals(kind)) {
                        total +=
                                Integer.valueOf(infoResult.get(i).getMember().get(k).getMember().get(infoResult.get(i).getMember().get(k).getMember().size() - 1).getCount());
                        break;
                    } else if ("养老机构床位统计".equals(kind)) {
                        // 床位统计取第一组的最新值，不累加
                        total =
                                Integer.valueOf(infoResult.get(i).getMember().get(0).getMember().get(infoResult.get(i).getMember().get(0).getMember().size() - 1).getCount());
                        break;
                    } else {
                        total += Integer.valueOf(infoResult.get(i).getMember().get(k).getMember().get(j).getCount());
                    }
                }
            }
            // The computed total is stored on the item itself, and the sort below reads it from
            // there.
            infoResult.get(i).setTotalCount(total);

        }
        // Orders the items by total, highest first. Collections.sort is stable, so items with
        // equal totals keep the order the server sent them in.
        Collections.sort(infoResult, new Comparator<DefiniteStatisticsBean.DefiniteStatisticsItemBean>() {
            @Override
            public int compare(DefiniteStatisticsBean.DefiniteStatisticsItemBean lhs, DefiniteStatisticsBean.DefiniteStatisticsItemBean rhs) {
                //降序
                int a = lhs.getTotalCount() - rhs.getTotalCount();
                if (a < 0) {
                    return 1;
                } else if (a > 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        mLists.clear();
        // The rank header is added at most once and is never removed, so a later empty result
        // shows the header over an empty list.
        if (infoResult != null && infoResult.size() > 0) {
            if (streetKindAdapter.getHeaderLayoutCount() == 0) {
                streetKindAdapter.addHeaderView(headView2);
            }
            mLists.addAll(infoResult);
        }
        // The adapter is notified even when the list is empty, so an empty response clears any old
        // rankings.
        streetKindAdapter.notifyDataSetChanged();
    }
}
