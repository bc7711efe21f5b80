/*
 * Shows a paged, searchable list of pending leave requests that the user can approve or refuse in
 * place. Every list load goes through httpWaitLeaveApprovalList, which clears the list on page 1,
 * asks for ten rows, and then replaces, appends or shows the empty view. Swipe-to-refresh, the
 * keyboard search action, onResume and becoming visible all restart from page 1, while
 * onLoadMoreRequested moves to the next page. The fields page, total, isErr and isRefresh are
 * shared between these entry points and the request callbacks, and they decide whether a later
 * load advances, stops or steps back. Approve and refuse go through httpHandleApproval, which
 * removes the handled row on success.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.cyratra.longhomeforuser.activity.LeaveApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.WaitLeaveApprovalAdapter;
import com.cyratra.longhomeforuser.dialog.CancelOrOkDialog;
import com.cyratra.longhomeforuser.dialog.RefusedReasonDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ApprovalBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/*请假审批 待审批*/

public class WaitLeaveFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rv_approval;
    private WaitLeaveApprovalAdapter waitApprovalAdapter;
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set only by the swipe gesture, so a response stops the spinner only when a swipe started the
     * load.
     */
    private boolean isRefresh;
    /**
     * The page most recently requested: a search or reload resets it to 1, load-more increments
     * it, and a failed later page steps it back by one.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter. Later code clears, fills and searches it through the
     * adapter's getData().
     */
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    /**
     * Search keyword sent with every list request. The text watcher keeps it current, but it takes
     * effect only on the next load.
     */
    private String name = "";
    /**
     * True after a failed first page, and cleared by any successful response. It stops
     * onLoadMoreRequested from advancing past a page that never loaded.
     */
    private boolean isErr;
    /**
     * Key under which UserInfo holds the value sent as insId.
     */
    private static final String INSID = "ins_id";
    private UserInfo userInfo;
    /**
     * Copied from data.getTotal() of the last successful response. onLoadMoreRequested compares
     * page against it.
     */
    private int total;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before the first list request, which reads insId from it; onResume triggers
        // that request after this method.
        userInfo = new UserInfo(getActivity());
        // Runs here because it looks views up through getView(), which is only set after
        // onCreateView returns.
        initViews();
    }

    private void initViews() {
        final EditText et_search = getView().findViewById(R.id.et_search);
        // The layout is shared with the general approval list, so the hint is set in code to
        // describe this search.
        et_search.setHint("搜索请假人姓名、请假老人");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Stores the trimmed text, so typing "  Li " sends "Li"; an empty box sends
                    // "".
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search key starts a new search from page 1. Returning false
                // lets the editor keep its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpWaitLeaveApprovalList(page);
                }
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);

        // Inflated against the list's parent for layout params but not attached. It is reused as
        // the adapter's empty view when a load returns nothing or fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_wait_approval);

        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitApprovalAdapter = new WaitLeaveApprovalAdapter(mList);
        // Ties the adapter's load-more trigger to onLoadMoreRequested on this fragment.
        waitApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // The first 8 items skip the item animation.
        waitApprovalAdapter.setNotDoAnimationCount(8);
        // Load-more fires when the list is scrolled to within 8 items of its end.
        waitApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(waitApprovalAdapter);
        waitApprovalAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The leave detail screen gets the tapped item's id under the extra key "id".
            startActivity(new Intent(getActivity(), LeaveApprovalDetailActivity.class).putExtra("id", waitApprovalAdapter.getItem(i).getId()));
        });
        // Agree sends status "2" with an empty opinion, and refused sends status "3" with the
        // typed reason. The position is captured here and resolved to an item inside
        // httpHandleApproval.
        waitApprovalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_agree) {
                new CancelOrOkDialog(getActivity(), "确定要审核通过吗？") {
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(position, "2", "");
                        dismiss();
                    }
                }.show();
            } else if (view.getId() == R.id.tv_refused) {
                new RefusedReasonDialog(getActivity()) {
                    @Override
                    public void ok(String reason) {
                        // An empty reason keeps the dialog open with a prompt, so a refusal is
                        // never sent without an opinion.
                        if (TextUtils.isEmpty(reason)) {
                            ToastUtils.showShortToast("请填写拒绝理由");
                        } else {
                            httpHandleApproval(position, "3", reason);
                            dismiss();
                        }
                    }
                }.show();
            }
        });

        srl_refresh = getView().findViewById(R.id.srl_refresh);

        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED,
                Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(() -> {
            // Marking the refresh lets the response or error callback turn the spinner off.
            isRefresh = true;
            page = 1;
            httpWaitLeaveApprovalList(page);
        });
    }

    /**
     * Posts the item's id, the operator Urls.USER_ID, the new status and the opinion. The item is
     * captured before the request because the list can be reloaded or shortened while it is in
     * flight.
     */
    final void httpHandleApproval(int position, String status, String auditOpinion) {
        final ApprovalBean.ApprovalItemBean item = waitApprovalAdapter.getItem(position);
        OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.LeaveApprovalUpdateAudit)//请假审批
                .tag(getActivity())
                .params("id", waitApprovalAdapter.getItem(position).getId())
                .params("operatorId", Urls.USER_ID)
                .params("status", status)
                .params("auditOpinion", auditOpinion)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // The row is found again by indexOf instead of reusing position, since
                        // earlier rows may have been removed meanwhile. If the item is gone, the
                        // index is -1 and nothing is removed.
                        int index = waitApprovalAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            waitApprovalAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // On failure the row stays in the list, so the user can try again.
                        ToastUtils.showShortToast("审批失败，请重试");
                    }
                });
    }

    /**
     * Unlike the general approval list, this request sends the user as userId and uses type "1".
     * The page argument is compared with the field in the callbacks to detect stale responses.
     */
    private void httpWaitLeaveApprovalList(int page) {//待审批 接口
        if (page == 1) {
            // Clearing before a first-page load means an old list never mixes with new results,
            // and the loading view below becomes visible.
            waitApprovalAdapter.getData().clear();
            waitApprovalAdapter.notifyDataSetChanged();
        }
        // The loading layout is set as the empty view, so it shows only while the list is empty.
        waitApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.GetLeaveApprovalWait)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", "" + page)
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "1")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // total is updated on every success, before the branches, so
                        // onLoadMoreRequested always sees the latest value.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView and returns early, skipping
                            // the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                waitApprovalAdapter.getData().clear();
                                waitApprovalAdapter.notifyDataSetChanged();
                                waitApprovalAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                // Replaces the whole list with the first page.
                                waitApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Drops a stale later page. For example, if a search reset page to 1
                            // while page 4 was loading, the page 4 rows are not appended to the
                            // new results.
                            if (page != WaitLeaveFragment.this.page) {
                                return;
                            }
                            waitApprovalAdapter.addData(response.body().data.getMember());
                            // Re-arms the adapter so the next scroll to the end can request
                            // another page.
                            waitApprovalAdapter.loadMoreComplete();
                        }
                        waitApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // A failure stops any refresh spinner. A failed first page sets isErr, so
                        // the next load-more does not advance the page; a later page steps back.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page == 1) {
                            isErr = true;
                        } else if (page == WaitLeaveFragment.this.page) {
                            // For example, a failed page 2 sets page back to 1, so the next
                            // load-more requests page 2 again.
                            WaitLeaveFragment.this.page = page - 1;
                            waitApprovalAdapter.loadMoreFail();
                        }
                        // notDataView appears only if the list is empty; rows already loaded stay
                        // on screen.
                        waitApprovalAdapter.setEmptyView(notDataView);
                        waitApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips loads before initViews has built the adapter. After that, each time
        // the fragment becomes visible it reloads from page 1.
        if (isVisibleToUser) {
            if (waitApprovalAdapter != null) {
                page = 1;
                httpWaitLeaveApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the leave detail screen, discards loaded pages
        // and reloads from page 1.
        page = 1;
        httpWaitLeaveApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the page is not advanced. The footer is marked failed and the
        // empty view is shown instead.
        if (isErr) {
            page = 1;
            waitApprovalAdapter.loadMoreFail();
            waitApprovalAdapter.setEmptyView(notDataView);
        } else {
            // For example, with total 2, page 1 requests page 2, and page 2 ends load-more.
            if (page >= total) {
                waitApprovalAdapter.loadMoreEnd(false);
            } else {
                page++;
                httpWaitLeaveApprovalList(page);
            }
        }
    }
}
