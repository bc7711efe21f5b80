/*
 * Shows the visitor entries returned by Urls.ListWaitAudit with type "3" as a searchable list that
 * loads ten rows at a time. Searching, swiping to refresh, resuming and becoming visible all
 * restart at page 1 through httpAlreadyVisitorApprovalList. The adapter's load-more callback
 * fetches later pages until page reaches total. page, total, isRefresh, isErr and name are shared
 * by these entry points and the request callbacks, and each callback checks the page it requested
 * against the current page before touching the list. Tapping an item opens
 * VisitorApprovalDetailActivity with its id.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.VisitorApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.AlreadyVisitorApprovalAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客登记  已返回审核
 */
public class AlreadyVisitorApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String INSID = "ins_id";
    private UserInfo userInfo;
    private RecyclerView rv_approval;
    private SwipeRefreshLayout srl_refresh;
    /**
     * The 1-based page of the last request: reset to 1 by each reload, raised by load-more and
     * lowered by one when a later page fails.
     */
    private int page = 1;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private AlreadyVisitorApprovalAdapter alreadyVisitorApprovalAdapter;
    private View notDataView;
    /**
     * True only between a swipe and the next reply, which then hides the refresh spinner.
     */
    private boolean isRefresh;
    /**
     * A failed first page sets this and the next success clears it. While it is set,
     * onLoadMoreRequested makes no request.
     */
    private boolean isErr;
    /**
     * Total reported by the last successful reply; onLoadMoreRequested stops once page is at least
     * this value.
     */
    private int total;
    /**
     * Current search text, trimmed, and sent as "name" on every request; it is empty when the box
     * is empty.
     */
    private String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed before any request, since each one reads INSID from it.
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        final EditText et_search = getView().findViewById(R.id.et_search);
        et_search.setHint("搜索访客姓名");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits only update name: "" for an empty box, otherwise the trimmed text, so "
                // ab " becomes "ab". No request is sent here.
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
                // Only the keyboard's search action reloads, restarting from page 1 with the
                // current name; returning false lets default handling of the action go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    /*搜索事件*/
                    page = 1;
                    httpAlreadyVisitorApprovalList(page);
                }
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);
        // Built once without attaching it to the parent; the same view serves as the empty state
        // for no results and for a failed first page.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        notDataView = emptyView;
        ImageView iv_empty = emptyView.findViewById(R.id.iv_blank_pic);
        iv_empty.setImageResource(R.mipmap.finish_approval);
        TextView tv_empty = emptyView.findViewById(R.id.tv_blank_text);
        tv_empty.setText(R.string.no_finish_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        alreadyVisitorApprovalAdapter = new AlreadyVisitorApprovalAdapter(mList);
        alreadyVisitorApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        alreadyVisitorApprovalAdapter.setNotDoAnimationCount(8);
        // Load-more is requested when 8 items remain below the visible ones, before the user
        // reaches the end.
        alreadyVisitorApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(alreadyVisitorApprovalAdapter);
        alreadyVisitorApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped entry's id as the "id" extra.
                startActivity(new Intent(getActivity(), VisitorApprovalDetailActivity.class).putExtra("id", alreadyVisitorApprovalAdapter.getItem(position).getId()));
            }
        });

        // SwipeRefreshLayout
        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Flagging isRefresh lets the reply turn off the spinner; the reload then starts
                // from page 1.
                isRefresh = true;
                page = 1;
                httpAlreadyVisitorApprovalList(page);
            }
        });
    }

    /**
     * Loads one page. Because the parameter hides the field, the callbacks see the requested page
     * and can compare it with the field to ignore replies that a newer request has overtaken.
     */
    private void httpAlreadyVisitorApprovalList(int page) {
        if (page == 1) {
            // Clearing before a first-page request keeps rows from a previous search or refresh
            // off screen.
            alreadyVisitorApprovalAdapter.getData().clear();
            alreadyVisitorApprovalAdapter.notifyDataSetChanged();
        }
        // Shows the loading layout as the empty view, visible while the list holds no rows.
        alreadyVisitorApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Requests ten rows for the given page, with the institution from UserInfo and the current
        // name.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "3")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // Set even for replies that the stale check below drops.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // When the first page has no rows, the no-data view is shown and the
                            // method returns, since the list was already cleared and notified
                            // here.
                            if (response.body().data.getMember().size() == 0) {
                                alreadyVisitorApprovalAdapter.getData().clear();
                                alreadyVisitorApprovalAdapter.notifyDataSetChanged();
                                alreadyVisitorApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // setNewData replaces the whole list for a first page.
                            alreadyVisitorApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // Example: a swipe sets page to 1 while page 3 is loading; the page-3
                            // reply then sees 3 != 1 and is ignored.
                            if (page != AlreadyVisitorApprovalFragment.this.page) {
                                return;
                            }
                            alreadyVisitorApprovalAdapter.addData(response.body().data.getMember());
                            // Marks this load done so the footer can trigger the next page.
                            alreadyVisitorApprovalAdapter.loadMoreComplete();
                        }
                        alreadyVisitorApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // Errors on any page stop a running refresh spinner.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page > 1) {
                            if (page == AlreadyVisitorApprovalFragment.this.page) {
                                // Stepping back one page makes the footer retry, through
                                // onLoadMoreRequested, ask for the same page again: page 2 fails,
                                // page becomes 1, and the retry requests 2.
                                AlreadyVisitorApprovalFragment.this.page = page - 1;
                                alreadyVisitorApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // On a first-page failure the empty state is shown, and isErr holds off
                        // load-more until a request succeeds.
                        isErr = true;
                        alreadyVisitorApprovalAdapter.setEmptyView(notDataView);
                        alreadyVisitorApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped until initViews has built the adapter, because the hint can arrive before the
        // view is created.
        if (isVisibleToUser && alreadyVisitorApprovalAdapter != null) {
            page = 1;
            httpAlreadyVisitorApprovalList(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1, so the list is reloaded after coming back from the
        // detail screen.
        page = 1;
        httpAlreadyVisitorApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error the footer shows a failure and page resets to 1, so the next
        // reload begins at the first page. A failed later page is retried from the footer.
        if (isErr) {
            page = 1;
            alreadyVisitorApprovalAdapter.loadMoreFail();
            alreadyVisitorApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with total 4, page 2 loads page 3. At page 4, loadMoreEnd(false) ends loading
        // and keeps the end footer shown.
        if (page >= total) {
            alreadyVisitorApprovalAdapter.loadMoreEnd(false);
        } else {
            httpAlreadyVisitorApprovalList(++page);
        }
    }
}
