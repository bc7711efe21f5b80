/*
 * Shows a paged list of visitor approvals fetched from Urls.ListAudit, with a name search,
 * pull-to-refresh and load-more. Resume, becoming visible, the search key and pull-to-refresh all
 * set page to 1 and call httpRefusedApprovalList, while onLoadMoreRequested advances page and asks
 * for the next one. The fields page, total, isErr, isRefresh and name are shared between these
 * triggers and the network callbacks. Each callback captures the page it asked for and compares it
 * with the current field, so answers that arrive after a reset are dropped.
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
 * <p>查询已拒绝的访客申请的fragment</p>
 */
public class RefusedVisitorApprovalFragment extends Fragment implements
        BaseQuickAdapter.RequestLoadMoreListener {

    private UserInfo userInfo;
    /**
     * Argument key under which getInstance stores the auditToday text that onActivityCreated reads
     * back.
     */
    private static final String AUDITTODAY = "auditToday";
    private String auditToday;

    private RecyclerView rv_approval;
    private SwipeRefreshLayout srl_refresh;
    /**
     * One-based page of the last request. onLoadMoreRequested compares it directly with total, and
     * onError moves it back one when a later page fails.
     */
    private int page = 1;
    /**
     * Set only when a page-1 request fails and cleared on every success, so the next load-more
     * goes down the error branch instead of fetching.
     */
    private boolean isErr;
    /**
     * Replaced on every successful response with the server's getTotal value.
     */
    private int total;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private AlreadyVisitorApprovalAdapter refusedApprovalAdapter;
    private View notDataView;
    //是否正在刷新
    private boolean isRefresh;
    /**
     * Search filter sent with every request. Typing only updates it; the list reloads on the
     * search key, a refresh or a resume.
     */
    private String name = "";
    private static final String INSID = "ins_id";

    /**
     * Factory that passes auditToday through the argument bundle, so it is restored when the
     * fragment is recreated.
     */
    public static Fragment getInstance(String auditToday) {
        RefusedVisitorApprovalFragment fragment = new RefusedVisitorApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refused_approval, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // Relies on arguments set by getInstance; without a bundle this line throws a
        // NullPointerException.
        auditToday = getArguments().getString(AUDITTODAY);
        initViews();
    }

    private void initViews(){
        TextView tv_totay_approval = getView().findViewById(R.id.tv_totay_approval);
        String str = "您" + auditToday;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foreColorRed = new ForegroundColorSpan(
                ContextCompat.getColor(getActivity(),R.color.color_f9563b));
        // Colours from index 5 up to, but not including, the last character. With a 10-character
        // str, characters 5 to 8 are red. If str is shorter than 6 characters, end falls before
        // start and setSpan throws.
        builder.setSpan(foreColorRed,5,str.length()-1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_totay_approval.setText(builder);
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
                // Trimmed, so input made only of spaces leaves name empty.
                if (s.length() > 0) {
                    name = s.toString().trim();
                }
                else {
                    name = "";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads from page 1. Returning false still lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpRefusedApprovalList(page);
                }
                return false;
            }
        });
        rv_approval = getView().findViewById(R.id.rv_approval);
        //设置空示图
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3,
                (ViewGroup)rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);

        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        refusedApprovalAdapter = new AlreadyVisitorApprovalAdapter(mList);
        // Lets BaseQuickAdapter call onLoadMoreRequested when scrolling nears the end of the list.
        refusedApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        refusedApprovalAdapter.setNotDoAnimationCount(8);
        refusedApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(refusedApprovalAdapter);
        rv_approval.setAdapter(refusedApprovalAdapter);
        refusedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                ApprovalBean.ApprovalItemBean applicantListBean =
                        refusedApprovalAdapter.getItem(position);
                // The detail screen receives the item's id under the extra key "id".
                String id = applicantListBean.getId();
                startActivity(new Intent(getActivity(), VisitorApprovalDetailActivity.class)
                        .putExtra("id",id));
            }
        });
        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN,
                Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this load as a pull-to-refresh so that either callback knows to stop the
                // spinner.
                isRefresh = true;
                page = 1;
                httpRefusedApprovalList(page);
            }
        });
    }

    /**
     * 查询已拒绝的列表
     * @param page 页数
     */
    private void httpRefusedApprovalList(final int page) {
        // A page-1 load empties the list first, so the loading layout set as the empty view shows
        // while the request runs.
        if(page == 1){
            refusedApprovalAdapter.getData().clear();
            refusedApprovalAdapter.notifyDataSetChanged();
        }
        refusedApprovalAdapter.setEmptyView(R.layout.loading_view,
                (ViewGroup) rv_approval.getParent());
        // Asks for 10 rows of the given page, with insId from the stored user info and the current
        // name filter.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListAudit).tag(this.getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page+"") // 当前页
                .params("rows", "10")    // 每页几条数据
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "4")
                .params("name",name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        // For page 1, the new data replaces the list. For later pages, it is
                        // appended.
                        if(page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView. The return skips the final
                            // notify because the clear already triggered one.
                            if (response.body().data.getMember().size() == 0) {
                                refusedApprovalAdapter.getData().clear();
                                refusedApprovalAdapter.notifyDataSetChanged();
                                refusedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            else {
                                refusedApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        }
                        else {
                            // Drops a load-more answer that arrives after the page has moved on.
                            // If page 3 is still loading when a search resets page to 1, the
                            // page-3 rows are ignored.
                            if (page != RefusedVisitorApprovalFragment.this.page) {
                                return;
                            }
                            refusedApprovalAdapter.addData(response.body().data.getMember());
                            refusedApprovalAdapter.loadMoreComplete();
                        }
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // Stops the spinner on failure too, or it would keep spinning.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed first page only sets isErr. A failed later page moves page back
                        // one, so when page 3 fails, page becomes 2 and the next load-more asks
                        // for 3 again. A stale failure leaves page untouched.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == RefusedVisitorApprovalFragment.this.page) {
                            RefusedVisitorApprovalFragment.this.page = page - 1;
                            refusedApprovalAdapter.loadMoreFail();
                        }
                        // The error view appears only while the adapter has no data, because it is
                        // set as the empty view.
                        refusedApprovalAdapter.setEmptyView(notDataView);
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-null adapter means initViews has run and the views exist, so it is safe to reload.
        if (isVisibleToUser && refusedApprovalAdapter != null) {
            page = 1;
            httpRefusedApprovalList(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which also refreshes the list when returning from
        // the detail screen.
        page = 1;
        httpRefusedApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more goes back to page 1 and shows the empty view
        // instead of asking for the next page.
        if(isErr){
            page = 1;
            refusedApprovalAdapter.loadMoreFail();
            refusedApprovalAdapter.setEmptyView(notDataView);
        }else if(page >= total){
            refusedApprovalAdapter.loadMoreEnd(false);
        }else{
            // The page is raised before the request. onError moves it back if this page fails.
            page++;
            httpRefusedApprovalList(page);
        }
    }
}
