/*
 * Shows a paged list of convenience service records for the user's institution, fetched ten rows
 * per request. initRvData requests one page; its reply either replaces the list (page 1) or
 * appends to it. The fields page, total, isRefresh and isErr are shared by the reply callbacks,
 * the pull-to-refresh listener and the adapter's load-more callback. initView must run before the
 * first fetch, because the callbacks use the adapter, empty view and refresh layout it creates.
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
import com.cyratra.longhomeforuser.adapter.ConvenienceServiceAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ConvenienceServiceBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ConvenienceServiceRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    private List<ConvenienceServiceBean.MemberBean> mdata=new ArrayList<>();
    private RecyclerView rv_content;
    private ConvenienceServiceAdapter adapter;
    private View notDataView;
    /**
     * Page most recently requested; pull-to-refresh and resume reset it to 1, and only load-more
     * increments it.
     */
    private int page=1;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set by pull-to-refresh so that the reply or the error stops the spinner.
     */
    private boolean isRefresh;
    /**
     * True after a failed request, so the next load-more retries the same page instead of
     * advancing.
     */
    private boolean isErr;
    /**
     * Taken from the last successful reply; load-more stops once page reaches it.
     */
    private int total;
    private LinearLayout ll_add_service;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_service_record);
        initView();
        initRvData(page);
    }

    /**
     * The argument shadows the field, so each callback handles its reply as the page it asked for,
     * while the field may already hold a later page.
     */
    private void initRvData(int page) {

        OkGo.<JECHealthResponse<ConvenienceServiceBean>>get(Urls.ConvenienceServiceList)
                .params("insId",new UserInfo(this).getStringInfo("ins_id"))
                .params("page",page)
                .params("rows","10")
                .execute(new JsonCallback<JECHealthResponse<ConvenienceServiceBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ConvenienceServiceBean>> response) {
                        isErr=false;
                        // Updated on every success, including stale replies that are dropped
                        // further down.
                        total=response.body().data.getTotal();
                        if (page==1){
                            if (isRefresh){
                                isRefresh=false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the rows and shows the empty view; the
                            // return skips the final notify, which has already been done.
                            if (response.body().data.getMember().size()==0){
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                                adapter.setEmptyView(notDataView);
                                return;
                            }else {
                                // Replaces all existing rows, so a refresh or resume never
                                // duplicates records.
                                adapter.setNewData(response.body().data.getMember());
                            }
                        }else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page!=ConvenienceServiceRecordActivity.this.page){
                                return;
                            }
                            adapter.addData(response.body().data.getMember());
                            // Lets the adapter fire onLoadMoreRequested again when the user nears
                            // the end.
                            adapter.loadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ConvenienceServiceBean>> response) {
                        super.onError(response);
                        if (isRefresh){
                            isRefresh=false;
                            srl_refresh.setRefreshing(false);
                        }
                        isErr=true;
                        // Only a load-more failure gets the adapter's failure footer; a failed
                        // first page keeps the current rows.
                        if (page!=1){
                            adapter.loadMoreFail();
                        }
                        adapter.setEmptyView(notDataView);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.register_tv_title);
        title.setText("便民服务记录表");
        rv_content=findViewById(R.id.rv_content);
        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // shows it when needed.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3,
                (ViewGroup) rv_content.getParent(), false);



        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(manager);
        adapter = new ConvenienceServiceAdapter(mdata);
        adapter.setOnLoadMoreListener(this, rv_content);
        // The first eight items appear without the item animation, and load-more fires when eight
        // items remain.
        adapter.setNotDoAnimationCount(8);
        adapter.setPreLoadNumber(8);
        rv_content.setAdapter(adapter);

        ll_add_service = findViewById(R.id.ll_add_service);
        ll_add_service.setOnClickListener(v -> {

            startActivity(new Intent(ConvenienceServiceRecordActivity.this, AddConvenienceServiceActivity.class));

        });



        srl_refresh=findViewById(R.id.srl_refresh);
        //设置进度条的颜色
        srl_refresh.setColorSchemeColors(Color.BLACK,Color.GREEN,Color.RED, Color.YELLOW, Color.BLUE);
        //监听器
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the fetch so that either callback knows to stop the
                // spinner.
                isRefresh=true;
                //重新加载数据
                page=1;
                initRvData(page);

            }
        });

        // When Urls.CanEdit is false, the add-service button is hidden.
        if (!Urls.CanEdit){
            ll_add_service.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed request the next load-more (the retry footer) requests the same page again.
        if (isErr){
            //加载失败
            isErr=false;
            initRvData(page);
            return;
        }


        // Example: with total 3 and page 2, page becomes 3 and is fetched; on the next call 3 >=
        // 3, so the end footer is shown.
        if (page>=total){
            adapter.loadMoreEnd(false);
        }else {
            page++;
            initRvData(page);
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, for example after the add screen closes, reloads from
        // page 1 and replaces the list.
        page=1;
        initRvData(page);
    }
}
