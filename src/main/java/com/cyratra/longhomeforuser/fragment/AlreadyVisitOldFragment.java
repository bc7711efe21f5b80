/*
 * Shows a searchable, paged list of approval items fetched from Urls.ListWaitAudit with type "1",
 * ten rows per request. Searching, pull-to-refresh, onResume and becoming visible each reset page
 * to 1 and call httpWaitApprovalList. That method clears the adapter, then fills it or shows the
 * empty view. Load-more calls from the adapter advance page until it reaches total from the last
 * reply. The fields page, total, isRefresh, isErr and name are shared between these triggers and
 * the network callbacks, which compare the page they asked for with the current page to drop or
 * roll back replies.
 */
package com.cyratra.longhomeforuser.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ApprovalDetailActivity;
import com.cyratra.longhomeforuser.adapter.AlreadyVisitOldAdapter;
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
 * Paged list filtered by the search box and loaded from the ListWaitAudit endpoint with type "1".
 * The adapter asks for each following page through onLoadMoreRequested.
 */
public class AlreadyVisitOldFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String INSID = "ins_id";
    private UserInfo userInfo;
    private RecyclerView rv_approval;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Current 1-based page: every reload resets it to 1, load-more increments it, and a failed
     * later page rolls it back by one.
     */
    private int page = 1;
    /**
     * Holds getTotal() from the most recent successful reply; onLoadMoreRequested compares the
     * page number to it directly.
     */
    private int total;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private AlreadyVisitOldAdapter alreadyOldAdapter;
    private View notDataView;
    /**
     * Set only by the swipe listener, so the next reply, whether success or error, knows to stop
     * the refresh spinner.
     */
    private boolean isRefresh;
    /**
     * A failed first page sets this and the next success clears it. While it is set, load-more
     * requests do not call the server.
     */
    private boolean isErr;
    /**
     * Search text sent as the "name" parameter; it is an empty string when the box is empty, so
     * the parameter is always present.
     */
    private String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_visivt_old, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initViews because every request reads the institution id from it.
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        final EditText et_search = getView().findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps name current on every edit without reloading; "  ab " is stored as "ab",
                // and whitespace-only text also trims to an empty string.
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
                // The list reloads only on the keyboard search action, starting from page 1 with
                // whatever name holds at that moment.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    /*搜索事件*/
                    page = 1;
                    httpWaitApprovalList(page);
                }
                // Returning false leaves the event to the default editor handling as well.
                return false;
            }
        });

        rv_approval = getView().findViewById(R.id.rv_approval);
        // Inflated against the list's parent without attaching it, then kept in notDataView and
        // reused for both the no-data and the error state.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        notDataView = emptyView;
        ImageView iv_empty = emptyView.findViewById(R.id.iv_blank_pic);
        iv_empty.setImageResource(R.mipmap.no_vedio);
        TextView tv_empty = emptyView.findViewById(R.id.tv_blank_text);
        tv_empty.setText(R.string.no_wait_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        alreadyOldAdapter = new AlreadyVisitOldAdapter(mList);
        alreadyOldAdapter.setOnLoadMoreListener(this, rv_approval);
        alreadyOldAdapter.setNotDoAnimationCount(8);
        // The adapter asks for the next page when the list scrolls within 8 items of its end, so
        // with 10 rows per page loading starts well before the bottom.
        alreadyOldAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(alreadyOldAdapter);
        alreadyOldAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen, passing the tapped item's id under the "id" extra.
            startActivity(new Intent(getActivity(), ApprovalDetailActivity.class).putExtra("id", alreadyOldAdapter.getItem(position).getId()));
        });
        alreadyOldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_old_phone) {
                // Without CALL_PHONE this tap only requests the permission with request code 1 and
                // dials nothing; a later tap, once the permission is granted, dials the number.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    // 直接拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((TextView) view).getText().toString().trim()));
                    // The number dialed is the trimmed text of the tapped phone view itself.
                    getActivity().startActivity(intent);
                }
            }
        });

        // SwipeRefreshLayout
        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // A swipe marks isRefresh so the reply can stop the spinner, then reloads from page 1.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpWaitApprovalList(page);
        });
    }

    /**
     * Requests one page. The parameter shadows the field, so the callbacks keep the page they
     * asked for and compare it with the field to spot replies overtaken by a newer request.
     */
    private void httpWaitApprovalList(int page) {
        if (page == 1) {
            // A first-page load starts from an empty list, so results of an earlier search or
            // refresh do not stay under the new ones.
            alreadyOldAdapter.getData().clear();
            alreadyOldAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view; it is visible while the list has no items,
        // which is always the case during a first-page load.
        alreadyOldAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());
        // Always asks for ten rows; the institution id comes from UserInfo and the nurse id from
        // Urls.USER_ID.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("type", "1")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        // Stored before the stale check, so a reply that is later dropped still
                        // updates total.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns early,
                            // skipping the final notify because the list was already cleared and
                            // notified.
                            if (response.body().data.getMember().size() == 0) {
                                alreadyOldAdapter.getData().clear();
                                alreadyOldAdapter.notifyDataSetChanged();
                                alreadyOldAdapter.setEmptyView(notDataView);
                                return;
                            }
                            alreadyOldAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != AlreadyVisitOldFragment.this.page) {
                                return;
                            }
                            // Appends below the loaded rows; loadMoreComplete resets the footer so
                            // the next scroll can request another page.
                            alreadyOldAdapter.addData(response.body().data.getMember());
                            alreadyOldAdapter.loadMoreComplete();
                        }
                        alreadyOldAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // The spinner is stopped for errors on any page, not only the first.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page != 1) {
                            if (page == AlreadyVisitOldFragment.this.page) {
                                // Example: loading page 3 fails while page is 3, so page becomes 2
                                // and the footer shows failure. A retry runs onLoadMoreRequested,
                                // which increments back to 3 and asks again. A failure for an
                                // outdated page changes nothing.
                                AlreadyVisitOldFragment.this.page = page - 1;
                                alreadyOldAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A first-page failure leaves the list empty, shows the no-data view and
                        // blocks load-more until a later success.
                        isErr = true;
                        alreadyOldAdapter.setEmptyView(notDataView);
                        alreadyOldAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until initViews has run, so visibility hints that arrive before the
        // view exists do not load.
        if (isVisibleToUser && alreadyOldAdapter != null) {
            page = 1;
            httpWaitApprovalList(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, for example on returning from the
        // detail screen.
        page = 1;
        httpWaitApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error the footer shows a failure and page returns to 1. The next
        // search, refresh or resume starts from the first page. A failed later page is retried
        // from the footer.
        if (isErr) {
            page = 1;
            alreadyOldAdapter.loadMoreFail();
            alreadyOldAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with total 3, page 2 requests page 3. At page 3, loadMoreEnd(false) stops
        // further requests and keeps the end footer visible.
        if (page >= total) {
            alreadyOldAdapter.loadMoreEnd(false);
        } else {
            httpWaitApprovalList(++page);
        }
    }
}
