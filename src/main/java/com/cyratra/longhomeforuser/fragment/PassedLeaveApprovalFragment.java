/*
 * Shows a paged, searchable list of leave approvals fetched ten rows at a time, with
 * pull-to-refresh and load-more. A resume, becoming visible, a search or a swipe sets page to 1
 * and calls httpPassedApprovalList, and load-more advances page before calling it. The request
 * callbacks share the page, total, isErr and isRefresh fields with those entry points. A late
 * load-more response is dropped once page has moved on, and a failed load-more rolls page back.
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

/**已通过的请假审批*/
public class PassedLeaveApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rv_approval;
    private SwipeRefreshLayout srl_refresh;
    /**
     * isErr is set when a first-page request fails and cleared by the next successful response;
     * isRefresh marks a swipe-started load so the callback can stop the spinner.
     */
    private boolean isErr, isRefresh;
    /**
     * total is overwritten by every successful response and compared directly against page to
     * decide when load-more ends.
     */
    private int total, page = 1;
    private static final String AUDITTODAY = "auditToday";
    private String auditToday;
    private View notDataView;
    private String type;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private AlreadyLeaveApprovalAdapter leaveApprovalAdapter;
    private UserInfo userInfo;
    private static final String INSID = "ins_id";
    private static final String TYPE = "type";
    private static final String BACK = "back";
    /**
     * Search text sent with every request; typing only updates it, and it takes effect on the next
     * search action, refresh or reload.
     */
    private String name = "";

    /**
     * Only auditToday is placed in the arguments, so the TYPE lookup in onActivityCreated reads
     * null for fragments made here.
     */
    public static Fragment getInstance(String auditToday) {
        PassedLeaveApprovalFragment fragment = new PassedLeaveApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);//今天已处理
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passed_approval, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // getArguments() must be non-null, which holds when the fragment comes from getInstance.
        auditToday = getArguments().getString(AUDITTODAY);
        type = getArguments().getString(TYPE);
        initViews();
    }

    private void initViews() {
        TextView tv_totay_approval = getView().findViewById(R.id.tv_totay_approval);
        String str = "您" + auditToday;
        SpannableStringBuilder spanString = new SpannableStringBuilder(str);
        // With the one-character prefix, the colored range starts after the first four characters
        // of auditToday and stops before its last character. auditToday needs at least five
        // characters, or the end falls before the start and setSpan throws.
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_f9563b)),
                5, str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_totay_approval.setText(spanString);
        EditText et_search = getView().findViewById(R.id.et_search);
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
                // Trimmed, so text made only of spaces becomes an empty name filter.
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        //搜索键盘
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search always restarts from the first page with the current name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpPassedApprovalList(page);
                }
                // Returning false leaves the action to the default handling as well.
                return false;
            }
        });
        rv_approval = getView().findViewById(R.id.rv_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_approval = getView().findViewById(R.id.rv_approval);
        // Inflated against the list's parent for layout params but not attached. It serves as the
        // empty view both for an empty first page and for a failed one.
        notDataView = getLayoutInflater()
                .inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(com.cyratra.longhomeforuser.R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);//设置空页面的图片
        TextView tv_blankPage = notDataView.findViewById(com.cyratra.longhomeforuser.R.id.tv_blank_text);
        tv_blankPage.setText(R.string.no_dynamic);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        leaveApprovalAdapter = new AlreadyLeaveApprovalAdapter(mList);
        leaveApprovalAdapter.setOnLoadMoreListener(this, rv_approval);//上拉加载
        leaveApprovalAdapter.setNotDoAnimationCount(8);//当数据超过多少条后，后面的数据就不在有动画
        leaveApprovalAdapter.setPreLoadNumber(8);//提前加载即将露出的item数量
        rv_approval.setAdapter(leaveApprovalAdapter);
        rv_approval.setAdapter(leaveApprovalAdapter);
        leaveApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id is passed to the detail screen under the "id" extra.
                startActivity(new Intent(getActivity(), LeaveApprovalDetailActivity.class).
                        putExtra("id", leaveApprovalAdapter.getItem(position).getId()));
            }
        });

        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Lets the response or error callback stop the spinner.
                isRefresh = true;
                page = 1;
                httpPassedApprovalList(page);
            }
        });
    }

    private void httpPassedApprovalList(final int page) {
        // Clearing before the request removes stale rows at once, so the loading empty view below
        // appears. On later pages the existing rows keep it hidden.
        if (page == 1) {
            leaveApprovalAdapter.getData().clear();
            leaveApprovalAdapter.notifyDataSetChanged();
        }
        leaveApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());

        // Each call asks for ten rows of the given page with a fixed status value and the name
        // filter. Tagging with the activity groups the request under that tag in OkGo.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.GetLeaveApprovalHas)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", "" + page)
                .params("rows", "10")
                .params("status", "2")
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
                            // An empty first page shows notDataView instead of leaving the loading
                            // view in place.
                            if (response.body().data.getMember().size() == 0) {
                                leaveApprovalAdapter.getData().clear();
                                leaveApprovalAdapter.notifyDataSetChanged();
                                leaveApprovalAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // setNewData replaces the list rather than appending to it.
                            leaveApprovalAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // Drops a response whose page no longer matches the field. For
                            // example, if page 3 is in flight and a refresh resets the field to 1,
                            // the page-3 result is discarded.
                            if (page != PassedLeaveApprovalFragment.this.page) {
                                return;
                            }
                            leaveApprovalAdapter.addData(response.body().data.getMember());
                            leaveApprovalAdapter.loadMoreComplete();
                        }
                        leaveApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // The spinner is stopped on failure too, or it would keep turning after a
                        // failed swipe.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed load-more rolls page back only if it is still the current page.
                        // If page 3 fails, the field becomes 2 and the next load-more requests 3
                        // again.
                        if (page > 1) {
                            if (page == PassedLeaveApprovalFragment.this.page) {
                                PassedLeaveApprovalFragment.this.page = page - 1;
                                leaveApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A first-page failure blocks further load-more until a later success
                        // clears isErr.
                        isErr = true;
                        leaveApprovalAdapter.setEmptyView(notDataView);
                        leaveApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initViews runs, so calls before onActivityCreated are skipped.
        // When both this and onResume fire, two page-1 requests are sent.
        if (isVisibleToUser && leaveApprovalAdapter != null) {//当前fragment可见
            page = 1;
            httpPassedApprovalList(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, dropping rows already loaded by load-more.
        page = 1;
        httpPassedApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, load-more reports failure instead of fetching, and page goes
        // back to 1 so the next refresh or search starts from the first page.
        if (isErr) {
            page = 1;
            leaveApprovalAdapter.loadMoreFail();
            leaveApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // With total 3 and page 3, load-more ends. With page 2, page becomes 3 and that page is
        // fetched.
        if (page >= total) {
            leaveApprovalAdapter.loadMoreEnd(false);//传true就是隐藏，false就是显示”即将到底“
        } else {
            page += 1;
            httpPassedApprovalList(page);
        }
    }
}
