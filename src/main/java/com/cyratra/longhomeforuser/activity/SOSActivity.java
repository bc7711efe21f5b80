/*
 * Lists records fetched for the organisation id stored under "ins_id", ten rows per page, with
 * pull-to-refresh and load-more. onResume and a refresh both restart at page 1, which clears the
 * list and shows a loading view before the request; load-more raises page and fetches the next
 * one. A reply for page 1 replaces the data, and a later reply is appended only if it still
 * matches page. The isErr and isRefresh flags carry state from a reply into the next load-more or
 * refresh.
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
import com.cyratra.longhomeforuser.adapter.SOSAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.SOSBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SOSActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String INSID = "ins_id";
    private RecyclerView rv_sos;
    private SwipeRefreshLayout srl_refresh;
    /**
     * True after page 1 fails and false after any successful reply; while it is set, load-more
     * fetches nothing.
     */
    private boolean isErr;
    private SOSAdapter sosAdapter;
    private int page = 1;
    /**
     * Marks a pull-to-refresh in progress, so the reply, whether it succeeds or fails, can stop
     * the spinner.
     */
    private boolean isRefresh;
    private List<SOSBean.SOSItemBean> mDatas = new ArrayList<>();
    private UserInfo userInfo;
    private View notDataView;
    /**
     * Total from the last successful reply; onLoadMoreRequested stops fetching once page reaches
     * it.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        userInfo = new UserInfo(this);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("SOS报警");
        findViewById(R.id.back).setOnClickListener((View v) -> finish());
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            loadSOSData(1);
        });
        rv_sos = findViewById(R.id.rv_sos);
        rv_sos.setLayoutManager(new LinearLayoutManager(SOSActivity.this));

        // Inflated once and reused whenever a reply has no rows or fails. Passing the parent with
        // attach false gives it layout params without adding it to the parent.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_sos.getParent(), false);

        sosAdapter = new SOSAdapter(mDatas);
        sosAdapter.setOnLoadMoreListener(this, rv_sos);
        sosAdapter.setNotDoAnimationCount(8);
        // Load-more is requested ahead of the end of the list, with the adapter's preload count
        // set to 8.
        sosAdapter.setPreLoadNumber(8);
        rv_sos.setAdapter(sosAdapter);
    }

    private void loadSOSData(int p) {
        if (p == 1) {
            // Clearing before the request means a page-1 load always starts from an empty list,
            // even if the request then fails.
            sosAdapter.getData().clear();
            sosAdapter.notifyDataSetChanged();
        }

        sosAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_sos.getParent());
        OkGo.<JECHealthResponse<SOSBean>>get("http://openapi.example/api/TDeviceLongCare/ListLongCareData").params("insId", userInfo.getStringInfo(INSID)).params("page", p + "").params("row", 10).execute(new JsonCallback<JECHealthResponse<SOSBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<SOSBean>> response) {
                total = response.body().data.getTotal();
                isErr = false;
                if (p == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }
                    // An empty first page clears the list, shows the no-data view and returns
                    // before the final notify.
                    if (response.body().data.getMember().size() == 0) {
                        sosAdapter.getData().clear();
                        sosAdapter.notifyDataSetChanged();
                        sosAdapter.setEmptyView(notDataView);
                        return;
                    } else {
                        sosAdapter.setNewData(response.body().data.getMember());
                    }
                } else {
                    // A reply for a page other than the current one is stale and dropped.
                    if (p != page) {
                        return;
                    }
                    sosAdapter.addData(response.body().data.getMember());
                    sosAdapter.loadMoreComplete();
                }
                sosAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JECHealthResponse<SOSBean>> response) {
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // Set after a failed first page, this flag makes every later load-more fail and
                // reset page to 1 instead of fetching. A failed later page steps back so the retry
                // footer asks for it again.
                if (p == 1) {
                    isErr = true;
                } else if (p == page) {
                    page = p - 1;
                    sosAdapter.loadMoreFail();
                }
                sosAdapter.setEmptyView(notDataView);
                sosAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to this screen reloads from the first page and clears the list first.
        page = 1;
        loadSOSData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            sosAdapter.loadMoreFail();
            sosAdapter.setEmptyView(notDataView);
        } else if (page >= total) {
            sosAdapter.loadMoreEnd(false);
        } else {
            page++;
            loadSOSData(page);
        }
    }
}
