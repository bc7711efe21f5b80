/*
 * Shows a paged, searchable list of refused approvals, fetched from one of two endpoints depending
 * on the "type" argument. getInstance stores auditToday and type as arguments, and
 * onActivityCreated reads them and builds the views. Resume, becoming visible, the keyboard search
 * action and pull-to-refresh each reset page to 1 and call the request method that matches type;
 * load-more advances page instead. The fields page, total, name, isErr and isRefresh are shared
 * between these listeners and the asynchronous callbacks, which compare their own page with the
 * current one to drop replies that arrive late.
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
import com.cyratra.longhomeforuser.activity.EntryApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.ReturnApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.AlreadyReturnApprovalAdapter;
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
 * Description: 审批界面（退回/入园审批--已拒绝）
 */
public class RefusedReturnOrEnterApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument keys, plus BACK, the type value that selects the return endpoint and the return
     * detail screen; any other type value takes the entry branch.
     */
    private static final String AUDITTODAY = "auditToday";
    private static final String TYPE = "type";
    private static final String INSID = "ins_id";
    private static final String BACK = "back";

    //审批列表
    private RecyclerView rv_approval;
    //已拒绝列表适配器
    private AlreadyReturnApprovalAdapter refusedApprovalAdapter;
    //无数据View
    private View notDataView;
    //数据源
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    //page
    private int page = 1, total;
    private UserInfo userInfo;

    /**
     * name holds the trimmed search text, or "" when the box is empty, and is sent as the name
     * filter with every request.
     */
    private String auditToday, type, name = "";
    /**
     * isRefresh tells the callbacks that a swipe-refresh is showing its spinner and must be
     * stopped; isErr marks a failed first page so load-more stops asking for further pages.
     */
    private boolean isRefresh,isErr;
    private SwipeRefreshLayout srl_refresh;

    /**
     * The arguments bundle is the only way auditToday and type reach the fragment, so instances
     * should be created here rather than with the bare constructor.
     */
    public static Fragment getInstance(String auditToday, String type) {

        RefusedReturnOrEnterApprovalFragment enterApprovalFragment = new RefusedReturnOrEnterApprovalFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        bundle.putString(TYPE, type);
        enterApprovalFragment.setArguments(bundle);
        return enterApprovalFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refused_approval, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo =  new UserInfo(getActivity());
        // getArguments() is dereferenced directly, so creating the fragment without getInstance
        // throws a NullPointerException here.
        auditToday = getArguments().getString(AUDITTODAY);
        type = getArguments().getString(TYPE);
        initViews();
    }

    private void initViews() {
        TextView tv_totayRefuse = getView().findViewById(R.id.tv_totay_approval);
        // The colored span below starts at character index 5 of this string, which is "您" followed
        // by auditToday.
        String ss = "您" + auditToday ;

        SpannableStringBuilder style = new SpannableStringBuilder(ss);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_f9563b));
        // Colors from index 5 up to, but not including, the last character; with a 10-character
        // ss, characters 5 to 8 are colored. ss needs at least 6 characters, or setSpan throws
        // because start would pass end.
        style.setSpan(colorSpan, 5, ss.length() - 1, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_totayRefuse.setText(style);
        final EditText et_search = getView().findViewById(R.id.et_search);
        et_search.setHint("搜索申请人姓名");

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only records the filter; typing alone sends no request, and a search happens only on
            // the IME search action.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Any other editor action is ignored; returning false lets the editor's default
                // handling still run after a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    //搜索
                    if (BACK.equals(type)) {
                        httpRefusedApprovalList(page);
                    } else {
                        httpEnterApprovalList(page);
                    }
                }
                return false;
            }
        });

        //初始化控件
        rv_approval = getView().findViewById(R.id.rv_approval);

        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // as its empty view when there is no data or a request fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3,(ViewGroup)  rv_approval.getParent(),false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);

        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);

        //设置布局管理器(默认的垂直)
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));

        //构建适配器
        refusedApprovalAdapter = new AlreadyReturnApprovalAdapter(mList);
        refusedApprovalAdapter.setType(type);
        // The fragment itself answers load-more through onLoadMoreRequested, which decides whether
        // to fetch the next page.
        refusedApprovalAdapter.setOnLoadMoreListener(RefusedReturnOrEnterApprovalFragment.this,rv_approval);
        refusedApprovalAdapter.setNotDoAnimationCount(8);
        refusedApprovalAdapter.setPreLoadNumber(8);
        //关联adapter
        rv_approval.setAdapter(refusedApprovalAdapter);
        rv_approval.setAdapter(refusedApprovalAdapter);


        // Opens the detail screen that matches type and passes the tapped item's id under the "id"
        // extra.
        refusedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BACK.equals(type)) {
                    //详情（回园）
                    startActivity(new Intent(getActivity(), ReturnApprovalDetailActivity.class).putExtra("id", refusedApprovalAdapter.getItem(position).getId()));
                } else {
                    //详情（入园）
                    startActivity(new Intent(getActivity(), EntryApprovalDetailActivity.class).putExtra("id",refusedApprovalAdapter.getItem(position).getId()));
                }
            }
        });

        srl_refresh = getView().findViewById(R.id.srl_refresh);
        //设置刷新进度条的颜色
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // isRefresh is set before the request so the success or error callback knows to hide the
        // spinner.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                if (BACK.equals(type)) { //返回
                    httpRefusedApprovalList(page);
                } else { //入园
                    httpEnterApprovalList(page);
                }
            }
        });
    }

    /**
     * 回园-已拒绝审批列表网络请求
     */
    private void httpRefusedApprovalList(final int page) {

        // A first-page request empties the list at once, so a new search or refresh never shows
        // rows from the previous filter; the loading view then stands in as the empty view until
        // the reply arrives.
        if (page == 1) {
            refusedApprovalAdapter.getData().clear();
            refusedApprovalAdapter.notifyDataSetChanged();
        }
        refusedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());

        // Asks for 10 rows per page with status 3, filtered by the current name; the reply carries
        // both the items (getMember) and a total.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyarResultList)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", 10 + "")
                .params("status", 3 + "")
                .params("name",name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // total is kept for onLoadMoreRequested, which stops paging once page
                        // reaches it.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page swaps the loading view for the no-data view and
                            // returns early, skipping the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                refusedApprovalAdapter.getData().clear();
                                refusedApprovalAdapter.notifyDataSetChanged();
                                refusedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                refusedApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Drops replies for pages that are no longer current. For example, if
                            // page 2 was requested and a search then reset page to 1, the late
                            // page-2 reply sees 2 != 1 and is ignored instead of being appended to
                            // the new results.
                            if (page != RefusedReturnOrEnterApprovalFragment.this.page) {
                                return;
                            }
                            refusedApprovalAdapter.addData(response.body().data.getMember());
                            refusedApprovalAdapter.loadMoreComplete();
                        }
                        refusedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // Any failure shows the no-data view. A failed first page sets isErr; a
                        // failed later page that is still current moves page back one, so the next
                        // load-more asks for it again. For example, a failed page 3 sets page to
                        // 2, and the next load-more requests 3 again.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        refusedApprovalAdapter.setEmptyView(notDataView);
                        refusedApprovalAdapter.notifyDataSetChanged();
                        if (page == 1) {
                            isErr = true;
                        } else if (page == RefusedReturnOrEnterApprovalFragment.this.page) {
                            RefusedReturnOrEnterApprovalFragment.this.page = page - 1;
                            refusedApprovalAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 入园-已拒绝审批列表网络请求
     */
    private void httpEnterApprovalList(final int page) {

        if (page == 1) {
            refusedApprovalAdapter.getData().clear();
            refusedApprovalAdapter.notifyDataSetChanged();
        }
        refusedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());

        // Same paging, parameters and callback handling as httpRefusedApprovalList; only the
        // endpoint differs, and it is used for every type other than BACK.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyarResultListFirst)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", 10 + "")
                .params("status", 3 + "")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        // As in the return variant, the first page resets the refresh spinner and
                        // replaces the list, while later pages are appended only if they are still
                        // current.
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            if (response.body().data.getMember().size() == 0) {
                                refusedApprovalAdapter.getData().clear();
                                refusedApprovalAdapter.notifyDataSetChanged();
                                refusedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                refusedApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            if (page != RefusedReturnOrEnterApprovalFragment.this.page) {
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
                        // Same rollback rule as the return variant: a first-page failure blocks
                        // load-more through isErr, and a later-page failure rewinds page so it can
                        // be retried.
                        refusedApprovalAdapter.setEmptyView(notDataView);
                        refusedApprovalAdapter.notifyDataSetChanged();
                        if (page == 1) {
                            isErr = true;
                        } else if (page == RefusedReturnOrEnterApprovalFragment.this.page) {
                            RefusedReturnOrEnterApprovalFragment.this.page = page - 1;
                            refusedApprovalAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 当fragment的状态发生变化时的回调
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call this before onActivityCreated builds the views; the adapter is
        // null until initViews runs, so the check avoids a request with no list to fill.
        if (isVisibleToUser && refusedApprovalAdapter !=null) { //fragment处于可见状态
            page = 1;
            if (BACK.equals(type)) { //返回
                //获取已拒绝审批列表
                httpRefusedApprovalList(page);
            } else { //入园
                //获取已拒绝审批列表
                httpEnterApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes, so coming back from a detail
        // screen shows the current list with the current name filter.
        page = 1;
        if (BACK.equals(type)) { //返回
            //获取已拒绝审批列表
            httpRefusedApprovalList(page);
        } else { //入园
            //获取已拒绝审批列表
            httpEnterApprovalList(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, page goes back to 1 and load-more is marked failed, so the
        // next search or refresh starts again from the first page.
        if (isErr) {
            page = 1;
            refusedApprovalAdapter.loadMoreFail();
            refusedApprovalAdapter.setEmptyView(notDataView);
        } else if (page >= total) {
            refusedApprovalAdapter.loadMoreEnd(false);
        } else {
            // page is advanced before the request; the error callback moves it back if this page
            // fails while it is still current.
            page++;
            if (BACK.equals(type)) { //返回
                //获取已拒绝审批列表
                httpRefusedApprovalList(page);
            } else { //入园
                //获取已拒绝审批列表
                httpEnterApprovalList(page);
            }
        }
    }
}
