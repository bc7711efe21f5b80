/*
 * Shows a paged list of past activity records for the institution in UserInfo. The header shows
 * the record count, and the right icon swaps the title bar for a search bar. Every load goes
 * through httpList, which reads the shared page field and captures it as requestPage; search,
 * cancel, pull-to-refresh and the adapter's load-more callback set page before calling it. Replies
 * whose requestPage no longer matches page are ignored, while totalPage and isErr decide whether
 * load-more fetches anything.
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
import com.cyratra.longhomeforuser.adapter.ActivityFormListDateAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityFormListDateAdapter activityFormListDateAdapter;
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_content;
    private TextView tv_total_count;
    private List<ServiceFormRecordBean.MemberBean> mList = new ArrayList<>();
    /**
     * isRefresh marks a pull-to-refresh so the reply can stop the spinner. isErr blocks load-more
     * after a failed first page.
     */
    private boolean isRefresh, isErr;
    private int page = 1;
    /**
     * Page count from the last reply; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    private View notDataView;
    /**
     * Trimmed search text, sent only when a load runs.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_record_list);

        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史活动记录");
        tv_total_count = findViewById(R.id.tv_total_count);
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        ImageView iv_rigth = findViewById(R.id.iv_right);
        EditText et_search_content = findViewById(R.id.et_search);
        iv_rigth.setVisibility(View.VISIBLE);
        iv_rigth.setImageResource(R.mipmap.record_search);
        // The search icon only swaps the bars; no request is sent until search or cancel.
        iv_rigth.setOnClickListener(view -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        // Cancel clears both the text and name and returns to the unfiltered first page.
        tv_cancel.setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_search_content);
            ll_title_search.setVisibility(View.GONE);
            rl_title_content.setVisibility(View.VISIBLE);
            et_search_content.setText("");
            name = "";
            page = 1;
            httpList();
        });
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts at page 1. Returning false keeps the editor's default
                // action handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search_content);
                    page = 1;
                    httpList();
                }
                return false;
            }
        });

        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpList();
        });
        rv_content = findViewById(R.id.rv_content);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        activityFormListDateAdapter = new ActivityFormListDateAdapter(mList);
        activityFormListDateAdapter.setOnLoadMoreListener(this, rv_content);
        activityFormListDateAdapter.setNotDoAnimationCount(8);
        //设置预加载
        activityFormListDateAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(activityFormListDateAdapter);
        // The first page is fetched here, after the adapter is attached.
        page = 1;
        httpList();
    }

    private void httpList() {
        // Captured so each callback can tell whether its reply still matches the page being shown.
        // For example, a refresh during a page-3 load sets page to 1, so the page-3 reply is
        // dropped.
        final int requestPage = page;
        if (page == 1) {
            activityFormListDateAdapter.getData().clear();
            activityFormListDateAdapter.notifyDataSetChanged();
        }
        activityFormListDateAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        // Five rows per page, sent as strings. insId is read from UserInfo on each request.
        OkGo.<JECHealthResponse<ServiceFormRecordBean>>get(Urls.GetListActive)
                .tag(this)
                .params("page", page + "")
                .params("rows", "5")
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("activityTitle", name)
                .execute(new JsonCallback<JECHealthResponse<ServiceFormRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ServiceFormRecordBean>> response) {
                        // A reply for a page other than the current one is stale and dropped.
                        if (requestPage != page) {
                            return;
                        }
                        isErr = false;
                        // getTotal is stored as a page count, and getRecords is shown as the
                        // record count in the header.
                        totalPage = response.body().data.getTotal();
                        tv_total_count.setText("累计记录" + response.body().data.getRecords() + "条");
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list, shows notDataView and skips the
                            // final notify.
                            if (response.body().data.getMember().size() == 0) {
                                activityFormListDateAdapter.getData().clear();
                                activityFormListDateAdapter.notifyDataSetChanged();
                                activityFormListDateAdapter.setEmptyView(notDataView);
                                return;
                            }
                            activityFormListDateAdapter.setNewData(response.body().data.getMember());
                        } else {
                            activityFormListDateAdapter.addData(response.body().data.getMember());
                            activityFormListDateAdapter.loadMoreComplete();
                        }
                        activityFormListDateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ServiceFormRecordBean>> response) {
                        // Stale failures are ignored too, so they neither move page back nor stop
                        // the spinner.
                        if (requestPage != page) {
                            return;
                        }
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page steps page back so the retry footer asks for it
                        // again. It returns before the empty view is set.
                        if (page > 1) {
                            page--;
                            activityFormListDateAdapter.loadMoreFail();
                            return;
                        }
                        // A failed first page sets isErr and shows notDataView.
                        isErr = true;
                        activityFormListDateAdapter.setEmptyView(notDataView);
                        activityFormListDateAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page no request is sent. page returns to 1, and the footer shows
        // failure until a refresh, search or cancel succeeds.
        if (isErr) {
            page = 1;
            activityFormListDateAdapter.loadMoreFail();
            activityFormListDateAdapter.setEmptyView(notDataView);
        } else if (page >= totalPage) {
            activityFormListDateAdapter.loadMoreEnd(false);
        } else {
            // httpList reads the field, so page is raised before the call.
            page++;
            httpList();
        }
    }
}
