/*
 * Lists a person's dining service records ten at a time, for the oldId extra, with load-more
 * paging from BaseQuickAdapter. initData fetches the current page. onLoadMoreRequested moves page
 * forward and calls initData again, and the response either replaces the list (page 1) or appends
 * to it. The field page is shared by both methods and is rolled back when a later page fails.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DiningServiceRecordAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DiningServiceRecordBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 就餐服务记录
 */
public class DiningServiceRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rv_content;
    private List<DiningServiceRecordBean.MemberBean> mdata = new ArrayList<>();
    private DiningServiceRecordAdapter diningServiceRecordAdapter;
    /**
     * The 1-based page that initData requests next.
     */
    private int page = 1;
    /**
     * Taken from the response's total and compared with page as a page count. It starts at 1 until
     * the first response arrives.
     */
    private int totalPage = 1;
    private boolean isRefresh;
    private boolean isErr;
    private String oldId;
    private View notDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record_dining);
        initView();
        initData();
    }

    private void initData() {
        // A first-page load starts from an empty list, so old rows don't stay on screen while
        // loading.
        if (page == 1) {
            diningServiceRecordAdapter.getData().clear();
            diningServiceRecordAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view on every request. It is visible only while the
        // adapter has no rows.
        diningServiceRecordAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());

        OkGo.<JECHealthResponse<DiningServiceRecordBean>>get(Urls.ListByUserId)
                .params("userId", oldId)
                .params("page", page)
                .params("rows", 10)
                .execute(new JsonCallback<JECHealthResponse<DiningServiceRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DiningServiceRecordBean>> response) {
                        isErr = false;
                        totalPage = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                            }
                            // An empty first page clears the list and swaps in the no-data view.
                            // It returns early and skips the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                diningServiceRecordAdapter.getData().clear();
                                diningServiceRecordAdapter.notifyDataSetChanged();
                                diningServiceRecordAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                diningServiceRecordAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Later pages are appended, and loadMoreComplete lets the adapter
                            // request the next page again.
                            diningServiceRecordAdapter.addData(response.body().data.getMember());
                            diningServiceRecordAdapter.loadMoreComplete();
                        }
                        diningServiceRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DiningServiceRecordBean>> response) {
                        super.onError(response);
                        // A failed later page moves page back, so the next load-more retries the
                        // same page, for example page 3 goes back to 2 and is requested as 3
                        // again. A failed first page changes nothing and leaves the loading view.
                        if (page > 1) {
                            page = page - 1;
                            diningServiceRecordAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initView() {
        // oldId is read here, before the adapter is given it in setOldId below.
        if (getIntent() != null)
            oldId = getIntent().getStringExtra("oldId");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("就餐服务记录");
        rv_content = ((RecyclerView) findViewById(R.id.rv_content));
        // It is inflated against the parent without being attached, so its layout parameters
        // resolve for later use as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(linearLayoutManager);
        diningServiceRecordAdapter = new DiningServiceRecordAdapter(mdata);
        diningServiceRecordAdapter.setOnLoadMoreListener(this, rv_content);
        diningServiceRecordAdapter.setNotDoAnimationCount(8);
        // The adapter asks for more rows when the list is scrolled to within 8 items of its end.
        diningServiceRecordAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(diningServiceRecordAdapter);
        diningServiceRecordAdapter.setOldId(oldId);
    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            diningServiceRecordAdapter.loadMoreFail();
            diningServiceRecordAdapter.setEmptyView(notDataView);
        } else {
            // With totalPage 3, page 2 loads page 3. At page 3, loadMoreEnd(false) stops further
            // requests and lets the adapter show its end view.
            if (page >= totalPage) {
                diningServiceRecordAdapter.loadMoreEnd(false);
            } else {
                page = page + 1;
                initData();
            }
        }
    }
}
