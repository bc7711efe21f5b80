/*
 * Shows the institution's operating expenses as a paged list of five rows per page, together with
 * a separately fetched total amount, both filtered by a use-way chosen from a popup. onResume,
 * swipe-to-refresh and a popup selection each reset page to 1 and fire both httpList and
 * httptotalAmount; the adapter's load-more callback advances page and calls httpList alone. Each
 * list request remembers the page it asked for, and its callbacks ignore the reply once page has
 * moved on. The add button, shown only when Urls.CanEdit is true, opens the entry screen.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.OperatingExpensesAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.OperatingExpensesBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OperatingExpensesActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list passed to the adapter; the rest of the class changes rows through the adapter.
     */
    private List<OperatingExpensesBean.MemberBean> mList = new ArrayList<>();
    private RecyclerView rv_content;
    /**
     * Page currently shown or being loaded: raised by load-more, lowered when a later page fails,
     * and reset to 1 by every full reload.
     */
    private int page = 1;
    /**
     * Total from the last successful list reply, used as the last page number. It starts at 1, so
     * load-more ends at once until a reply arrives.
     */
    private int totalPage = 1;
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;
    private OperatingExpensesAdapter operatingExpensesAdapter;
    private boolean isRefresh;
    /**
     * Set when page 1 fails and cleared by the next successful reply; while set, load-more
     * requests nothing.
     */
    private boolean isErr;
    /**
     * Selected use-way value sent with both requests; the popup labels an empty value as all
     * items, and empty is the start value.
     */
    private String useWay = "";
    /**
     * Built once after the first successful use-way fetch and reused afterwards.
     */
    private CustomPopWindow customUseWayPopWindow;
    private TextView tv_total_amount;
    private TextView tv_use_way;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operating_expenses);
        userInfo = new UserInfo(OperatingExpensesActivity.this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        httpList();
        httptotalAmount();
    }

    //总金额
    private void httptotalAmount() {
        // Asks for the summed amount under the same institution id and use-way as the list, and
        // writes the server's string to tv_total_amount; on error the label keeps its last text.
        OkGo.<JECHealthResponse<BaseBean>>get(Urls.GetTotalAmount)
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("useWay", useWay)
                .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                        tv_total_amount.setText(response.body().data.getTotalAmount());
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BaseBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView tv_register_tv_title = (TextView) findViewById(R.id.register_tv_title);
        tv_register_tv_title.setText("运营支出明细");
        LinearLayout ll_title_search = (LinearLayout) findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = (RelativeLayout) findViewById(R.id.rl_title_content);
        tv_total_amount = (TextView) findViewById(R.id.tv_total_amount);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        if (!Urls.CanEdit) {
            iv_right.setVisibility(View.GONE);
        } else {
            iv_right.setVisibility(View.VISIBLE);
        }
        iv_right.setImageResource(R.mipmap.add_expenses);
        // After the add screen closes, onResume reloads page 1 and the total, so a new entry shows
        // up.
        iv_right.setOnClickListener((View view) -> startActivity(new Intent(OperatingExpensesActivity.this, AddOperatingExpensesActivity.class)));
        tv_use_way = (TextView) findViewById(R.id.tv_use_way);
        tv_use_way.setOnClickListener(view -> httpUseWay());

        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                httpList();
                httptotalAmount();
            }
        });
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(OperatingExpensesActivity.this));
        operatingExpensesAdapter = new OperatingExpensesAdapter(mList);
        operatingExpensesAdapter.setOnLoadMoreListener(OperatingExpensesActivity.this, rv_content);
        // The first eight rows skip the adapter's item animation, and load-more is asked for when
        // eight rows remain, so the next page is fetched before the user reaches the bottom.
        operatingExpensesAdapter.setNotDoAnimationCount(8);
        operatingExpensesAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(operatingExpensesAdapter);
    }

    private void httpUseWay() {
        // While no popup exists, each tap fetches the use-way list, and a failed fetch leaves the
        // field null so the next tap tries again. This branch builds the popup and its listener;
        // the showAtLocation call below runs on taps after the popup exists.
        if (customUseWayPopWindow == null) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetUseWayList)
                    .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                            customUseWayPopWindow = new CustomPopWindow(OperatingExpensesActivity.this, tv_use_way);
                            customUseWayPopWindow.setData(response.body().data);
                            customUseWayPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                                @Override
                                public void onSelect(String text, String value) {
                                    // An empty or null value is the all-items choice: the label is
                                    // reset, and useWay takes that empty value, which then goes
                                    // out with both requests.
                                    if (!TextUtils.isEmpty(value)) {
                                        tv_use_way.setText(text);
                                    } else {
                                        tv_use_way.setText("全部");
                                    }
                                    useWay = value;
                                    // A new filter restarts at page 1, so rows from the old filter
                                    // are cleared before the filtered ones load.
                                    page = 1;
                                    httpList();
                                    httptotalAmount();
                                }
                            });
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                            super.onError(response);
                        }
                    });
        } else {
            customUseWayPopWindow.showAtLocation(tv_use_way, Gravity.BOTTOM, 0, 0);
        }
    }

    private void httpList() {
        // Captured so both callbacks can tell whether page changed while this request was in
        // flight.
        final int reqPage = page;
        if (page == 1) {
            operatingExpensesAdapter.getData().clear();
            operatingExpensesAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view, so it shows while the cleared list waits; an
        // empty or failed reply swaps in notDataView, and rows hide it.
        operatingExpensesAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        OkGo.<JECHealthResponse<OperatingExpensesBean>>get(Urls.GetOperatingExpensesList)
                .tag(this)
                .params("page", "" + page)
                .params("rows", "5")
                .params("insId", new UserInfo(OperatingExpensesActivity.this).getStringInfo("ins_id"))
                .params("useWay", useWay)
                .execute(new JsonCallback<JECHealthResponse<OperatingExpensesBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<OperatingExpensesBean>> response) {
                        // A reply for a page other than the current one is stale and dropped.
                        if (reqPage != page) {
                            return;
                        }
                        isErr = false;
                        totalPage = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the rows, shows notDataView and returns
                            // before the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                operatingExpensesAdapter.getData().clear();
                                operatingExpensesAdapter.notifyDataSetChanged();
                                operatingExpensesAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                operatingExpensesAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Later pages append to the rows already shown and close the load-more
                            // footer.
                            operatingExpensesAdapter.addData(response.body().data.getMember());
                            operatingExpensesAdapter.loadMoreComplete();
                        }
                        operatingExpensesAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<OperatingExpensesBean>> response) {
                        if (reqPage != page) {
                            return;
                        }

                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page steps page back so the retry footer asks for it
                        // again: a failure on page 3 sets page to 2, and the retry raises it to 3
                        // and requests it once more. A failed first page sets isErr instead.
                        if (page > 1) {
                            page--;
                            operatingExpensesAdapter.loadMoreFail();
                        } else {
                            isErr = true;
                        }
                        operatingExpensesAdapter.setEmptyView(notDataView);
                        operatingExpensesAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * With isErr set, the footer shows failure at once and page returns to 1; a reload from
     * refresh, resume or the filter clears the flag when it succeeds. Otherwise, with totalPage 4,
     * pages 2 to 4 are requested in turn, and at page 4 loadMoreEnd(false) ends paging with the
     * end footer kept.
     */
    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            page = 1;
            operatingExpensesAdapter.loadMoreFail();
            operatingExpensesAdapter.setEmptyView(notDataView);
        } else {
            if (page >= totalPage) {
                operatingExpensesAdapter.loadMoreEnd(false);
            } else {
                page++;
                httpList();
            }
        }
    }
}
