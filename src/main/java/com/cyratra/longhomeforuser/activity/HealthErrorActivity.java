/*
 * Lists the institution's health alert records from a paged endpoint, with pull-to-refresh and
 * load-more. Page 1 is requested in onResume rather than onCreate, so the list reloads from the
 * start each time the screen returns to the front. Refresh, resume and load-more set the page
 * field and pass the wanted page to loadSOSData. Its callbacks compare that argument with the
 * field to tell a current reply from a stale one. isErr and total from the last reply decide what
 * load-more does next.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.HealthErrorAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.SOSBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HealthErrorActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key under which UserInfo stores the institution id sent as insId.
     */
    private static final String INSID = "ins_id";
    private int page = 1;
    private RecyclerView rv_health_error;
    private List<SOSBean.SOSItemBean> mDatas = new ArrayList<>();
    private HealthErrorAdapter healthAdapter;
    private UserInfo userInfo;
    /**
     * Taken from getTotal of the last successful reply and compared with page, so it serves as the
     * page count.
     */
    private int total;
    private boolean isErr;
    private SwipeRefreshLayout srl_refresh;
    private boolean isRefresh;
    private View notDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_error);
        userInfo = new UserInfo(this);
        // No request is made here; onResume, which follows onCreate, does the first load.
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("健康异常");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        srl_refresh = findViewById(R.id.srl_refresh);
        // isRefresh makes the callback stop the spinner once page 1 answers or fails.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            loadSOSData(1);
        });
        rv_health_error = findViewById(R.id.rv_health_error);
        rv_health_error.setLayoutManager(new LinearLayoutManager(this));
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_health_error.getParent(), false);
        healthAdapter = new HealthErrorAdapter(mDatas);
        healthAdapter.setOnLoadMoreListener(this, rv_health_error);
        healthAdapter.setNotDoAnimationCount(8);
        healthAdapter.setPreLoadNumber(8);
        rv_health_error.setAdapter(healthAdapter);
    }


    /**
     * The parameter shadows the field: inside the callbacks page is the requested page, and
     * HealthErrorActivity.this.page is the current one.
     */
    private void loadSOSData(int page) {

        // Page 1 clears old rows at once, and the loading view shows as the empty view until the
        // reply arrives.
        if (page == 1) {
            healthAdapter.getData().clear();
            healthAdapter.notifyDataSetChanged();
        }

        healthAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_health_error.getParent());
        // Page size goes in the "row" parameter as 10.
        OkGo.<JECHealthResponse<SOSBean>>get("https://openapi.example/api/TDeviceBoboData/ListBoboDataByUserId")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("page", page + "")
                .params("row", 10)
                .execute(new JsonCallback<JECHealthResponse<SOSBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<SOSBean>> response) {
                        isErr = false;

                        // total is refreshed on every success, for any page.
                        total = response.body().data.getTotal();

                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView and returns before the final
                            // notify.
                            if (response.body().data.getMember().size() == 0) {
                                healthAdapter.getData().clear();
                                healthAdapter.notifyDataSetChanged();
                                healthAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                healthAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != HealthErrorActivity.this.page) {
                                return;
                            }
                            healthAdapter.addData(response.body().data.getMember());
                            // This is reached only for a current reply, so only those end the
                            // footer's loading state.
                            healthAdapter.loadMoreComplete();
                        }
                        healthAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<SOSBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page rolls the field back only if it is still current;
                        // e.g. page 4 fails, the field becomes 3, and the next load-more asks for
                        // 4 again.
                        if (page > 1) {
                            if (page == HealthErrorActivity.this.page) {
                                HealthErrorActivity.this.page = page - 1;
                                healthAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A failed first page sets isErr and shows notDataView.
                        isErr = true;

                        healthAdapter.setEmptyView(notDataView);
                        healthAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, for example on returning from another screen, restarts paging and reloads
        // page 1.
        page = 1;
        loadSOSData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            // After a first-page error, paging restarts from page 1 on the next resume or refresh.
            // A failed later page is retried from the footer.
            page = 1;
            healthAdapter.loadMoreFail();
            healthAdapter.setEmptyView(notDataView);
        } else {
            // E.g. with total 2 and page 2, nothing is fetched and the adapter is told that
            // loading has ended.
            if (page >= total) {
                healthAdapter.loadMoreEnd(false);
            } else {
                // Pre-increment raises the field before the call, so the argument and the field
                // match unless a refresh or resume resets the field in the meantime.
                loadSOSData(++page);
            }
        }

    }
}
