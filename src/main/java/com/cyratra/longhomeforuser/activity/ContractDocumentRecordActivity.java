/*
 * Shows the institution's saved contract documents as a paged list of five rows per request,
 * filtered by name. httpList fetches the page number held in page: page 1 replaces the list, and
 * later pages are appended. onLoadMoreRequested advances page until it reaches totalPage.
 * Pull-to-refresh, the search key and cancel each reset page to 1 and fetch again. Responses are
 * matched against the current page, and errors either set isErr or step page back.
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
import com.cyratra.longhomeforuser.adapter.ContractRecordDataAdapter;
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

public class ContractDocumentRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private List<APtitudeRecordBean.MemberBean> mList = new ArrayList<>();
    private int page = 1;//当前页
    private int totalPage = 1;//总页数
    /**
     * Set only by pull-to-refresh, so that the next page-1 reply or error can stop the spinner.
     */
    private boolean isRefresh;//是否刷新
    private RecyclerView rv_content;
    private ContractRecordDataAdapter contractRecordDateAdapter;
    private View notDataView;//缺省页
    /**
     * Set only by an error on page 1 and cleared by any accepted success. onLoadMoreRequested
     * reads it.
     */
    private boolean isErr;//网络错误
    private SwipeRefreshLayout srl_refresh;
    /**
     * Search text sent as commentAlias. It is an empty string when the search box is empty or was
     * cancelled.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_document_record);
        initView();
        httpList();
    }


    private void initView() {
        findViewById(R.id.back).setOnClickListener(view->finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史合同文档");
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        EditText et_search = findViewById(R.id.et_search);
        ImageView iv_right = findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_search);
        // The search icon swaps the title bar for the search bar; nothing is fetched until the
        // search key is pressed.
        iv_right.setOnClickListener(view -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        // Cancel hides the keyboard, clears the filter and reloads from the first page.
        tv_cancel.setOnClickListener(view -> {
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
                // This only updates name. Whitespace-only text trims to an empty string, which
                // also means no filter text.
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
                // Returning false lets the editor's default handling of the action continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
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
        //内容
        rv_content = findViewById(R.id.rv_content);
        // Inflated against the list's parent for layout params but not attached. The same view is
        // reused as the empty view after errors and empty results.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        contractRecordDateAdapter = new ContractRecordDataAdapter(mList);
        // Load-more is triggered 8 items before the end, and the first 8 items skip the adapter's
        // item animation.
        contractRecordDateAdapter.setOnLoadMoreListener(this, rv_content);
        contractRecordDateAdapter.setNotDoAnimationCount(8);
        contractRecordDateAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(contractRecordDateAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page network error, load-more is marked failed and page reset to 1, so the
        // next load starts over from the first page. A failed later page is retried instead.
        if (isErr) {//网络错误
            page = 1;
            contractRecordDateAdapter.loadMoreFail();
            contractRecordDateAdapter.setEmptyView(notDataView);
        } else {
            // For example, with page 3 and totalPage 3, the adapter is told there is no more data
            // and no request is sent.
            if (page >= totalPage) {
                contractRecordDateAdapter.loadMoreEnd(false);
            } else {
                page++;
                httpList();
            }
        }
    }

    private void httpList() {
        // Captures the page this request is for. If the user refreshes while page 2 is loading,
        // page becomes 1, so the page-2 reply arrives with requestPage 2 and is discarded.
        final int requestPage = page;
        // Clears the old rows at once on a first-page load, so that the loading view can show.
        if (page == 1) {
            contractRecordDateAdapter.getData().clear();
            contractRecordDateAdapter.notifyDataSetChanged();
        }
        // The loading view is shown only while the adapter holds no rows, that is, on first-page
        // loads.
        contractRecordDateAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        OkGo.<JECHealthResponse<APtitudeRecordBean>>get(Urls.GetContractDocumentList)
                .tag(this)
                .params("page", page + "")
                .params("rows", 5 + "")
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("commentAlias", name)
                .execute(new JsonCallback<JECHealthResponse<APtitudeRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<APtitudeRecordBean>> response) {
                        // A reply for a page other than the current one is stale and dropped.
                        if (requestPage != page) {
                            return;
                        }
                        isErr = false;
                        // The server's total is kept in totalPage and compared against page when
                        // deciding whether more can load.
                        totalPage = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list, shows notDataView and returns
                            // before the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                contractRecordDateAdapter.getData().clear();
                                contractRecordDateAdapter.notifyDataSetChanged();
                                contractRecordDateAdapter.setEmptyView(notDataView);
                                return;
                            }
                            contractRecordDateAdapter.setNewData(response.body().data.getMember());
                        } else {
                            contractRecordDateAdapter.addData(response.body().data.getMember());
                            // Releases the adapter's loading-more state so the next scroll can
                            // trigger another load.
                            contractRecordDateAdapter.loadMoreComplete();
                        }
                        contractRecordDateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<APtitudeRecordBean>> response) {
                        if (requestPage != page) {
                            return;
                        }
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A later page that fails steps page back. For example, if page 3 fails,
                        // page returns to 2, and the next load-more increments it to 3 again.
                        if (page > 1) {
                            page--;
                            contractRecordDateAdapter.loadMoreFail();
                        } else {
                            isErr = true;
                        }
                        // After any accepted error, notDataView becomes the empty view; it shows
                        // only if no rows are left.
                        contractRecordDateAdapter.setEmptyView(notDataView);
                        contractRecordDateAdapter.notifyDataSetChanged();
                    }
                });
    }
}
