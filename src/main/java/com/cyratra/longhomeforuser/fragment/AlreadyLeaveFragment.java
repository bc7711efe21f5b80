/*
 * Shows a searchable, paged list of finished leave approvals fetched from the server, and opens a
 * detail screen when a row is tapped. initViews wires up the search box, the pull-to-refresh
 * layout and the adapter. Every trigger (resume, becoming visible, search key, pull, load-more)
 * goes through httpAlreadyLeaveApprovalList, using the shared page field. Page 1 replaces the rows
 * and later pages append them. The request callbacks write isErr, total and isRefresh, and
 * onLoadMoreRequested and the refresh spinner depend on those values.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.LeaveApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.AlreadyLeaveApprovalAdapter;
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

public class AlreadyLeaveFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String INSID = "ins_id";
    private int page = 1;
    /**
     * Set from the response on every successful request and compared directly with page in
     * onLoadMoreRequested, so loading more stops once page reaches it.
     */
    private int total;
    /**
     * Set only when a first-page request fails and cleared by any success; while set, load-more
     * shows a failure instead of fetching.
     */
    private boolean isErr; //是否出错
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();//数据集
    private RecyclerView rv_approval;
    private AlreadyLeaveApprovalAdapter alreadyLeaveApprovalAdapter;
    private SwipeRefreshLayout srl_refresh;
    private View notDataView;
    private boolean isRefresh; //是否是下拉
    private UserInfo userInfo;
    /**
     * Updated on every keystroke but sent only with the next request, so typed text has no effect
     * until a search, refresh or reload happens.
     */
    private String name = ""; //姓名

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_approval, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each request reads the value stored under INSID from this object, so it must exist
        // before onResume sends the first request; onActivityCreated runs before onResume.
        userInfo = new UserInfo(getActivity()); //用户信息
        initViews();
    }

    //初始化控件
    private void initViews() {
        final EditText et_search = (EditText) getView().findViewById(R.id.et_search);
        et_search.setHint("搜索请假人姓名、请假老人");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text made only of spaces passes the length check but trims to "", so it searches
                // the same as an empty box.
                if (editable.length() > 0)
                    name = editable.toString().trim();
                else
                    name = "";
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads from page 1. Returning false lets the
                // editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpAlreadyLeaveApprovalList(page);
                }
                return false;
            }
        });
        rv_approval = (RecyclerView) getView().findViewById(R.id.rv_approval);
        // Inflated once against the RecyclerView's parent for layout params, then reused both for
        // "no results" and for a failed first page.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ((ImageView) notDataView.findViewById(R.id.iv_blank_pic)).setImageResource(R.mipmap.finish_approval);
        ((TextView) notDataView.findViewById(R.id.tv_blank_text)).setText(R.string.no_finish_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        alreadyLeaveApprovalAdapter = new AlreadyLeaveApprovalAdapter(mList);
        // Load-more fires when the list is scrolled within 8 items of its end; the first 8 rows
        // skip the entry animation.
        alreadyLeaveApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        alreadyLeaveApprovalAdapter.setNotDoAnimationCount(8);
        alreadyLeaveApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(alreadyLeaveApprovalAdapter);
        alreadyLeaveApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id is passed under the "id" extra; the detail screen loads from
                // that.
                startActivity(new Intent(getActivity(), LeaveApprovalDetailActivity.class).putExtra("id", alreadyLeaveApprovalAdapter.getItem(position).getId()));
            }
        });
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Tells the request callbacks to stop the spinner; they clear it on both success
                // and error.
                isRefresh = true;
                page = 1;
                httpAlreadyLeaveApprovalList(page);
            }
        });
    }

    //查询已完成列表
    private void httpAlreadyLeaveApprovalList(final int page) {
        // A first-page request empties the list before the network call, so the loading view set
        // next is what the user sees while waiting.
        if (page == 1) {
            alreadyLeaveApprovalAdapter.getData().clear();
            alreadyLeaveApprovalAdapter.notifyDataSetChanged();
        }
        alreadyLeaveApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Always asks for 10 rows with type "2", filtered by the current search text.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.GetLeaveApprovalWait).tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "2")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // Updated even when the response is later dropped as stale.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView and returns before the final
                            // notify.
                            if (response.body().data.getMember().size() == 0) {
                                alreadyLeaveApprovalAdapter.getData().clear();
                                alreadyLeaveApprovalAdapter.notifyDataSetChanged();
                                alreadyLeaveApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            alreadyLeaveApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // The captured page no longer matches the field when a newer request
                            // has reset paging. Example: page 3 is in flight, the user pulls to
                            // refresh (field becomes 1), then the page-3 response arrives and is
                            // dropped instead of being appended to the fresh list.
                            if (page != AlreadyLeaveFragment.this.page) {
                                return;
                            }
                            alreadyLeaveApprovalAdapter.addData(response.body().data.getMember());
                            alreadyLeaveApprovalAdapter.loadMoreComplete();
                        }
                        alreadyLeaveApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page rolls the counter back so the retry footer asks for
                        // the same page again. Example: page 2 fails, the field goes back to 1,
                        // and on retry onLoadMoreRequested increments it back to 2.
                        if (page > 1) {
                            if (page == AlreadyLeaveFragment.this.page) {
                                AlreadyLeaveFragment.this.page = page - 1;
                                alreadyLeaveApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // Only a first-page failure reaches here; the no-data view stands in for
                        // an error view.
                        isErr = true;
                        alreadyLeaveApprovalAdapter.setEmptyView(notDataView);
                        alreadyLeaveApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    //重写父类方法--判断此fragment是否展现给用户
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initViews has run, so a visibility hint that arrives before
        // the view exists does not send a request.
        if (isVisibleToUser && alreadyLeaveApprovalAdapter != null) {
            page = 1;
            httpAlreadyLeaveApprovalList(page);
        }
    }

    //重写父类方法----onresume
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, dropping any appended pages.
        page = 1;
        httpAlreadyLeaveApprovalList(page);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the next load-more attempt does not retry. It marks the footer
        // as failed, resets paging to the first page and shows the no-data view. A failed later
        // page is asked for again from the retry footer.
        if (isErr) {
            page = 1;
            alreadyLeaveApprovalAdapter.loadMoreFail();
            alreadyLeaveApprovalAdapter.setEmptyView(notDataView);
        } else {
            // Example: with total 3 and page 3, no request is sent and the adapter is told loading
            // has ended.
            if (page >= total) {
                alreadyLeaveApprovalAdapter.loadMoreEnd(false);
            } else {
                // The field is incremented before the call, so the callback's captured page equals
                // it unless something resets paging meanwhile.
                page++;
                httpAlreadyLeaveApprovalList(page);
            }
        }
    }
}
