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
import com.cyratra.longhomeforuser.activity.VisitorApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.WaitVisitorApprovalAdapter;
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

/**
 * Same paging list as the visit list, but it requests type "2" and searches by visitor name. Rows
 * can be approved or refused in place.
 */
public class WaitVisitorApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private static final String INSID = "ins_id";

    private SwipeRefreshLayout srl_refresh;

    private RecyclerView rv_approval;
    private View notDataView;

    private WaitVisitorApprovalAdapter waitApprovalAdapter;

    /**
     * Page index of the latest request, starting at 1. A value of 1 replaces the list, and any
     * higher value appends to it.
     */
    private int page = 1;

    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private boolean isRefresh;
    /**
     * True after the last list request failed. Load-more then stops and shows the no-data view.
     */
    private boolean isErr;
    private int total;

    /**
     * Trimmed search text, or an empty string. It is sent with every list request.
     */
    private String name = "";

    private UserInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_approval, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        EditText et_search = getView().findViewById(R.id.et_search);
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
                // This only stores the text. A search runs only on the keyboard search action.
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
                    httpWaitVisitorApprovalList(page);
                }
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_text.setText(R.string.no_wait_approval);

        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitApprovalAdapter = new WaitVisitorApprovalAdapter(mList);

        // The first eight rows skip animation. Load-more fires while eight items are still left to
        // scroll.
        waitApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        waitApprovalAdapter.setNotDoAnimationCount(8);
        waitApprovalAdapter.setPreLoadNumber(8);

        rv_approval.setAdapter(waitApprovalAdapter);

        waitApprovalAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getActivity(), VisitorApprovalDetailActivity.class).putExtra("id", waitApprovalAdapter.getItem(position).getId()));
        });

        waitApprovalAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Approve asks for confirmation, then sends status "2" with an empty opinion.
            if (view.getId() == R.id.tv_agree) {
                // 同意
                new CancelOrOkDialog(getActivity(), "确定要审核通过吗？") {
                    @Override
                    public void ok() {
                        super.ok();
                        httpHandleApproval(position, "2", "");
                        dismiss();
                    }
                }.show();
            } else if (view.getId() == R.id.tv_refused) {
                // 拒绝
                new RefusedReasonDialog(getActivity()) {
                    @Override
                    public void ok(String reason) {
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
        // Swipe refresh restarts at page 1. isRefresh makes the callbacks stop the spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpWaitVisitorApprovalList(page);
        });
    }

    // 处理待审核消息
    final void httpHandleApproval(final int position, String status, String auditOpinion) {
        final ApprovalBean.ApprovalItemBean item = waitApprovalAdapter.getItem(position);
        OkGo.<JECHealthResponse<ApprovalBean>>post(Urls.UPDATEAUDIT)
                .tag(getActivity())
                .params("id", waitApprovalAdapter.getItem(position).getId())
                .params("operatorId", Urls.USER_ID)
                .params("status", status)
                .params("auditOpinion", auditOpinion)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // The row handled at click time is looked up again before removal. A
                        // failed request leaves the row in the list.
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
     * Loads one page of type "2" entries. Page 1 clears the list first so the loading view shows.
     * Later pages are appended.
     */
    private void httpWaitVisitorApprovalList(final int page) {
        if (page == 1) {
            waitApprovalAdapter.getData().clear();
            waitApprovalAdapter.notifyDataSetChanged();
        }

        waitApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());

        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "2")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // A success clears the error flag so paging can continue.
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns before the
                            // trailing notify.
                            if (response.body().data.getMember().size() == 0) {
                                waitApprovalAdapter.getData().clear();
                                waitApprovalAdapter.notifyDataSetChanged();
                                waitApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            waitApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            if (page != WaitVisitorApprovalFragment.this.page) {
                                return;
                            }
                            waitApprovalAdapter.addData(response.body().data.getMember());
                            // Reopens the footer for the next load-more.
                            waitApprovalAdapter.loadMoreComplete();
                        }
                        waitApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // On failure the spinner is stopped and the no-data view is shown. After a
                        // failed first page isErr holds back paging until a later success.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page == 1) {
                            isErr = true;
                        } else if (page == WaitVisitorApprovalFragment.this.page) {
                            WaitVisitorApprovalFragment.this.page = page - 1;
                            waitApprovalAdapter.loadMoreFail();
                        }
                        waitApprovalAdapter.setEmptyView(notDataView);
                        waitApprovalAdapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * Reloads page 1 when the fragment becomes visible in a pager. The null check skips calls made
     * before the adapter exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && waitApprovalAdapter != null) {
            page = 1;
            httpWaitVisitorApprovalList(page);
        }
    }

    /**
     * Reloads page 1 on every resume, so rows handled on the detail screen drop out. Page 1 may
     * also be requested by setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        httpWaitVisitorApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, paging resets to page 1 and the footer shows the failed
        // state instead of fetching.
        if (isErr) {
            page = 1;
            waitApprovalAdapter.loadMoreFail();
            waitApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // Passing false keeps the end footer visible.
        if (page >= total) {
            waitApprovalAdapter.loadMoreEnd(false);
        } else {
            // For example, from page 1 with a total of 4, this requests page 2.
            page++;
            httpWaitVisitorApprovalList(page);
        }
    }
}
