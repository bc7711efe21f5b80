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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ApprovalDetailActivity;
import com.cyratra.longhomeforuser.activity.OldDataActivity;
import com.cyratra.longhomeforuser.activity.VisitRecordActivity;
import com.cyratra.longhomeforuser.adapter.WaitVisitOldAdapter;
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
 * Lists entries of type "0" from the wait-audit endpoint, ten rows per page, with pull-to-refresh,
 * search by name and load-more paging driven by the adapter.
 */
public class WaitVisitOldFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private static final String INSID = "ins_id";

    private SwipeRefreshLayout srl_refresh;

    private RecyclerView rv_approval;
    private View notDataView;

    private WaitVisitOldAdapter waitVisitOldAdapter;

    /**
     * Page index of the latest request, starting at 1. Resetting it to 1 makes the next response
     * replace the list instead of appending to it.
     */
    private int page = 1;

    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    /**
     * Only a swipe refresh sets this, so the callbacks stop the spinner only for requests the
     * swipe started.
     */
    private boolean isRefresh;
    /**
     * True after the last request failed. While set, load-more fetches nothing and shows the
     * no-data view.
     */
    private boolean isErr;
    /**
     * Taken from the last successful response. Load-more compares the page index against it.
     */
    private int total;

    /**
     * Trimmed search text, or an empty string when the field is empty. It is sent with every list
     * request.
     */
    private String name = "";
    private UserInfo userInfo;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wait_visit_old, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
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
                // This only records the text. A request goes out only when the search key is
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpWaitApprovalList(page);
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });


        rv_approval = getView().findViewById(R.id.rv_approval);
        // Inflated once and reused whenever a page comes back empty or a request fails. The parent
        // only supplies layout params, and false keeps the view unattached.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_text.setText(R.string.no_wait_approval);

        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        waitVisitOldAdapter = new WaitVisitOldAdapter(mList);

        // The first eight rows skip the item animation. Load-more is triggered ahead of time,
        // while eight items are still left to scroll.
        waitVisitOldAdapter.setOnLoadMoreListener(this, rv_approval);
        waitVisitOldAdapter.setNotDoAnimationCount(8);
        waitVisitOldAdapter.setPreLoadNumber(8);

        rv_approval.setAdapter(waitVisitOldAdapter);

        waitVisitOldAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id is read from the adapter's current data at the clicked position.
            startActivity(new Intent(getActivity(), ApprovalDetailActivity.class).putExtra("id", waitVisitOldAdapter.getItem(position).getId()));
        });

        waitVisitOldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_old_phone) {
                // If the call permission is missing, it is requested with code 1. The result goes
                // to the host activity, not to this fragment.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ((TextView) view).getText().toString().trim()));
                    getActivity().startActivity(intent);
                }
            } else if (view.getId() == R.id.tv_visit_note) {
                // 查看笔记
                startActivity(new Intent(getActivity(), OldDataActivity.class));
            } else if (view.getId() == R.id.tv_home_visiit) {
                // 家庭访视
                startActivity(new Intent(getActivity(), VisitRecordActivity.class));
            }
        });

        srl_refresh = getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // Pull-to-refresh restarts from page 1. isRefresh tells the callbacks to stop the spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpWaitApprovalList(page);
        });
    }


    /**
     * Loads one page. Page 1 first clears the list, so stale rows from an earlier search disappear
     * and the loading view can show. Later pages are appended.
     */
    private void httpWaitApprovalList(final int page) {
        if (page == 1) {
            waitVisitOldAdapter.getData().clear();
            waitVisitOldAdapter.notifyDataSetChanged();
        }

        waitVisitOldAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_approval.getParent());

        // Tagging with the host activity lets all requests under that tag be cancelled together
        // through OkGo.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "0")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        // A success clears the error flag so paging can resume.
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns before the
                            // final notify.
                            if (response.body().data.getMember().size() == 0) {
                                waitVisitOldAdapter.getData().clear();
                                waitVisitOldAdapter.notifyDataSetChanged();
                                waitVisitOldAdapter.setEmptyView(notDataView);
                                return;
                            }
                            waitVisitOldAdapter.setNewData(response.body().data.getMember());
                        } else {
                            if (page != WaitVisitOldFragment.this.page) {
                                return;
                            }
                            waitVisitOldAdapter.addData(response.body().data.getMember());
                            // Reopens the footer so the adapter can request the next page.
                            waitVisitOldAdapter.loadMoreComplete();
                        }
                        waitVisitOldAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        // On failure the spinner is stopped and the list shows the no-data view.
                        // After a failed first page isErr blocks paging until a later success.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page == 1) {
                            isErr = true;
                        } else if (page == WaitVisitOldFragment.this.page) {
                            WaitVisitOldFragment.this.page = page - 1;
                            waitVisitOldAdapter.loadMoreFail();
                        }
                        waitVisitOldAdapter.setEmptyView(notDataView);
                        waitVisitOldAdapter.notifyDataSetChanged();

                    }
                });
    }


    /**
     * Reloads page 1 each time the fragment becomes visible in a pager. The null check skips calls
     * made before initViews has built the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && waitVisitOldAdapter != null) {
            page = 1;
            httpWaitApprovalList(page);
        }
    }

    /**
     * Also reloads page 1 on every resume, so returning from a detail screen shows current data.
     * Together with setUserVisibleHint, page 1 may be requested twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        httpWaitApprovalList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, paging is reset to page 1 and the footer is marked failed
        // instead of fetching.
        if (isErr) {
            page = 1;
            waitVisitOldAdapter.loadMoreFail();
            waitVisitOldAdapter.setEmptyView(notDataView);
            return;
        }
        // Passing false to loadMoreEnd keeps the end footer visible.
        if (page >= total) {
            waitVisitOldAdapter.loadMoreEnd(false);
        } else {
            // For example, from page 2 with a total of 5, this requests page 3.
            page++;
            httpWaitApprovalList(page);
        }
    }
}
