/*
 * Shows a paged, searchable list of pending approvals, either for returns (type "back") or for
 * entries (any other type), and lets the user approve or refuse each row. The type comes from the
 * arguments set by newInstance, and it picks both the list endpoint and the detail screen. Loads
 * go through two nearly identical request methods that share the page, total, isErr and isRefresh
 * fields. Page 1 replaces the list and later pages append; each response compares its own page
 * with the field, so stale answers are dropped. Reloads start from page 1 on resume, on becoming
 * visible, on pull-to-refresh and on the keyboard search action, while approving or refusing posts
 * the decision and removes the row on success.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.EntryApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.ReturnApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.WaitReturnApprovalAdapter;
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

public class WaitReturnOrEnterApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Total reported by the last successful list response. onLoadMoreRequested stops paging once
     * page reaches it, comparing it directly with the page number.
     */
    private int total;
    /**
     * Set when a page-1 request fails and cleared by any successful load. While it is set,
     * load-more fetches nothing and shows the empty view instead.
     */
    private boolean isErr;
    /**
     * True only between a pull-to-refresh and its response, so only that response turns the
     * spinner off.
     */
    private boolean isRefresh;
    /**
     * Latest page requested. Each response carries its own page and compares it with this field to
     * spot stale results, and a failed later page rolls this back by one.
     */
    private int page = 1;
    private RecyclerView rv_approval;
    private String type;
    private static final String TYPE = "type";
    private static final String BACK = "back";
    /**
     * Initial backing list handed to the adapter. Later code reads and changes rows only through
     * the adapter's getData.
     */
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private WaitReturnApprovalAdapter waitApprovalAdapter;
    /**
     * Empty-state view built once in initViews and reused whenever a load yields no rows or fails.
     */
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;
    private UserInfo userInfo;
    /**
     * Current trimmed search text, updated on every edit. It is sent as the name filter with every
     * list request, including refreshes and load-more, not only after the search key is pressed.
     */
    private String name = "";
    private static final String INSID = "ins_id";

    /**
     * Stores the type in the arguments, and onActivityCreated reads it back. Only the value "back"
     * selects the return list; any other value selects the entry list.
     */
    public static Fragment newInstance(String type) {
        WaitReturnOrEnterApprovalFragment fragment = new WaitReturnOrEnterApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_approval, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initViews so the insId stored for the user is available to the first
        // request.
        userInfo = new UserInfo(getActivity());
        type = getArguments().getString(TYPE);
        initViews();
    }

    private void initViews() {
        EditText et_search = getView().findViewById(R.id.et_search);
        et_search.setHint("搜索申请人姓名");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the filter and makes no request. An empty entry and an all-blank
                // entry both end as an empty name, the blank one through trim.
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
                // The search key restarts at page 1 with the current name. Returning false leaves
                // the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    if (BACK.equals(type)) {
                        httpWaitReturnApprovalList(page);
                    } else {
                        httpWaitEnterApprovalList(page);
                    }
                }
                return false;
            }
        });
        rv_approval = getView().findViewById(R.id.rv_approval);
        // Inflated against the list's parent with attachToRoot false, so it gets matching layout
        // params without being attached. The adapter shows it later as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_wait_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitApprovalAdapter = new WaitReturnApprovalAdapter(mList);
        waitApprovalAdapter.setType(type);
        // Registers this fragment as the load-more listener, so scrolling near the end calls
        // onLoadMoreRequested.
        waitApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // The first 8 rows skip the item animation, and load-more is requested when 8 rows remain
        // before the end.
        waitApprovalAdapter.setNotDoAnimationCount(8);
        waitApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(waitApprovalAdapter);

        // Tapping a row opens the detail screen for this fragment's type, passing the row id as
        // the "id" extra.
        waitApprovalAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (BACK.equals(type)) {
                startActivity(new Intent(getActivity(), ReturnApprovalDetailActivity.class).putExtra("id", waitApprovalAdapter.getItem(position).getId()));
            } else {
                startActivity(new Intent(getActivity(), EntryApprovalDetailActivity.class).putExtra("id", waitApprovalAdapter.getItem(position).getId()));
            }
        });

        // The agree and refuse buttons inside a row each open a dialog. The position captured at
        // click time is the one used when the dialog is confirmed.
        waitApprovalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_agree) {
                // Confirming approval sends status "2" with an empty opinion.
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
                        // An empty reason shows a toast and keeps the dialog open. A non-empty
                        // reason is sent with status "3" and the dialog closes.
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
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // Pull-to-refresh sets isRefresh, so the page-1 response, success or error, stops the
        // spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            if (BACK.equals(type)) {
                httpWaitReturnApprovalList(page);
            } else {
                httpWaitEnterApprovalList(page);
            }
        });
    }

    /**
     * 处理审批
     */
    final void httpHandleApproval(int position, String status, String auditOpinion) {
        final ApprovalBean.ApprovalItemBean item = waitApprovalAdapter.getItem(position);
        // The row is captured when the dialog opens and looked up again on success. Both
        // approval and refusal post to the same endpoint whatever the type. On error a toast
        // shows and the row stays, so it can be tried again.
        OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.ReturnCourtyardApproval)
                .tag(getActivity())
                .params("id", waitApprovalAdapter.getItem(position).getId())
                .params("operatorId", Urls.USER_ID)
                .params("status", status)
                .params("auditOpinion", auditOpinion)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // Searching by the row object instead of reusing position removes the
                        // right row even if rows shifted while the request ran. If the row is not
                        // found, index is -1 and nothing is removed.
                        int index = waitApprovalAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            waitApprovalAdapter.remove(index);
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        ToastUtils.showShortToast("审批失败，请重试");
                    }
                });
    }

    /**
     * 请求还家登记审批集合
     */
    private void httpWaitReturnApprovalList(final int page) {
        // Page 1 empties the list first so a reload never mixes with old rows. The loading layout
        // then stands as the empty view until the response arrives.
        if (page == 1) {
            waitApprovalAdapter.getData().clear();
            waitApprovalAdapter.notifyDataSetChanged();
        }
        waitApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Requests 10 rows per page for the stored institution, filtered by the current name. The
        // parameter page shadows the field, so the callbacks see the page this call asked for, not
        // whatever the field holds later.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyardList)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "1")
                .params("name", name)//搜索用
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list and swaps the loading view for
                            // the no-data view. It returns before the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                waitApprovalAdapter.getData().clear();
                                waitApprovalAdapter.notifyDataSetChanged();
                                waitApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            waitApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // A later page is dropped if the field has moved on. For example, a
                            // refresh may have reset it to 1 while page 3 was still loading.
                            if (page != WaitReturnOrEnterApprovalFragment.this.page) {
                                return;
                            }
                            waitApprovalAdapter.addData(response.body().data.getMember());
                            waitApprovalAdapter.loadMoreComplete();
                        }
                        waitApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // On any error the no-data view replaces the loading view. It appears only
                        // while the list is empty.
                        waitApprovalAdapter.setEmptyView(notDataView);
                        waitApprovalAdapter.notifyDataSetChanged();
                        // A failed page 1 sets isErr so load-more stops fetching. A failed later
                        // page that is still current rolls page back and marks the footer as
                        // failed: if page 3 fails, page becomes 2, and the next load-more asks for
                        // 3 again.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == WaitReturnOrEnterApprovalFragment.this.page) {
                            WaitReturnOrEnterApprovalFragment.this.page = page - 1;
                            waitApprovalAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 请求入院登记审批集合
     */
    private void httpWaitEnterApprovalList(final int page) {
        // Same flow as httpWaitReturnApprovalList, with the same parameters, against the entry
        // list endpoint. The paging, stale-response and error handling work the same way.
        if (page == 1) {
            waitApprovalAdapter.getData().clear();
            waitApprovalAdapter.notifyDataSetChanged();
        }
        waitApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyardListFirst)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "1")
                .params("name", name)//搜索用
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            if (response.body().data.getMember().size() == 0) {
                                waitApprovalAdapter.getData().clear();
                                waitApprovalAdapter.notifyDataSetChanged();
                                waitApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            waitApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            if (page != WaitReturnOrEnterApprovalFragment.this.page) {
                                return;
                            }
                            waitApprovalAdapter.addData(response.body().data.getMember());
                            waitApprovalAdapter.loadMoreComplete();
                        }
                        waitApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        waitApprovalAdapter.setEmptyView(notDataView);
                        waitApprovalAdapter.notifyDataSetChanged();
                        if (page == 1) {
                            isErr = true;
                        } else if (page == WaitReturnOrEnterApprovalFragment.this.page) {
                            WaitReturnOrEnterApprovalFragment.this.page = page - 1;
                            waitApprovalAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment becomes visible, but only once initViews has
        // created the adapter. Calls made before the views exist are skipped.
        if (isVisibleToUser && waitApprovalAdapter != null) {
            page = 1;
            if (BACK.equals(type)) {
                httpWaitReturnApprovalList(page);
            } else {
                httpWaitEnterApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also reloads page 1, so returning from a detail screen refreshes the list. This
        // can run alongside a reload started by setUserVisibleHint.
        page = 1;
        if (BACK.equals(type)) {
            httpWaitReturnApprovalList(page);
        } else {
            httpWaitEnterApprovalList(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page nothing is fetched. Instead, page is reset, the load-more
        // footer shows failure and the no-data view is set.
        if (isErr) {
            page = 1;
            waitApprovalAdapter.loadMoreFail();
            waitApprovalAdapter.setEmptyView(notDataView);
        } else if (page >= total) {
            waitApprovalAdapter.loadMoreEnd(false);
        } else {
            // Advances the field before the request, so the response can match its own page
            // against it.
            page++;
            if (BACK.equals(type)) {
                httpWaitReturnApprovalList(page);
            } else {
                httpWaitEnterApprovalList(page);
            }
        }
    }
}
