/*
 * Shows a paged, searchable list from the GetLeaveApprovalHas endpoint, requested with status 3
 * for the current user id, in a RecyclerView with pull-to-refresh and load-more. getInstance
 * places the header text in the arguments, and onActivityCreated reads it and calls initViews to
 * set up the header, search box, list and refresh spinner. onResume, visibility changes,
 * pull-to-refresh and the search key all restart at page 1 through httpRefusedApprovalList, and
 * onLoadMoreRequested moves to the next page. The shared fields page, total, isRefresh and isErr
 * let the network callbacks ignore outdated pages and undo a failed page advance.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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

/**
 * 拒绝请假审核
 */
public class RefusedLeaveApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key shared by getInstance and onActivityCreated for the header text.
     */
    private static final String AUDITTODAY = "auditToday";
    private static final String BACK = "back";
    private static final String INSID = "ins_id";

    /**
     * Page currently shown, counted from 1: reset to 1 by reloads, incremented by load-more,
     * decremented when a later page fails.
     */
    private int page = 1;
    /**
     * Raised only by pull-to-refresh, so only that path's callback stops the spinner.
     */
    private boolean isRefresh;
    /**
     * Records that page 1 failed, so onLoadMoreRequested fetches nothing further until a success
     * resets it.
     */
    private boolean isErr;

    /**
     * Bound for load-more, taken from the latest successful response.
     */
    private int total;
    private String auditToday;

    private UserInfo userInfo;
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_approval;
    private View notDataView;
    private AlreadyLeaveApprovalAdapter leaveApprovalAdapter;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();

    /**
     * Name filter sent with each request; edits change it at once, but the list changes only on
     * the next request.
     */
    private String name = "";

    /**
     * Puts auditToday into the arguments, which onActivityCreated reads with getArguments(), so
     * this is the expected way to create the fragment.
     */
    public static Fragment getInstance(String auditToday){
        Fragment fragment = new RefusedLeaveApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refused_approval, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        auditToday = getArguments().getString(AUDITTODAY);
        initViews();
    }

    private void initViews() {
        TextView tv_totay_approval = getView().findViewById(R.id.tv_totay_approval);
        String str = "您" + auditToday;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Colours index 5 through the second-to-last character. Example: str of length 9 colours
        // indices 5 to 7. A str shorter than 6 characters makes end smaller than start, and
        // setSpan throws.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_f9563b)), 5, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_totay_approval.setText(builder);

        EditText et_search = getView().findViewById(R.id.et_search);
        // The layout is the same one the other approval list inflates, so the hint is replaced in
        // code.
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
                // Stores the trimmed text, so surrounding spaces are never sent and a blank field
                // sends an empty name.
                if (s.length() > 0){
                    name = s.toString().trim();
                }else {
                    name ="";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reloads from page 1 only on the search action; returning false lets the editor
                // continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpRefusedApprovalList(page);
                }
                return false;
            }
        });
        rv_approval = (RecyclerView) getView().findViewById(R.id.rv_approval);
        // Inflated with the list's parent only for layout params and kept detached, to be set as
        // the empty view after an empty or failed load.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_text.setText(R.string.no_dynamic);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        leaveApprovalAdapter = new AlreadyLeaveApprovalAdapter(mList);
        leaveApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // Skips animating the first 8 items and asks for the next page when 8 items remain before
        // the end.
        leaveApprovalAdapter.setNotDoAnimationCount(8);
        leaveApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(leaveApprovalAdapter);
        rv_approval.setAdapter(leaveApprovalAdapter);
        leaveApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the clicked item's id to the detail screen as the "id" extra.
                startActivity(new Intent(getActivity(), LeaveApprovalDetailActivity.class).putExtra("id", leaveApprovalAdapter.getItem(position).getId()));
            }
        });
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        // 设置下拉刷新按钮的颜色
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Lets the callback know this load came from the spinner, so it can stop it.
                isRefresh = true;
                page = 1;
                httpRefusedApprovalList(page);
            }
        });
    }

    private void httpRefusedApprovalList(final int page){
        // Clearing before a first-page load keeps stale rows from showing during the request.
        if (page == 1){
            leaveApprovalAdapter.getData().clear();
            leaveApprovalAdapter.notifyDataSetChanged();
        }
        // While there are no rows, the loading layout is shown until the callback swaps in
        // notDataView or fills the list.
        leaveApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Asks for 10 rows per page; tagging with the activity lets OkGo cancel the request by
        // that tag.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.GetLeaveApprovalHas)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("status", "3")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // Updated on each success, so onLoadMoreRequested always compares against
                        // the newest total.
                        total = response.body().data.getTotal();
                        if (page == 1){
                            if (isRefresh){
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page keeps the list empty and replaces the loading
                            // view with notDataView.
                            if (response.body().data.getMember().size() == 0){
                                leaveApprovalAdapter.getData().clear();
                                leaveApprovalAdapter.notifyDataSetChanged();
                                leaveApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // First-page responses are not compared with the current page, so
                            // whichever arrives replaces the list.
                            leaveApprovalAdapter.setNewData(response.body().data.getMember());
                        }else {
                            // Ignores a later page that a reload has made outdated. Example: page
                            // 2 is in flight, a search sets page to 1, and when page 2 returns, 2
                            // != 1, so nothing is appended.
                            if (page != RefusedLeaveApprovalFragment.this.page) {
                                return;
                            }
                            leaveApprovalAdapter.addData(response.body().data.getMember());
                            leaveApprovalAdapter.loadMoreComplete();
                        }

                        leaveApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh){
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // After a first-page failure, isErr stops load-more. After a later-page
                        // failure that is still current, page drops by one so the same page is
                        // requested again. Example: page 4 fails, page becomes 3, and the next
                        // load-more asks for 4.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == RefusedLeaveApprovalFragment.this.page) {
                            RefusedLeaveApprovalFragment.this.page = page - 1;
                            leaveApprovalAdapter.loadMoreFail();
                        }
                        leaveApprovalAdapter.setEmptyView(notDataView);
                        leaveApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // leaveApprovalAdapter exists only after initViews, so an early visibility hint does
        // nothing, and the load is left to onResume.
        if (isVisibleToUser && leaveApprovalAdapter != null){
            page = 1;
            httpRefusedApprovalList(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1, so the list reflects changes made on the detail
        // screen.
        page = 1;
        httpRefusedApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more does not retry. It marks the failure and resets
        // page so the next reload starts at 1.
        if (isErr){
            page = 1;
            leaveApprovalAdapter.loadMoreFail();
            leaveApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // Compares page with the server's total; loadMoreEnd(false) leaves the end-of-list footer
        // shown rather than hiding it.
        if (page >= total){
            leaveApprovalAdapter.loadMoreEnd(false);
        }else {
            page += 1;
            httpRefusedApprovalList(page);
        }
    }
}
