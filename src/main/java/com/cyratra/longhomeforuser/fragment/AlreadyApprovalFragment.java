/*
 * Shows a paged, searchable list of approval items from ListWaitAudit, requested with type "1" and
 * ten rows per page. The page field holds the last page asked for, and each callback compares the
 * page it captured against it so that stale replies are dropped. Page 1 is reloaded on onResume,
 * when the fragment becomes visible, on pull-to-refresh and on a search action. Load-more raises
 * page until it reaches total. A failed first page sets isErr, which makes the next load-more
 * reset to page 1 instead of requesting more. Tapping an item opens its detail screen with the
 * item's id.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.RefusedApprovalAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 已经审核
 */
public class AlreadyApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rv_approval;

    /**
     * The same adapter instance serves list data, empty and loading views and the load-more footer
     * for its whole life.
     */
    private RefusedApprovalAdapter refusedApprovalAdapter;

    /**
     * Page numbering starts at 1; callbacks read this field to tell whether their reply is still
     * current.
     */
    private int page = 1;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    /**
     * Set only by a page-1 failure and cleared by any successful reply.
     */
    private boolean isErr;
    private View notDataView;
    /**
     * Replaced on each success and compared with page in onLoadMoreRequested. For example, with
     * total 3, load-more stops once page reaches 3.
     */
    private int total;
    private UserInfo userInfo;
    private static final String INSID = "ins_id";
    private SwipeRefreshLayout srl_refresh;
    /**
     * Marks a swipe-started load so that only that load stops the refresh spinner.
     */
    private boolean isRefresh;
    /**
     * The current search text, sent as the name filter with every request, including refresh and
     * load-more.
     */
    private String name = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_approval, container
                , false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        EditText et_search = getView().findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so text made only of spaces filters by an empty name.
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
                // Only the IME search action restarts from page 1; returning false keeps the
                // default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpAlreadyApprovalList(page);
                }
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);
        // Inflated once with the list's parent for layout params but not attached; it is reused
        // for the no-data and error states.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ((ImageView)notDataView.findViewById(R.id.iv_blank_pic)).setImageResource(R.mipmap.finish_approval);
        ((TextView)notDataView.findViewById(R.id.tv_blank_text)).setText(R.string.no_finish_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        refusedApprovalAdapter = new RefusedApprovalAdapter(mList);
        refusedApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // Skips the item animation for the first eight items, and load-more fires when eight items
        // remain below the visible area.
        refusedApprovalAdapter.setNotDoAnimationCount(8);
        refusedApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(refusedApprovalAdapter);
        refusedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's id to ApprovalDetailActivity under "id".
                startActivity(new Intent(getActivity(), ApprovalDetailActivity.class).putExtra("id", refusedApprovalAdapter.getItem(position).getId()));
            }
        });

        srl_refresh = getView().findViewById(R.id.srl_refresh);
        // 设置下拉刷新的动画颜色
        srl_refresh.setColorSchemeColors(android.graphics.Color.BLACK, android.graphics.Color.GREEN, android.graphics.Color.RED,
                android.graphics.Color.YELLOW, android.graphics.Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Set before reloading so that the success or error callback turns the spinner
                // off.
                isRefresh = true;
                page = 1;
                httpAlreadyApprovalList(page);
            }
        });
    }

    private void httpAlreadyApprovalList(int page) {
        // A page-1 load clears the old rows first, so a new search or refresh does not show stale
        // entries while it loads.
        if (page == 1) {
            refusedApprovalAdapter.getData().clear();
            refusedApprovalAdapter.notifyDataSetChanged();
        }
        // The loading layout acts as the empty view, so it appears only while the list is empty,
        // which in practice is a page-1 load.
        refusedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // The request is tagged with the activity and sends nurseId from the static Urls.USER_ID
        // and insId from UserInfo.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", "" + page)
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "1")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // total is updated before the page branches, so even an empty or stale
                        // reply changes it.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                // 设置刷新事件结束
                                srl_refresh.setRefreshing(false);
                            }
                            //没有数据
                            if (response.body().data.getMember().size() == 0) {
                                // An empty first page shows the no-data view and returns before
                                // setNewData.
                                refusedApprovalAdapter.getData().clear();
                                refusedApprovalAdapter.notifyDataSetChanged();
                                refusedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            refusedApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != AlreadyApprovalFragment.this.page) {
                                return;
                            }
                            refusedApprovalAdapter.addData(response.body().data.getMember());
                            // Marks this load-more as finished so the footer can fire again on the
                            // next scroll.
                            refusedApprovalAdapter.loadMoreComplete();
                        }
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // On error the spinner stops. A later page steps back and shows the
                        // load-more retry footer; otherwise isErr makes the next load-more restart
                        // from page 1.
                        if (isRefresh) {
                            isRefresh = false;
                            // 设置刷新事件结束
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page only counts if it is still the current one; page is
                        // stepped back so the next load-more asks for it again. For example, if
                        // page 3 fails, page returns to 2 and the retry requests 3.
                        if (page > 1) {
                            if (page == AlreadyApprovalFragment.this.page) {
                                AlreadyApprovalFragment.this.page = page - 1;
                                refusedApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        isErr = true;
                        // A first-page error shows the same no-data view that an empty result
                        // shows.
                        refusedApprovalAdapter.setEmptyView(notDataView);
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    //页面可见时重新加载第一页
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The null check stops a reload when this is called before initViews has created the
            // adapter.
            if (null != refusedApprovalAdapter) {
                page = 1;
                httpAlreadyApprovalList(page);
            }
        }
    }

    //每次回到页面时重新加载第一页
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, such as coming back from the detail screen, and
        // resets to page 1 with the current search text.
        page = 1;
        httpAlreadyApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, no request is sent; the footer shows failure and the no-data
        // view is shown again.
        if (isErr) {
            page = 1;
            refusedApprovalAdapter.loadMoreFail();
            refusedApprovalAdapter.setEmptyView(notDataView);
        } else {
            if (page >= total) {
                // Passing false keeps the "no more data" footer visible instead of hiding it.
                refusedApprovalAdapter.loadMoreEnd(false);
            } else {
                // page is raised before the request so that the callback's captured page matches
                // the field while this load is current.
                page = page + 1;
                httpAlreadyApprovalList(page);
            }
        }
    }
}
