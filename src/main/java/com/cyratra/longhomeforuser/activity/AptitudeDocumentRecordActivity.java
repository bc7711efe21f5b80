/*
 * Shows a paged, searchable list of aptitude document records for the institution stored under
 * "ins_id" in UserInfo. onCreate builds the views and adapter, then httpList fetches the page held
 * in page, five rows at a time, filtered by name. Pull-to-refresh, the search action and the
 * cancel button each reset page to 1 before calling httpList. onLoadMoreRequested advances page
 * until it reaches totalPage. The callbacks drop replies whose page no longer matches page, and
 * isErr, isRefresh and the adapter's footer and empty view carry state from one request to the
 * next.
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
import com.cyratra.longhomeforuser.adapter.AptitudeRecordDateAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AptitudeDocumentRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Backing list handed to the adapter's constructor; after that, the code changes rows only
     * through the adapter's own methods.
     */
    private List<APtitudeRecordBean.MemberBean> mList = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_content;
    private AptitudeRecordDateAdapter aptitudeRecordDateAdapter;
    /**
     * One-based page index sent as the page parameter; every new query sets it to 1 before calling
     * httpList.
     */
    private int page = 1;
    /**
     * Taken from getTotal on the last accepted reply; onLoadMoreRequested stops advancing once
     * page reaches it.
     */
    private int totalPage = 1;
    private boolean isRefresh;
    /**
     * Search text sent as the name parameter, kept trimmed by the text watcher; an empty string
     * sends no filter text.
     */
    private String name = "";
    private View notDataView;
    /**
     * Set when a first-page request fails and cleared by the next accepted success.
     */
    private boolean isErr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude_document_record);
        // initView must run first, because httpList uses the adapter and views it creates.
        initView();
        httpList();
    }

    private void httpList() {
        // Captured so the callbacks can tell whether page has moved on since this request was
        // sent.
        final int requestPage = page;
        // A first-page request starts a new list, so old rows are cleared before the loading view
        // is set.
        if (page == 1) {
            aptitudeRecordDateAdapter.getData().clear();
            aptitudeRecordDateAdapter.notifyDataSetChanged();
        }
        // The adapter shows its empty view only while it holds no rows, so this loading layout
        // appears on first-page loads and stays hidden behind existing rows during load-more.
        aptitudeRecordDateAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        // Tagged with the activity so BaseActivity.onDestroy can cancel it through
        // cancelTag(this).
        OkGo.<JECHealthResponse<APtitudeRecordBean>>get(Urls.GetAptitudeDocumentList)
                .tag(this)
                .params("page", "" + page)
                .params("rows", "5")
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<APtitudeRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<APtitudeRecordBean>> response) {
                        // A reply for a page other than the current one is stale and dropped.
                        if (requestPage != page) {
                            return;
                        }
                        isErr = false;
                        totalPage = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView and returns early, skipping
                            // the final notify because the rows were already cleared and notified.
                            if (response.body().data.getMember().size() == 0) {
                                aptitudeRecordDateAdapter.getData().clear();
                                aptitudeRecordDateAdapter.notifyDataSetChanged();
                                aptitudeRecordDateAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // setNewData replaces all rows for page 1; later pages are appended
                            // with addData, and loadMoreComplete resets the footer so the next
                            // load-more can fire.
                            aptitudeRecordDateAdapter.setNewData(response.body().data.getMember());
                        } else {
                            aptitudeRecordDateAdapter.addData(response.body().data.getMember());
                            aptitudeRecordDateAdapter.loadMoreComplete();
                        }
                        aptitudeRecordDateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<APtitudeRecordBean>> response) {
                        if (requestPage != page) {
                            return;
                        }
                        // The spinner is stopped here as well, or a failed refresh would keep
                        // spinning. After a failed first page isErr turns the next load-more
                        // request into a failure instead of a fetch; a later page is retried.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page > 1) {
                            page--;
                            aptitudeRecordDateAdapter.loadMoreFail();
                        } else {
                            isErr = true;
                        }
                        // Replaces the loading view, so an empty list shows notDataView instead of
                        // a spinner; while rows are present it stays hidden.
                        aptitudeRecordDateAdapter.setEmptyView(notDataView);
                        aptitudeRecordDateAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        if (isErr){
            // Resetting page to 1 here means a later refresh or search starts over from the first
            // page.
            page = 1;
            aptitudeRecordDateAdapter.loadMoreFail();
            aptitudeRecordDateAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with totalPage 3, a request at page 2 moves page to 3 and fetches it; the next
        // request at page 3 calls loadMoreEnd(false), which keeps the end-of-list footer visible.
        if (page >= totalPage) {
            aptitudeRecordDateAdapter.loadMoreEnd(false);
        } else {
            page++;
            httpList();
        }
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史资质文档");
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        EditText et_search = findViewById(R.id.et_search);
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_search);
        // The right title icon enters search mode by swapping the title bar for the search bar.
        iv_right.setOnClickListener(v -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        // Cancel hides the keyboard, leaves search mode and clears the filter, then reloads the
        // unfiltered list from page 1.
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
                // name follows every edit, but the list reloads only on the search action, cancel,
                // refresh or load-more, and each of these sends whatever name holds at that
                // moment.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpList();
                }
                // Returning false lets the editor's default handling of the action still run.
                return false;
            }
        });
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(() -> {
            // isRefresh tells the callbacks to stop the spinner once the first page returns or
            // fails.
            isRefresh = true;
            page = 1;
            httpList();
        });
        rv_content = findViewById(R.id.rv_content);
        // Inflated without attaching to the parent, so the adapter can host it as its empty view
        // later.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        aptitudeRecordDateAdapter = new AptitudeRecordDateAdapter(mList);
        aptitudeRecordDateAdapter.setOnLoadMoreListener(this, rv_content);
        aptitudeRecordDateAdapter.setNotDoAnimationCount(8);
        // Makes onLoadMoreRequested fire once a row within the last 8 comes into view, before the
        // user reaches the very end.
        aptitudeRecordDateAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(aptitudeRecordDateAdapter);
    }
}
