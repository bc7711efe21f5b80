/*
 * Lists one user's service records in pages of five rows and opens a detail screen for a tapped
 * record; the user comes from the serializable "data" extra. onCreate reads the extras, builds the
 * views and fetches page 1. Pull-to-refresh and the search bar's actions reset page to 1 and call
 * httpList, while the adapter's load-more callback advances page. The request callbacks and
 * onLoadMoreRequested share page, totalPage, isRefresh and isErr. A reply is applied only if page
 * still equals the page it was sent for.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ServiceFormDateNewAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderServiceBean;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBeanNew;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录列表
 */
public class ServiceFormRecordNewActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The user whose services are listed; its user id is sent as the userId parameter. The
     * launching screen must put a MemberBean under "data", or building the request dereferences
     * null.
     */
    private ElderServiceBean.MemberBean memberBean;
    private TextView tv_total_count;
    private RecyclerView rv_content;
    private List<ServiceFormRecordBeanNew.MemberBean> mList = new ArrayList<>();
    private ServiceFormDateNewAdapter serviceFormAdapter;
    private SwipeRefreshLayout srl_refresh;
    private View notDataView;
    private boolean isRefresh;//是否下拉刷新
    private boolean isErr;
    private int page = 1;//当前页的标记
    private int totalPage = 1;//总页数
    /**
     * Search key sent as the key parameter. It is kept in step with the search box text but goes
     * to the server only with the next request.
     */
    private String name = "";
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberBean = (ElderServiceBean.MemberBean) getIntent().getSerializableExtra("data");
        userId = getIntent().getStringExtra("userId");
        setContentView(R.layout.activity_service_form_record);
        initView();
        httpList();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("服务记录");
        tv_total_count = findViewById(R.id.tv_total_count);
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        ImageView iv_right = findViewById(R.id.iv_right);
        EditText et_search = findViewById(R.id.et_search);
        // The search icon is hidden on this screen, so the search bar is not opened through it,
        // though the search handlers below are still wired.
        iv_right.setVisibility(View.GONE);
        iv_right.setImageResource(R.mipmap.record_search);
        iv_right.setOnClickListener(v -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        // Cancelling clears the filter and reloads page 1.
        tv_cancel.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(et_search);
            ll_title_search.setVisibility(View.GONE);
            rl_title_content.setVisibility(View.VISIBLE);
            et_search.setText("");
            name = "";
            page = 1;
            httpList();
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, input of only spaces becomes an empty key.
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false keeps the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpList();
                }
                return false;
            }
        });
        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        // Pull-to-refresh restarts from page 1; isRefresh lets the first-page callbacks stop the
        // spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpList();
        });
        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpList();
        });
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        // Not attached to the parent. The adapter shows it as the empty view after an empty or
        // failed first page.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(ServiceFormRecordNewActivity.this));
        serviceFormAdapter = new ServiceFormDateNewAdapter(mList);
        serviceFormAdapter.setOnLoadMoreListener(this, rv_content);
        serviceFormAdapter.setNotDoAnimationCount(8);
        serviceFormAdapter.setPreLoadNumber(8);
        // Only taps on the tv_detail child open the detail screen. The tapped record is passed
        // under the "data" key, which ServiceFormRecordNewDetailActivity reads back.
        serviceFormAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_detail) {
                    startActivity(new Intent(ServiceFormRecordNewActivity.this, ServiceFormRecordNewDetailActivity.class)
                            .putExtra("data", (ServiceFormRecordBeanNew.MemberBean) adapter.getItem(position)));
                }
            }
        });
        rv_content.setAdapter(serviceFormAdapter);
    }

    //http请求
    private void httpList() {
        // Page 1 empties the list before the request, so a refresh or new search does not show
        // stale rows while loading.
        if (page == 1) {
            serviceFormAdapter.getData().clear();//如果是第一页则清空之前的数据再set进去一批新的数据
            serviceFormAdapter.notifyDataSetChanged();
        }
        serviceFormAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        // reqPage remembers which page this request asked for, and both callbacks drop the reply
        // when page no longer equals it. For example, page 2 is requested and a refresh then sets
        // page to 1; the late page-2 reply no longer matches and is ignored.
        final int reqPage = page;
        OkGo.<JECHealthResponse<ServiceFormRecordBeanNew>>get(Urls.ListTargetUserService).tag(this)
                .params("page", page + "")
                .params("rows", "5")
                .params("userId", memberBean.getUser_id())
                .params("key", name)
                .execute(new JsonCallback<JECHealthResponse<ServiceFormRecordBeanNew>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServiceFormRecordBeanNew>> response) {
                        if (reqPage != page) {
                            return;
                        }
                        isErr = false;
                        // getTotal is treated as the page count that onLoadMoreRequested compares
                        // page against; getRecords is only displayed.
                        totalPage = response.body().data.getTotal();
                        tv_total_count.setText("累计记录" + response.body().data.getRecords() + "条");
                        // The check above makes page equal reqPage here, so this branch is the
                        // first-page case.
                        if (page == 1) {
                            if (isRefresh) {//判断是否刷新，是否关闭刷新按钮
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns before the
                            // final notify.
                            if (response.body().data.getMember().size() == 0) {
                                serviceFormAdapter.getData().clear();//如果是第一页则清空之前的数据再set进去一批新的数据
                                serviceFormAdapter.notifyDataSetChanged();
                                serviceFormAdapter.setEmptyView(notDataView);
                                return;
                            }
                            serviceFormAdapter.setNewData(response.body().data.getMember());
                        } else {
                            serviceFormAdapter.addData(response.body().data.getMember());//反之则是加载更多的数据添加进去
                            serviceFormAdapter.loadMoreComplete();//然后播放加载更多完成的动画
                        }
                        serviceFormAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServiceFormRecordBeanNew>> response) {
                        if (reqPage != page) {
                            return;
                        }
                        // A failed later page steps page back by one so the next load-more asks
                        // for it again. It returns without touching the spinner or isErr. If page
                        // 4 fails, page becomes 3, and the next scroll requests page 4.
                        if (reqPage > 1) {
                            page--;
                            serviceFormAdapter.loadMoreFail();
                            return;
                        }
                        // Only a first-page failure reaches here. It stops the spinner if the
                        // request came from a pull, sets isErr so load-more stops paging, and
                        // shows the no-data view.
                        if (isRefresh) {//判断是否刷新，是否关闭刷新按钮
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        isErr = true;
                        serviceFormAdapter.setEmptyView(notDataView);
                        serviceFormAdapter.notifyDataSetChanged();
                    }
                });
    }

    //请求更多的回调方法
    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, page is reset to 1 and the footer shows failure instead of
        // fetching the next page.
        if (isErr) {
            page = 1;
            serviceFormAdapter.loadMoreFail();
            serviceFormAdapter.setEmptyView(notDataView);
            return;
        }
        // With totalPage 2, a call at page 1 requests page 2; at page 2 the footer switches to its
        // end state and nothing is fetched.
        if (page >= totalPage) {
            serviceFormAdapter.loadMoreEnd(false);//如果加载到最后一页以后，将底部显示为加载完成，表示全部加载完成了
        } else {
            page++;
            httpList();
        }
    }
}
