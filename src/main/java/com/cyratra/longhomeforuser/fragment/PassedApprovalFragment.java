/*
 * Shows a searchable, paged list of audit records fetched with OkGo from Urls.ListAudit (type "1",
 * ten rows per page, filtered by the stored institution id and the typed name). The field page
 * holds the last page requested. Resume, becoming visible, swipe refresh and the keyboard search
 * action reset it to 1, and load-more increments it until it reaches the server-reported total. In
 * each request's callback, the page the request was made for is compared with that field to drop
 * stale later-page replies and to roll the counter back on failure. isErr and isRefresh carry
 * request outcomes from the callbacks to the load-more and refresh listeners.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 已通过审批
 */
public class PassedApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Argument key under which getInstance stores the header text that onActivityCreated reads
     * back.
     */
    private static final String AUDITTODAY = "auditToday";
    /**
     * UserInfo key whose stored value is sent as insId with every list request.
     */
    private static final String INSID = "ins_id";
    private RecyclerView rv_approval;
    private RefusedApprovalAdapter refusedApprovalAdapter;
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set by the swipe listener so the answering callback stops the spinner; cleared on a page-1
     * success or on any error.
     */
    private boolean isRefresh;
    /**
     * Last page requested, starting at 1; callbacks compare it with their own page to spot replies
     * overtaken by a newer request.
     */
    private int page = 1;
    private UserInfo userInfo;
    private String auditToday;
    private int total;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    /**
     * True after a page-1 request failed and false after any success; while true, load-more stops
     * instead of asking for page 2.
     */
    private boolean isErr;
    private String name = "";

    /**
     * Use this factory: onActivityCreated reads the argument Bundle it sets, which the bare
     * constructor does not provide.
     */
    public static Fragment getInstance(String auditToday) {
        PassedApprovalFragment passedFragment = new PassedApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        passedFragment.setArguments(bundle);
        return passedFragment;
    }

    public PassedApprovalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passed_approval, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        auditToday = getArguments().getString(AUDITTODAY);
        initViews();
    }

    private void initViews() {
        TextView view = getView().findViewById(R.id.tv_totay_approval);
        // The colour span runs from index 5 to just before the last character, so auditToday needs
        // at least 5 characters or setSpan throws; e.g. 8 characters give a 9-character text
        // coloured at [5, 8).
        String text = "您" + auditToday;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(getActivity(), R.color.color_f9563b)),
                5, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableStringBuilder);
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
                // Only records the trimmed text; no request is sent until the search key is
                // pressed.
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
                // Search restarts at page 1 with the current name; returning false lets the
                // default editor handling run too.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpPassedApprovalList(page);
                }
                return false;
            }
        });

        rv_approval = (RecyclerView) getView().findViewById(R.id.rv_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_approval = (RecyclerView) getView().findViewById(R.id.rv_approval);
        // Inflated once without attaching and reused as the empty view, both for no results and
        // for a first-page error.
        notDataView = getLayoutInflater()
                .inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(),
                        false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        refusedApprovalAdapter = new RefusedApprovalAdapter(mList);
        refusedApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        refusedApprovalAdapter.setNotDoAnimationCount(8);
        refusedApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(refusedApprovalAdapter);
        rv_approval.setAdapter(refusedApprovalAdapter);
        refusedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ApprovalDetailActivity.class).putExtra("id",
                        refusedApprovalAdapter.getItem(position).getId()));
            }
        });
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                httpPassedApprovalList(page);
            }
        });
    }

    private void httpPassedApprovalList(final int page) {
        // Page 1 clears the old rows first so the loading view set next is what shows while
        // waiting.
        if (page == 1) {
            refusedApprovalAdapter.getData().clear();
            refusedApprovalAdapter.notifyDataSetChanged();
        }
        refusedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Sends page as text, 10 rows, the stored insId, type "1" and the current search name,
        // tagged with the activity.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "1")
                .params("name", name)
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
                            // the placeholder.
                            if (response.body().data.getMember().size() == 0) {
                                refusedApprovalAdapter.getData().clear();
                                refusedApprovalAdapter.notifyDataSetChanged();
                                refusedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            refusedApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // The parameter is this request's page and the field is the latest one
                            // requested; e.g. a page-3 reply arriving after a refresh reset the
                            // field to 1 is dropped.
                            if (page != PassedApprovalFragment.this.page) {
                                return;
                            }
                            refusedApprovalAdapter.addData(response.body().data.getMember());
                            refusedApprovalAdapter.loadMoreComplete();
                        }
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page that is still current steps the field back, e.g. a
                        // failed page 3 sets it to 2 so the next load-more asks for 3 again; a
                        // superseded page is ignored.
                        if (page > 1) {
                            if (page == PassedApprovalFragment.this.page) {
                                PassedApprovalFragment.this.page = page - 1;
                                refusedApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // Marks isErr so load-more does not move past a first page that never
                        // loaded.
                        isErr = true;
                        refusedApprovalAdapter.setEmptyView(notDataView);
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The adapter is null until initViews runs, so an earlier visibility change sends no
            // request.
            if (refusedApprovalAdapter != null) {
                page = 1;
                httpPassedApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, dropping rows added by earlier load-more.
        page = 1;
        httpPassedApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, load-more never retries it; a refresh, search or resume
        // reloads from page 1. A failed later page is retried from the footer.
        if (isErr) {
            page = 1;
            refusedApprovalAdapter.loadMoreFail();
            refusedApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // E.g. with total 3, pages 2 and 3 are requested, then the next call shows the end footer
        // instead of asking for page 4; false keeps that footer visible.
        if (page >= total) {
            refusedApprovalAdapter.loadMoreEnd(false);
        } else {
            page++;
            httpPassedApprovalList(page);
        }
    }
}
