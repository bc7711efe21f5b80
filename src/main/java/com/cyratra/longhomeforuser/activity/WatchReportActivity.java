/*
 * Shows the reports tied to one oldId in a paged list with pull-to-refresh, and deletes a single
 * item after a confirmation dialog. page, total, isRefresh and isErr are shared by the refresh
 * listener, the load-more listener and the callbacks of getDynamicList. onResume resets to page 1
 * and reloads, so the list is rebuilt each time the screen returns to the foreground. A page-1
 * reply replaces the data. A later page is appended only if it is still the current page, and a
 * failed later page moves the page counter back.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DynamicAdapter;
import com.cyratra.longhomeforuser.dialog.CancelOrOkDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives oldId and oldName as intent extras and acts as the adapter's load-more listener.
 */
public class WatchReportActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private RecyclerView rv_dynamic;
    private int page = 1;
    /**
     * Taken from each successful reply and compared directly with page in onLoadMoreRequested to
     * stop paging.
     */
    private int total;
    private DynamicAdapter dynamicAdapter;
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;//swiperRefreshLayout下拉控件
    /**
     * isRefresh is true from a swipe until the page-1 reply stops the spinner. isErr is set when a
     * page-1 load fails and cleared by any successful load.
     */
    private boolean isRefresh,isErr;//是否是下拉状态
    private List<DynamicBean.DynamicPersonalBean>mDatas=new ArrayList<>();
    private String oldId;
    private String oldName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_report);
        Intent intent = this.getIntent();
        if (intent != null) {
            oldId = intent.getStringExtra("oldId");
            oldName = intent.getStringExtra("oldName");
        }
        initView();
    }

    private void initView() {
        rv_dynamic = findViewById(R.id.rv_dynamic);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv = findViewById(R.id.register_tv_title);
        // If the oldName extra is missing, string concatenation puts the text "null" into the
        // title.
        tv.setText(oldName+"的所有汇报");

        //无数据界面展示
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_dynamic.getParent(), false);
        ImageView iv =notDataView. findViewById(R.id.iv_blank_pic);
        iv.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        //点击刷新事件
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view reloads whatever page number is current, which is 1 after
                // a refresh or a resume.
                getDynamicList(page);
            }
        });
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(layoutManager1);
        dynamicAdapter = new DynamicAdapter(mDatas);
        dynamicAdapter.setIsSpecWatch(true);
        dynamicAdapter.setOnLoadMoreListener(this, rv_dynamic);
        dynamicAdapter.setNotDoAnimationCount(8);
        dynamicAdapter.setPreLoadNumber(8);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_operate:
                        // The item is deleted only after the user confirms in the dialog.
                        new CancelOrOkDialog(WatchReportActivity.this, "确定删除这条动态吗?") {
                            @Override
                            public void ok() {
                                super.ok();
                                httpDeleteDynamic(position);
                                dismiss();
                            }
                        }.show();
                        break;
                }

            }
        });
        rv_dynamic.setAdapter(dynamicAdapter);

//        实现下拉刷新
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);//设置进度动画的颜色
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A swipe always restarts from page 1, and that page's reply replaces the whole
                // list.
                page=1;
                getDynamicList(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also triggers the first load after onCreate, since nothing in initView fetches data.
        page = 1;
        getDynamicList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more is marked failed and the tap-to-retry empty view is
        // shown instead of requesting a later page.
        if(isErr){
            dynamicAdapter.loadMoreFail();
            dynamicAdapter.setEmptyView(notDataView);
        }else {
            // Example: with total 3, page 3 ends paging. Page 2 becomes 3 and is fetched.
            if(page>= total){
                dynamicAdapter.loadMoreEnd(false);
            }else {
                page++;
                getDynamicList(page);
            }
        }
    }

    /**
     * 删除动态
     * @param position
     */
    private void httpDeleteDynamic(int position) {
        // The item is captured before the request so the success callback can find it again by
        // lookup. Its position may shift while the delete is in flight, and if a reload has
        // already dropped it, nothing is removed.
        final DynamicBean.DynamicPersonalBean item = dynamicAdapter.getItem(position);
        OkGo.<JECHealthResponse<DynamicBean>>post("https://openapi.example/api/TUserMoment/Delete")
                .tag(this)
                .params("moment_id",item.getId())
                .params("operator_id", Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        Log.e("onSuccess","onSuccess");
                        int index = dynamicAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            dynamicAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                    }
                });
    }
    /*
    * 动态内容列表
    * */
    private void getDynamicList(final int page) {
        // Page 1 always starts from an empty list, so a reload never shows stale rows above new
        // ones.
        if (page == 1) {//第一页，清空容器
            dynamicAdapter.getData().clear();
            dynamicAdapter.notifyDataSetChanged();
        }
        // The loading layout is the empty view while the request runs. The callbacks replace it
        // with data or with notDataView.
        dynamicAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_dynamic.getParent());

        // Ten rows are requested per page, for the user in Urls.USER_ID and the oldId from the
        // intent.
        OkGo.<JECHealthResponse<DynamicBean>>get("https://openapi.example/api/TUserMoment/ListByUserIdAndOldId")
                .tag(this)
                .params("userId", Urls.USER_ID)
                .params("page", ""+page)
                .params("oldId",oldId)
                .params("rows", "10")
                .execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        isErr=false;
                        // total is refreshed on every successful reply, so a later page can change
                        // where paging stops.
                        total=response.body().data.getTotal();
                        if(page==1){
                            if(isRefresh){//停止刷新动画
                                isRefresh=false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list and shows the tap-to-retry view,
                            // and the method returns before setNewData.
                            if(response.body().data.getMember().size()==0){
                                dynamicAdapter.getData().clear();
                                dynamicAdapter.notifyDataSetChanged();
                                dynamicAdapter.setEmptyView(notDataView);
                                return;
                            }
                            dynamicAdapter.setNewData(response.body().data.getMember());
                        }else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != WatchReportActivity.this.page) {
                                return;
                            }
                            dynamicAdapter.addData(response.body().data.getMember());
                            dynamicAdapter.loadMoreComplete();
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {

                        // A failed later page moves page back only if it is still the current one.
                        // Example: page 3 fails, page returns to 2, and the next load-more
                        // requests 3 again.
                        if(page>1){
                            if(page==WatchReportActivity.this.page){
                                WatchReportActivity.this.page=page-1;
                                dynamicAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A failed first page stops the refresh spinner and sets isErr, so the
                        // next load-more shows the failure state.
                        if(isRefresh){//停止刷新动画
                            isRefresh=false;
                            srl_refresh.setRefreshing(false);
                        }
                        isErr=true;
                        dynamicAdapter.setEmptyView(notDataView);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

}
