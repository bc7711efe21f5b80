/*
 * Lists visit appointments for the current user and a stored institution id, with pull-to-refresh
 * and load-more paging of 10 rows. All loads go through httpOrderList: page 1 replaces the adapter
 * data, and later pages append to it. Replies for a page that no longer matches the page field are
 * dropped. onLoadMoreRequested uses total and isErr from the last reply to choose between fetching
 * the next page, ending the list, or restarting.
 */
package com.cyratra.longhomeforuser.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.OwmLaunchAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.VedioOrderBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OwmLaunchActvity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key used to read the institution id from UserInfo for each request.
     */
    private static final String INSID = "ins_id";
    private RecyclerView rv_own_launch;
    private OwmLaunchAdapter owmLaunchAdapter;
    private int page = 1;
    /**
     * Backing list handed to the adapter; setNewData and addData then manage the adapter's rows.
     */
    private List<VedioOrderBean.VedioOrderItemBean> mDatas = new ArrayList<>();
    private View notDataView;
    private UserInfo userInfo;
    private SwipeRefreshLayout srl_refresh;
    private boolean isErr;

    /**
     * Set from getTotal on every successful reply and used as the upper bound for page.
     */
    private int total;
    private boolean isRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_launch);
        userInfo = new UserInfo(this);
        // Both setup steps run before onResume sends the first request, which needs the adapter,
        // the list and the refresh layout.
        initView();
        initRV();
    }

    private void initRV() {
        rv_own_launch = findViewById(R.id.rv_own_launch);
        // Inflated against the list's parent but not attached, so the adapter can use it as its
        // empty view; tapping it requests the current page again.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_own_launch.getParent(), false);
        ((ImageView) (notDataView.findViewById(R.id.iv_blank_pic))).setImageResource(R.mipmap.no_vedio);
        ((TextView) (notDataView.findViewById(R.id.tv_blank_text))).setText(R.string.no_dynamic);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpOrderList(page);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_own_launch.setLayoutManager(layoutManager);
        owmLaunchAdapter = new OwmLaunchAdapter(mDatas);
        // Load-more fires within 8 items of the end, and the first 8 items are not animated.
        owmLaunchAdapter.setOnLoadMoreListener(this, rv_own_launch);
        owmLaunchAdapter.setNotDoAnimationCount(8);
        owmLaunchAdapter.setPreLoadNumber(8);
        owmLaunchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
             
            }
        });
        rv_own_launch.setAdapter(owmLaunchAdapter);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("我的发起");
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                httpOrderList(page);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1.
        page = 1;
        httpOrderList(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more restarts from page 1 and shows the empty view so a
        // tap can retry.
        if (isErr) {
            page=1;
            owmLaunchAdapter.loadMoreFail();
            owmLaunchAdapter.setEmptyView(notDataView);

        } else {
            // For example, with total 2 and page 1, page 2 is fetched; after that the footer
            // switches to its end state.
            if (page < total) {
                page++;
                httpOrderList(page);
            } else {
                owmLaunchAdapter.loadMoreEnd(false);
            }
        }
    }

    private void httpOrderList(final int page){
        // Clearing at once lets the loading view, set as the empty view below, become visible.
        if (page==1) {
            owmLaunchAdapter.getData().clear();
            owmLaunchAdapter.notifyDataSetChanged();
        }
        owmLaunchAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_own_launch.getParent());
        // Only page, nurseId and insId vary between calls; every other filter is a fixed string.
        OkGo.<JECHealthResponse<VedioOrderBean>>get("http://openapi.example/api/TInstitutionVisitAppointment/ListApp").tag(this)
                .params("nurseId",Urls.USER_ID)
                .params("insId",userInfo.getStringInfo(INSID))
                .params("visitorName","")
                .params("oldName","")
                .params("visitorPhone","")
                .params("visitorIdcard","")
                .params("typeAlias","2")
                .params("status","5")
                .params("type","0")
                .params("visitorId","")
                .params("visitorQrcodeColor","")
                .params("page",page + "")
                .params("rows",10+"").
                execute(new JsonCallback<JECHealthResponse<VedioOrderBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<VedioOrderBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page==1){
                            if (isRefresh){
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list and shows the no-data view.
                            if (response.body().data.getMember().size()==0){
                                owmLaunchAdapter.getData().clear();
                                owmLaunchAdapter.notifyDataSetChanged();
                                owmLaunchAdapter.setEmptyView(notDataView);
                                return;
                            }
                            owmLaunchAdapter.setNewData(response.body().data.getMember());
                        }else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != OwmLaunchActvity.this.page) {
                                return;
                            }
                            owmLaunchAdapter.addData(response.body().data.getMember());
                            owmLaunchAdapter.loadMoreComplete();
                        }
                        owmLaunchAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Response<JECHealthResponse<VedioOrderBean>> response) {
                        // A failure also ends a pull-to-refresh spinner. A later page steps back
                        // and fails the footer so it can be retried; a failed first page sets
                        // isErr so the next load-more restarts from page 1.
                        if (isRefresh){
                            isRefresh  = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page > 1) {
                            if (page == OwmLaunchActvity.this.page) {
                                OwmLaunchActvity.this.page = page - 1;
                                owmLaunchAdapter.loadMoreFail();
                            }
                            return;
                        }
                        isErr = true;
                        owmLaunchAdapter.setEmptyView(notDataView);
                        owmLaunchAdapter.notifyDataSetChanged();
                    }
                });
    }
}
