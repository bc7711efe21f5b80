/*
 * Shows a paged list of medical service records for the institution stored under "ins_id", ten
 * rows per request. initRvData sends one page request, and its callback either replaces the list
 * (page 1) or appends to it (later pages). Swipe-to-refresh, onResume and the adapter's load-more
 * hook all go through initRvData. The fields page, total, isRefresh and isErr are shared between
 * the callback and onLoadMoreRequested. page is advanced before each later-page request so that
 * replies can be checked against it.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.MedicalServicesAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ConvenienceServiceBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more callback, so reaching the end of the list asks for the next
 * page.
 */
public class MedicalServicesRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rv_content;
    private MedicalServicesAdapter adapter;
    private List<ConvenienceServiceBean.MemberBean> mdata = new ArrayList<>();
    private int page = 1;//页数
    /**
     * Set from each successful reply and compared with page as a page count, so load-more stops
     * once page reaches it.
     */
    private int total;//总页数
    private View notDataView;
    private boolean isRefresh;//是否刷新
    private SwipeRefreshLayout srl_refresh;
    private boolean isErr;//是否出错
    private LinearLayout ll_add_service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_service_record);
        initView();
        initRvData(page);
    }

    /**
     * The parameter page shadows the field. The callback reads the page this request was sent for,
     * while MedicalServicesRecordActivity.this.page is the page the screen currently expects.
     */
    private void initRvData(int page) {
        GetRequest<JECHealthResponse<ConvenienceServiceBean>> request = OkGo.get(Urls.MedicalServicesList);
        request.params("insId",new UserInfo(this).getStringInfo("ins_id"));
        request.params("page",page);
        request.params("rows","10");
        request.execute(new JsonCallback<JECHealthResponse<ConvenienceServiceBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<ConvenienceServiceBean>> response) {
                isErr = false;
                ConvenienceServiceBean data = response.body().data;
                total = data.getTotal();
                // A first page replaces whatever the adapter holds, so a refresh or onResume
                // reload discards any appended pages.
                if (page == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }
                    // An empty first page clears the old rows and shows notDataView. The return
                    // skips the final notify because one has already run.
                    if (data.getMember().size()==0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.setEmptyView(notDataView);
                        return;
                    }
                    adapter.setNewData(data.getMember());
                } else {
                    // A reply for a page other than the current one is stale and dropped.
                    if (page != MedicalServicesRecordActivity.this.page) {
                        return;
                    }
                    adapter.addData(data.getMember());
                    // Ends the load-more footer's loading state so the adapter can fire
                    // onLoadMoreRequested again.
                    adapter.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JECHealthResponse<ConvenienceServiceBean>> response) {
                super.onError(response);
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }

                // After a first-page error this flag makes the next load-more call report failure
                // and reset to page 1 instead of sending a request. A failed later page steps the
                // counter back and marks load-more failed so it can be retried.
                if (page == 1) {
                    isErr = true;
                } else if (page == MedicalServicesRecordActivity.this.page) {
                    MedicalServicesRecordActivity.this.page--;
                    adapter.loadMoreFail();
                }
                adapter.setEmptyView(notDataView);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("医疗服务记录表");
        rv_content = findViewById(R.id.rv_content);
        // Inflated against the list's parent without attaching it, so it is ready to hand to
        // setEmptyView whenever a load yields no rows.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        adapter = new MedicalServicesAdapter(mdata);

        adapter.setOnLoadMoreListener(this, rv_content);
        adapter.setNotDoAnimationCount(8);
        // With 10 rows per page, the next page is requested while 8 items still remain before the
        // end of the list.
        adapter.setPreLoadNumber(8);

        rv_content.setAdapter(adapter);

        ll_add_service = findViewById(R.id.ll_add_service);
        ll_add_service.setOnClickListener(view -> startActivity(new Intent(this,AddMedicalServicesActivity.class)));


        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh lets whichever callback answers this page-1 request stop the spinner.
                isRefresh = true;
                page = 1;
                initRvData(page);
            }
        });

        // When editing is disabled the add button is hidden.
        if (!Urls.CanEdit) {
            ll_add_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            adapter.loadMoreFail();
            adapter.setEmptyView(notDataView);
        } else {
            //判断是否加载全部完成
            if (page >= total) {
                // Example: with total 3 and page 3, the list is marked finished, and false keeps
                // the end footer in place.
                adapter.loadMoreEnd(false);
            } else {
                // The pre-increment moves the field first. A reply for page 2 therefore passes the
                // staleness check only while page is still 2, and a refresh that resets page to 1
                // makes that reply drop.
                initRvData(++page);
            }

        }
    }

    @Override
    protected void onResume() {
        // Every time the screen resumes, including right after onCreate and on return from
        // AddMedicalServicesActivity, it reloads from page 1 so new records appear.
        super.onResume();
        page = 1;
        initRvData(page);
    }
}
