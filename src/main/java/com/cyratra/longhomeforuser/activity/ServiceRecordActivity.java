/*
 * Shows a paged list of service records for the logged-in server user, requesting 10 rows per page
 * with an OkGo GET and feeding the results into a BaseQuickAdapter. The adapter supports
 * load-more, and the screen supports pull-to-refresh. The fields page, total, isErr and isRefresh
 * carry state between onLoadMoreRequested, the refresh listener and the async callbacks, deciding
 * whether a reply replaces the list, appends to it or is dropped. The isToDay intent extra picks
 * the title and whether the request is limited to today's date.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ServiceRecordAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ServiceRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.CallPhoneUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private Button back;
    private RecyclerView rv_service_record;
    private ServiceRecordAdapter serviceRecordAdapter;
    private List<ServiceRecordBean.MemberBean> mdata = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last page requested, 1-based. A failed load-more decrements it, so the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Taken from each successful reply and compared directly with page. For example, with total 3,
     * pages 1 to 3 load and the next load-more request ends paging.
     */
    private int total;
    /**
     * Set only when the first page fails, and cleared by any successful reply.
     */
    private boolean isErr;
    private UserInfo userInfo;
    private TextView register_tv_title;
    private String isToDay = "0";
    private Date date;
    /**
     * Formats the date captured in initView as year-month-day for the startTime filter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SwipeRefreshLayout srl_refresh;
    /**
     * Marks a request started by pull-to-refresh, so its reply, success or error, stops the
     * spinner.
     */
    private boolean isRefresh;
    private View notDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record);
        initView();
        initData(page);
    }

    private void initView() {
        userInfo = new UserInfo(this);
        back = (Button) findViewById(R.id.back);
        back.setOnClickListener(v -> {
            finish();
        });
        register_tv_title = (TextView) findViewById(R.id.register_tv_title);
        rv_service_record = (RecyclerView) findViewById(R.id.rv_service_record);
        ViewGroup parent = (ViewGroup) rv_service_record.getParent();
        // Inflated against the list's parent only for layout parameters; it is attached later as
        // the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, parent, false);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_service_record.setLayoutManager(linearLayoutManager);
        serviceRecordAdapter = new ServiceRecordAdapter(mdata);
        serviceRecordAdapter.setOnLoadMoreListener(this, rv_service_record);
        // The first 8 items skip the adapter's item animation, and load-more starts while 8 items
        // remain unseen rather than at the very end.
        serviceRecordAdapter.setNotDoAnimationCount(8);
        serviceRecordAdapter.setPreLoadNumber(8);
        rv_service_record.setAdapter(serviceRecordAdapter);
        serviceRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the detail area opens the detail screen with the tapped record's id as
                // the "id" extra.
                if (view.getId() == R.id.rl_detail_info) {
                    startActivity(new Intent(ServiceRecordActivity.this, DetailedServiceRecordContentActivity.class)
                            .putExtra("id", ((ServiceRecordBean.MemberBean) adapter.getItem(position)).getId()));
                }
                if (view.getId() == R.id.iv_call) {
                    CallPhoneUtils.callPhone(ServiceRecordActivity.this, ((ServiceRecordBean.MemberBean) adapter.getItem(position)).getMobile(), rv_service_record);
                }
            }
        });

        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // A refresh restarts paging at page 1, so its reply replaces the list instead of
        // appending.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            initData(1);
        });
        // Only the exact value "1" selects the today title. In initData only "0" drops the date
        // filter, so any other value, including a missing extra, sends today's date.
        isToDay = getIntent().getStringExtra("isToDay");
        register_tv_title.setText("1".equals(isToDay) ? "今日服务次数" : "历史服务记录");
        // Captured once, so "today" stays fixed while this screen is open.
        date = new Date(System.currentTimeMillis());
    }

    private void initData(int page) {
        // userName is always sent empty, and startTime is either empty or today's date. Replies
        // are read through the page argument, which can differ from the page field by the time
        // they arrive.
        OkGo.<JECHealthResponse<ServiceRecordBean>>get(Urls.ListTargetUserByStartTime)
                .params("serverUserId", userInfo.getStringInfo("user_id"))
                .params("userName", "")
                .params("startTime", "0".equals(isToDay) ? "" : sdf.format(date))
                .params("page", page + "")
                .params("rows", 10 + "")
                .execute(new JsonCallback<JECHealthResponse<ServiceRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServiceRecordBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the shown rows and switches to the empty
                            // view, returning before the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                serviceRecordAdapter.getData().clear();
                                serviceRecordAdapter.notifyDataSetChanged();
                                serviceRecordAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                serviceRecordAdapter.setNewData(response.body().data.getMember());
                            }

                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != ServiceRecordActivity.this.page) {
                                return;
                            }
                            serviceRecordAdapter.addData(response.body().data.getMember());
                            // Tells the adapter this load-more round finished, so it can request
                            // the next page.
                            serviceRecordAdapter.loadMoreComplete();
                        }
                        serviceRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServiceRecordBean>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A first-page failure only records isErr. A later page that is still
                        // current is rolled back, and the footer shows the failure so the page can
                        // be retried.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == ServiceRecordActivity.this.page) {
                            ServiceRecordActivity.this.page--;
                            serviceRecordAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, paging restarts at 1 and the footer shows the failure state.
        if (isErr) {
            page = 1;
            serviceRecordAdapter.loadMoreFail();
            serviceRecordAdapter.setEmptyView(notDataView);
        } else {
            // Paging ends without the "no more" footer once page reaches total; otherwise the next
            // page is requested.
            if (page >= total) {
                serviceRecordAdapter.loadMoreEnd(false);
            } else {
                page++;
                initData(page);
            }
        }
    }
}
