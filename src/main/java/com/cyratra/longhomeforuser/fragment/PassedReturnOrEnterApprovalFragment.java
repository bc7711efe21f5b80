/*
 * Shows a paged list of approval items that have already been handled, either returns or entries
 * depending on the "type" argument, with name search, pull-to-refresh and load-more. Every load
 * goes through httpPassedApprovalList or httpEnterApprovalList, chosen by comparing type with
 * BACK. Those calls share the page, total, isRefresh, isErr and name fields with the listeners set
 * up in initViews. A first-page request clears the adapter and replaces its data, while later
 * pages append. Each response checks the page it asked for against the current page field, so late
 * replies from an abandoned paging run are dropped.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's load-more listener, so onLoadMoreRequested is called when the list scrolls
 * near its end.
 */
public class PassedReturnOrEnterApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rv_approval;
    private AlreadyReturnApprovalAdapter passedApprovalAdapter;
    private UserInfo userInfo;
    private View notDataView;
    /**
     * One-based number of the most recently requested page. Search, refresh, resume and becoming
     * visible all reset it to 1, load-more increments it, and a failed later page rolls it back.
     */
    private int page = 1;
    /**
     * Latest getTotal() from a successful reply. onLoadMoreRequested compares page against it to
     * decide whether more pages remain.
     */
    private int total;
    /**
     * Backing list handed to the adapter at construction. Later data changes go through the
     * adapter's own methods.
     */
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set only by the swipe listener, so the first-page callbacks know they must stop the refresh
     * spinner and then clear the flag.
     */
    private boolean isRefresh;
    /**
     * True after a first-page request failed, false after any success. onLoadMoreRequested reads
     * it to avoid paging past a failed first page.
     */
    private boolean isErr;

    private static final String AUDITTODAY = "auditToday";
    private static final String INSID = "ins_id";
    private static final String TYPE = "type";
    /**
     * A type equal to this selects the return list URL and ReturnApprovalDetailActivity. Any other
     * value, including null, selects the entry list and EntryApprovalDetailActivity.
     */
    private static final String BACK = "back";
    private String auditToday;
    private String type;
    /**
     * Sent as the "name" query parameter on every request. It starts as the empty string until the
     * user types.
     */
    private String name = "";

    /**
     * Stores both values in the arguments bundle rather than in fields, so onActivityCreated can
     * read them back after the fragment is recreated.
     */
    public static Fragment getInstance(String auditToday, String type) {
        PassedReturnOrEnterApprovalFragment fragment = new PassedReturnOrEnterApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AUDITTODAY, auditToday);
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_passed_approval, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // Reading arguments here assumes the fragment was built through getInstance, because
        // otherwise getArguments() returns null.
        auditToday = getArguments().getString(AUDITTODAY);
        type = getArguments().getString(TYPE);
        // initViews calls getView(), so it must run after onCreateView has returned the inflated
        // layout, which is the case by this callback.
        initViews();
    }

    private void initViews() {
        TextView tv_totay_approval = getView().findViewById(R.id.tv_totay_approval);
        String text = "您" + auditToday;
        SpannableStringBuilder spannableText = new SpannableStringBuilder(text);
        // Tints characters from index 5 up to but not including the last one. For an auditToday of
        // 9 characters the text has 10, so indices 5 through 8 are coloured. The text needs at
        // least 6 characters, or the span range is invalid.
        spannableText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_f9563b)), 5, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_totay_approval.setText(spannableText);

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
                // Trims on every edit but issues no request. The new name only takes effect on the
                // next search action, refresh, resume or load-more. Input of only spaces trims to
                // the empty string.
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
                // Only the keyboard's search action triggers a reload. It restarts from page 1 so
                // the filtered results replace the current list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    if (BACK.equals(type)) {
                        httpPassedApprovalList(page);
                    } else {
                        httpEnterApprovalList(page);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor still performs its
                // default handling after this listener.
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated once and reused as the adapter's empty view for both a zero-item result and a
        // failed first page.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        passedApprovalAdapter = new AlreadyReturnApprovalAdapter(mList);
        passedApprovalAdapter.setType(type);
        passedApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // The first 8 items are shown without the adapter's load animation.
        passedApprovalAdapter.setNotDoAnimationCount(8);
        // Load-more is requested when 8 items remain below the visible area, so the next page
        // starts loading before the end is reached.
        passedApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(passedApprovalAdapter);

        passedApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BACK.equals(type)) {
                    // The clicked item's id is passed as the "id" extra. The detail screen is
                    // chosen by type, just as the list URL is.
                    startActivity(new Intent(getActivity(), ReturnApprovalDetailActivity.class)
                            .putExtra("id", passedApprovalAdapter.getItem(position).getId())
                    );
                } else {
                    startActivity(new Intent(getActivity(), EntryApprovalDetailActivity.class)
                            .putExtra("id", passedApprovalAdapter.getItem(position).getId()));
                }
            }
        });

        //初始化刷新
        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isRefresh before the request lets the first-page success or error
                // callback turn the spinner off.
                isRefresh = true;
                page = 1;
                if (BACK.equals(type)) {
                    httpPassedApprovalList(page);
                } else {
                    httpEnterApprovalList(page);
                }
            }
        });
    }

    /**
     * Loads one page of 10 rows from the return results URL with status "2" and the current name
     * filter. The page parameter is captured so the callbacks can tell which request they answer.
     */
    private void httpPassedApprovalList(final int page) {
        // A first-page load empties the list at once, so stale rows are not shown while the new
        // request is pending.
        if (page == 1) {
            passedApprovalAdapter.getData().clear();
            passedApprovalAdapter.notifyDataSetChanged();
        }

        // While the request is in flight, an empty list shows the loading layout. The callbacks
        // replace it with notDataView when there is nothing to show.
        passedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyarResultList)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("status", "2")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        // The page-1 branch replaces all data. Other pages append, but only if
                        // they still match the current page field.
                        if (page == 1) {
                            /* 第一页 清空重新加载 */
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears any data and shows notDataView. It
                            // returns before the final notify because the adapter has already been
                            // updated.
                            if (response.body().data.getMember().size() == 0) {
                                passedApprovalAdapter.getData().clear();
                                passedApprovalAdapter.notifyDataSetChanged();
                                passedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                passedApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Drops replies for a page that is no longer current. For example, a
                            // refresh resets page to 1 while page 3 is still loading, so page 3's
                            // late reply is ignored rather than appended to the new list.
                            if (page != PassedReturnOrEnterApprovalFragment.this.page) {
                                return;
                            }
                            /* 后续加载 */
                            passedApprovalAdapter.addData(response.body().data.getMember());
                            passedApprovalAdapter.loadMoreComplete();
                        }
                        passedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page moves the counter back by one, so the next load-more
                        // asks for the same page again. For example, page 3 fails, page returns to
                        // 2, and the next request increments it back to 3. A stale failure leaves
                        // the counter alone.
                        if (page != 1) {
                            if (page == PassedReturnOrEnterApprovalFragment.this.page) {
                                PassedReturnOrEnterApprovalFragment.this.page = page - 1;
                                passedApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // Only a first-page failure sets isErr and shows notDataView. Later-page
                        // failures only mark load-more as failed.
                        isErr = true;
                        passedApprovalAdapter.setEmptyView(notDataView);
                        passedApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same flow as httpPassedApprovalList with identical parameters and callbacks. Only the
     * request URL differs, the first-list constant instead of the result-list one.
     */
    private void httpEnterApprovalList(final int page) {
        if (page == 1) {
            passedApprovalAdapter.getData().clear();
            passedApprovalAdapter.notifyDataSetChanged();
        }

        passedApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyarResultListFirst)
                .tag(getActivity())
                .params("userId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("status", "2")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            /* 第一页 清空重新加载 */
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            if (response.body().data.getMember().size() == 0) {
                                passedApprovalAdapter.getData().clear();
                                passedApprovalAdapter.notifyDataSetChanged();
                                passedApprovalAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                passedApprovalAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            if (page != PassedReturnOrEnterApprovalFragment.this.page) {
                                return;
                            }
                            /* 后续加载 */
                            passedApprovalAdapter.addData(response.body().data.getMember());
                            passedApprovalAdapter.loadMoreComplete();
                        }
                        passedApprovalAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page != 1) {
                            if (page == PassedReturnOrEnterApprovalFragment.this.page) {
                                PassedReturnOrEnterApprovalFragment.this.page = page - 1;
                                passedApprovalAdapter.loadMoreFail();
                            }
                            return;
                        }
                        isErr = true;
                        passedApprovalAdapter.setEmptyView(notDataView);
                        passedApprovalAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before onActivityCreated. The adapter is built in initViews, so a
        // null adapter means the views do not exist yet and the load is skipped.
        if (isVisibleToUser && passedApprovalAdapter != null) {
            page = 1;
            if (BACK.equals(type)) {
                httpPassedApprovalList(page);
            } else {
                httpEnterApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from a detail screen shows fresh data.
        // Together with setUserVisibleHint this may start two first-page requests, and each one
        // clears the list first.
        page = 1;
        if (BACK.equals(type)) {
            httpPassedApprovalList(page);
        } else {
            httpEnterApprovalList(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the next load starts over from page 1, and load-more shows its
        // failed state instead of asking for the next page.
        if (isErr) {
            page = 1;
            passedApprovalAdapter.loadMoreFail();
            passedApprovalAdapter.setEmptyView(notDataView);
            return;
        } else {
            // Paging stops once page reaches total. For example, with total 3, a request while
            // page is 3 ends load-more, while page 2 moves on to request page 3.
            if (page >= total) {
                passedApprovalAdapter.loadMoreEnd(false);//传true表示是否同时隐藏底部视图
            } else {
                page++;
                if (BACK.equals(type)) {
                    httpPassedApprovalList(page);
                } else {
                    httpEnterApprovalList(page);
                }
            }
        }
    }
}
