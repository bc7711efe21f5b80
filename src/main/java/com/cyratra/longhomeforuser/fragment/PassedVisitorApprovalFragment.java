/*
 * Shows a paged list of audit records fetched from the server for the institution stored in
 * UserInfo, with a name search box, pull-to-refresh and endless loading. A full reload (resume,
 * becoming visible, search key or swipe refresh) sets page to 1 and calls httpPassedApprovalList,
 * which clears the adapter first. onLoadMoreRequested advances the shared page field and requests
 * the next page. The fields page, total, isErr and isRefresh are shared between the UI listeners
 * and the network callbacks, and a response for a page that is no longer current is dropped.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批
 * 已批准的访客
 */
public class PassedVisitorApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Argument key under which getInstance stores the header text; onActivityCreated reads it
     * back.
     */
    private static final String AUDITTODAY = "auditToday";

    /**
     * Key looked up in UserInfo to get the insId request parameter.
     */
    private static final String INSID = "ins_id";
    /**
     * Page currently requested, where 1 means a full reload; onLoadMoreRequested raises it and
     * onError lowers it again when a later page fails.
     */
    private int page = 1;
    private RecyclerView rv_approval;
    private AlreadyVisitorApprovalAdapter passedApprovalAdapter;
    /**
     * Backing list handed to the adapter; page-1 loads either clear it through getData() or
     * replace it with setNewData.
     */
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private View notDataView;
    /**
     * Total from the last successful response; onLoadMoreRequested stops paging once page reaches
     * it.
     */
    private int total;
    /**
     * Set when a page-1 request fails and cleared by any success; while it is true, load-more
     * requests are refused.
     */
    private boolean isErr;
    private SwipeRefreshLayout srl_refresh;
    /**
     * True while a swipe refresh is pending, so the callbacks know to stop the spinner.
     */
    private boolean isRefresh;
    private UserInfo userInfo;
    private String auditToday;
    /**
     * Current trimmed search text, sent as the name parameter on every request; an empty string
     * means no filter.
     */
    private String name = "";

    /**
     * Passes the header text through fragment arguments so it survives recreation;
     * onActivityCreated reads it back.
     */
    public static Fragment getInstance(String auditToday) {
        PassedVisitorApprovalFragment fragment = new PassedVisitorApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passed_approval,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // Arguments must have been set through getInstance, otherwise getArguments() returns null
        // here.
        auditToday = getArguments().getString(AUDITTODAY);
        initViews();
    }

    /**
     * 已批准
     */
    private void initViews() {
        //访客数量
        TextView view = getView().findViewById(R.id.tv_totay_approval);
        // The header is a one-character prefix plus the argument; the span below colors from index
        // 5 up to, but not including, the last character.
        String visNunber = "您"+ auditToday;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(visNunber);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(),R.color.color_f9563b));
        spannableStringBuilder.setSpan(colorSpan,5,visNunber.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableStringBuilder);
        //搜索框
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
                // Only the stored value changes here and no request is sent, but any later reload,
                // not just the search key, picks up whatever text is present.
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
                // The search key restarts at page 1 so the filtered results replace the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpPassedApprovalList(page);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        //数据展示
        rv_approval = getView().findViewById(R.id.rv_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));

        rv_approval = getView().findViewById(R.id.rv_approval);
        // Empty view shown when page 1 returns no rows or fails; the parent is passed only so
        // layout params are generated, without attaching.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);

        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        passedApprovalAdapter = new AlreadyVisitorApprovalAdapter(mList);

        // Binds load-more to this fragment's onLoadMoreRequested.
        passedApprovalAdapter.setOnLoadMoreListener(this,rv_approval);
        passedApprovalAdapter.setNotDoAnimationCount(8);
        // Load-more is triggered when 8 items remain before the end of the list.
        passedApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(passedApprovalAdapter);

        rv_approval.setAdapter(passedApprovalAdapter);

        //item点击事件
        passedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情
                Intent intent = new Intent(getActivity(), VisitorApprovalDetailActivity.class);
                // Takes the id from the adapter's item at the clicked position, so it matches the
                // row currently displayed.
                intent.putExtra("id",passedApprovalAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        //刷新事件
        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK,Color.GREEN,Color.RED,Color.YELLOW,Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Tells the callbacks to stop the spinner when this page-1 request finishes.
                isRefresh = true;
                page = 1;
                httpPassedApprovalList(page);
            }
        });
    }

    /**
     * 已批准
     * @param page 页数
     */
    private void httpPassedApprovalList(final int page) {
        // Page 1 clears at once so the loading view replaces stale rows while the request runs.
        if (page == 1) {
            //清空已有数据
            passedApprovalAdapter.getData().clear();
            passedApprovalAdapter.notifyDataSetChanged();
        }
        //加载提示
        passedApprovalAdapter.setEmptyView(R.layout.loading_view,(ViewGroup)rv_approval.getParent());
        // Sends the page, a fixed 10 rows, insId from UserInfo, the current name filter and a
        // fixed type; the request is tagged with the hosting activity.
        GetRequest<JECHealthResponse<ApprovalBean>> getRequest = OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", ""+page)
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "3")
                .params("name", name);
        getRequest.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                // Any success clears the error flag so load-more is allowed again.
                isErr = false;
                total = response.body().data.getTotal();
                if (page == 1) {
                   if(isRefresh){
                       isRefresh = false;
                       srl_refresh.setRefreshing(false);
                   }
                   // An empty first page clears the list and shows notDataView, returning before
                   // the final notify.
                   if(response.body().data.getMember().size() == 0){
                       //清空已有数据
                       passedApprovalAdapter.getData().clear();
                       passedApprovalAdapter.notifyDataSetChanged();
                       passedApprovalAdapter.setEmptyView(notDataView);
                       return;
                   }else {
                       passedApprovalAdapter.setNewData(response.body().data.getMember());
                   }

                } else {
                    // Drops a later page if the shared page has moved on meanwhile, for example
                    // when a reload reset it to 1 while page 3 was still in flight.
                    if (page != PassedVisitorApprovalFragment.this.page) {
                        return;
                    }
                    passedApprovalAdapter.addData(response.body().data.getMember());
                    passedApprovalAdapter.loadMoreComplete();
                }
                passedApprovalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                if(isRefresh){
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // For a later page, stepping back keeps page equal to the last page loaded, so the
                // next load-more retries it: a failed page 3 sets page to 2 and the next request
                // asks for 3 again. A failure for a page that is no longer current changes
                // nothing.
                if (page > 1) {
                    if (page == PassedVisitorApprovalFragment.this.page) {
                        PassedVisitorApprovalFragment.this.page = page - 1;
                        passedApprovalAdapter.loadMoreFail();
                    }
                    return;
                }
                // A failed page 1 sets isErr, so onLoadMoreRequested refuses paging until a later
                // request succeeds.
                isErr = true;
                passedApprovalAdapter.setEmptyView(notDataView);
                passedApprovalAdapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initViews runs, so visibility changes before the views exist
        // are ignored.
        if (isVisibleToUser && passedApprovalAdapter != null){
            page = 1;
            httpPassedApprovalList(page);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 with the current filter.
        page = 1;
        httpPassedApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the page goes back to 1 and load-more is marked failed, so
        // paging resumes only after a new page-1 load.
        if(isErr){
            page = 1;
            passedApprovalAdapter.loadMoreFail();
            passedApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // Compares the last requested page with the server total: with total 3, page 3 ends
        // loading with the end footer shown, while page 2 moves on to request page 3.
        if (page >= total) {
            passedApprovalAdapter.loadMoreEnd(false);
        } else {
            page ++;
            httpPassedApprovalList(page);
        }
    }
}
