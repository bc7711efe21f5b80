/*
 * Shows a paged, searchable list of service records for the institution id stored in UserInfo,
 * fetching five rows per request. onCreate builds the views and issues the first request.
 * Pull-to-refresh, the keyboard search action and the cancel button reset page to 1 and call
 * httpList again, while the adapter's load-more callback advances page. httpList clears the
 * adapter on page 1 and sends page, rows, insId and the current name filter. Its callbacks drop
 * any reply whose sequence number is no longer the latest, and they share page, totalPage,
 * isRefresh and isErr with onLoadMoreRequested.
 */
package com.cyratra.longhomeforuser.activity;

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
import com.cyratra.longhomeforuser.adapter.ServiceFormDateAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean2;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史服务台账列表
 */
public class ServiceFormRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private TextView tv_total_count;
    private RecyclerView rv_content;
    private List<ServiceFormRecordBean2.MemberBean> mList = new ArrayList<>();
    private ServiceFormDateAdapter serviceFormAdapter;
    private SwipeRefreshLayout srl_refresh;
    private View notDataView;
    private boolean isRefresh;//是否下拉刷新
    private boolean isErr;
    private int page = 1;//当前页的标记
    /**
     * Every httpList call increments this, and each callback keeps its own copy. A reply updates
     * the list only while its copy still matches, so only the newest request counts: a search
     * sends seq 3, a pull-to-refresh then sends seq 4, and a late reply to 3 is dropped.
     */
    private int requestSeq;
    private int totalPage = 1;//总页数
    /**
     * Search key sent as the key parameter, where empty means no filter. It is updated on every
     * keystroke but reaches the server only when the next request is issued.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_form_record);
        initView();
        httpList();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史服务台账");
        tv_total_count = findViewById(R.id.tv_total_count);
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        ImageView iv_right = findViewById(R.id.iv_right);
        EditText et_search = findViewById(R.id.et_search);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_search);
        // Swaps the title bar for the search bar; no request is made until the search action is
        // pressed.
        iv_right.setOnClickListener(v -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        // Cancelling clears the filter and reloads from page 1, so the list returns to the
        // unfiltered results.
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
                // Because the text is trimmed, input of only spaces ends up as an empty key, the
                // same as no search.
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
                // Only the keyboard's search action runs a query. Returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpList();
                }
                return false;
            }
        });
        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        // A pull restarts from page 1; isRefresh tells the callbacks to stop the spinner once the
        // reply arrives.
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
        // Inflated against the list's parent but not attached. The adapter shows it as its empty
        // view after an empty first page or a failed request.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(ServiceFormRecordActivity.this));
        serviceFormAdapter = new ServiceFormDateAdapter(mList);
        serviceFormAdapter.setOnLoadMoreListener(this, rv_content);
        serviceFormAdapter.setNotDoAnimationCount(8);
        serviceFormAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(serviceFormAdapter);
    }

    //http请求
    private void httpList() {
        // reqPage and seq are captured before the call, so the callbacks judge the reply by the
        // request it belongs to even if page or requestSeq change while it is in flight.
        final int reqPage = page;
        final int seq = ++requestSeq;
        if (page == 1) {
            serviceFormAdapter.getData().clear();//如果是第一页则清空之前的数据再set进去一批新的数据
            serviceFormAdapter.notifyDataSetChanged();
        }
        // The loading layout is set as the empty view while the request runs. It is visible only
        // while the adapter holds no rows, which in practice means during a first-page load.
        serviceFormAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        OkGo.<JECHealthResponse<ServiceFormRecordBean2>>get(Urls.GetServiceFormList).tag(this)
                .params("page", page + "")
                .params("rows", "5")
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("key", name)
                .execute(new JsonCallback<JECHealthResponse<ServiceFormRecordBean2>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServiceFormRecordBean2>> response) {
                        if (seq != requestSeq) return;
                        isErr = false;
                        // totalPage comes from getTotal and is compared against page in
                        // onLoadMoreRequested; getRecords is only displayed as the record count.
                        totalPage = response.body().data.getTotal();
                        tv_total_count.setText("累计记录" + response.body().data.getRecords() + "条");
                        if (reqPage == 1) {
                            if (isRefresh) {//判断是否刷新，是否关闭刷新按钮
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns early,
                            // skipping the notify below.
                            if (response.body().data.getMember().size() == 0) {
                                serviceFormAdapter.getData().clear();//如果是第一页则清空之前的数据再set进去一批新的数据
                                serviceFormAdapter.notifyDataSetChanged();
                                serviceFormAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // setNewData replaces the list contents, whereas later pages are
                            // appended with addData.
                            serviceFormAdapter.setNewData(response.body().data.getMember());
                        } else {
                            serviceFormAdapter.addData(response.body().data.getMember());//反之则是加载更多的数据添加进去
                            serviceFormAdapter.loadMoreComplete();//然后播放加载更多完成的动画
                        }
                        serviceFormAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServiceFormRecordBean2>> response) {
                        if (seq != requestSeq) return;
                        if (isRefresh) {//判断是否刷新，是否关闭刷新按钮
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page rolls page back to reqPage - 1 so the next load-more
                        // retries the same page. If page 3 fails, page becomes 2, and the next
                        // scroll asks for page 3 again. A failed first page sets isErr instead.
                        if (reqPage > 1) {
                            page = reqPage - 1;
                            serviceFormAdapter.loadMoreFail();
                        } else {
                            isErr = true;
                        }
                        // The no-data view is set in both cases, but it only appears while the
                        // adapter holds no rows.
                        serviceFormAdapter.setEmptyView(notDataView);
                        serviceFormAdapter.notifyDataSetChanged();
                    }
                });
    }

    //请求更多的回调方法
    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, page is reset to 1 and the footer shows the failed state, so
        // the next request starts over from the first page.
        if (isErr) {
            page = 1;
            serviceFormAdapter.loadMoreFail();
            serviceFormAdapter.setEmptyView(notDataView);
            return;
        }
        // With totalPage 3 and page 3, the footer switches to its end state; with page 2, the next
        // request asks for page 3.
        if (page >= totalPage) {
            serviceFormAdapter.loadMoreEnd(false);//如果加载到最后一页以后，将底部显示为加载完成，表示全部加载完成了
        } else {
            page++;
            httpList();
        }
    }
}
