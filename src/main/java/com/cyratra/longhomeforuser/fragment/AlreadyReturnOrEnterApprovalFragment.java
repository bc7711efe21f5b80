/*
 * Shows a paged, searchable list of already-processed approval requests, loading return requests
 * when type is "back" and entry requests for any other type, each from its own endpoint with
 * identical parameters. First show, resume, becoming visible, pull-to-refresh and the keyboard
 * search action all reset the shared page field to 1 and call the matching http method, which
 * clears the list and requests ten rows. Scrolling near the end calls onLoadMoreRequested, which
 * advances page and requests the next page. The callbacks share isRefresh, isErr, total and page
 * with these triggers, and compare the page each request was sent with against the field to drop
 * outdated load-more replies.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Intent;
import android.graphics.Color;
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
 * 已处理的归院申请或进院申请(根据传递进来的type确定,"back"为归院申请,其余为进院申请)
 */
public class AlreadyReturnOrEnterApprovalFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TYPE = "type";
    private static final String BACK = "back";
    /**
     * Key under which the institution id is read from UserInfo and sent as the insId parameter.
     */
    private static final String INSID = "ins_id";

    private String type;
    private AlreadyReturnApprovalAdapter alreadyReturnApprovalAdapter;
    private RecyclerView rv_approval;
    private View notDataView;
    /**
     * Set only by pull-to-refresh, so the page-1 callback knows it must stop the refresh spinner;
     * other page-1 loads leave it false.
     */
    private boolean isRefresh;
    private SwipeRefreshLayout srl_refresh;
    private UserInfo userInfo;
    /**
     * Taken from every successful response and compared with page in onLoadMoreRequested to decide
     * when loading more ends.
     */
    private int total;
    /**
     * Latest page requested; the http callbacks compare their own page against it to discard
     * load-more replies that are no longer current.
     */
    private int page = 1;
    /**
     * True after a first-page request fails and cleared by any success; while true, load-more is
     * refused until a page-1 reload.
     */
    private boolean isErr;


    /**
     * Backing list handed to the adapter at construction; later loads change the data only through
     * adapter methods.
     */
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    /**
     * Trimmed search text sent as the name parameter; it is sent as an empty string once the box
     * is cleared.
     */
    private String name = "";

    /**
     * Empty public constructor lets the framework recreate the fragment, which then gets its type
     * back from the saved arguments.
     */
    public AlreadyReturnOrEnterApprovalFragment() {
    }

    /**
     * Stores type in the arguments Bundle, where onActivityCreated reads it back, so the choice
     * survives recreation.
     */
    public static Fragment newInstance(String type) {
        AlreadyReturnOrEnterApprovalFragment fragment = new AlreadyReturnOrEnterApprovalFragment();

        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_already_approval, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userInfo = new UserInfo(getActivity());
        // Expects arguments set by newInstance; type picks the endpoint and the detail screen, and
        // is also passed to the adapter.
        type = getArguments().getString(TYPE);
        initViews();
    }

    private void initViews() {
        final EditText et_search = (EditText) getView().findViewById(R.id.et_search);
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
                // Only records the text; nothing is requested until the search key is pressed. For
                // example, typing "  ab " stores "ab".
                if (s.length() > 0) {
                    name = s.toString().trim();
                }else{
                    name = "";
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search restarts from page 1 with the stored name; isRefresh stays false because
                // no refresh spinner is running, and returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    if (BACK.equals(type)){
                        httpAlreadyReturnApprovalList(page);
                    }else{
                        httpAlreadyEnterApprovalList(page);
                    }
                }
                return false;
            }
        });
        rv_approval = (RecyclerView) getView().findViewById(R.id.rv_approval);
        // Empty-state view for no results or a failed first page, inflated once and reused through
        // setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3,
                (ViewGroup) rv_approval.getParent(), false);
        ImageView iv_blank_pic = (ImageView) notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.finish_approval);
        TextView tv_blank_text = (TextView) notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_finish_approval);
        rv_approval.setLayoutManager(new LinearLayoutManager(getActivity()));
        alreadyReturnApprovalAdapter = new AlreadyReturnApprovalAdapter(mList);
        alreadyReturnApprovalAdapter.setType(type);
        alreadyReturnApprovalAdapter.setOnLoadMoreListener(this, rv_approval);
        // Skips item animation for the first eight rows, and the preload number triggers load-more
        // when eight items remain before the end.
        alreadyReturnApprovalAdapter.setNotDoAnimationCount(8);
        alreadyReturnApprovalAdapter.setPreLoadNumber(8);
        rv_approval.setAdapter(alreadyReturnApprovalAdapter);

        alreadyReturnApprovalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 根据类型跳转至归院或进院申请详情页面
                if (BACK.equals(type)){
                    // Both detail screens receive the clicked item's id under the "id" extra.
                    startActivity(new Intent(getActivity(),ReturnApprovalDetailActivity.class)
                            .putExtra("id",alreadyReturnApprovalAdapter.getItem(position).getId()));
                }else{
                    startActivity(new Intent(getActivity(),EntryApprovalDetailActivity.class)
                            .putExtra("id",alreadyReturnApprovalAdapter.getItem(position).getId()));
                }
            }
        });

        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this page-1 load as the one whose callback must turn off the spinner.
                isRefresh = true;
                page = 1;
                if (BACK.equals(type)){
                    httpAlreadyReturnApprovalList(page);
                }else{
                    httpAlreadyEnterApprovalList(page);
                }
            }
        });
    }

    private void httpAlreadyReturnApprovalList(int page) {
        // A first-page load empties the list at once, so old rows are not left visible during the
        // request.
        if (page == 1) {
            alreadyReturnApprovalAdapter.getData().clear();
            alreadyReturnApprovalAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view, which is what shows while the list is empty;
        // the callbacks swap in notDataView when nothing comes back.
        alreadyReturnApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup)rv_approval.getParent());
        // Same query as the entry list apart from the URL; only page and name vary between calls.
        GetRequest<JECHealthResponse<ApprovalBean>> request = OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyardList)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId",userInfo.getStringInfo(INSID))
                .params("type","2")
                .params("name",name);

        request.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                isErr = false;
                total = response.body().data.getTotal();
                // Page 1 replaces the data, while later pages append to it.
                if (page == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }
                    ApprovalBean body = response.body().data;
                    // An empty first page clears the list and shows notDataView; the early return
                    // skips the final notify.
                    if(body.getMember().size() == 0){
                        alreadyReturnApprovalAdapter.getData().clear();
                        alreadyReturnApprovalAdapter.notifyDataSetChanged();
                        alreadyReturnApprovalAdapter.setEmptyView(notDataView);
                        return;
                    }
                    alreadyReturnApprovalAdapter.setNewData(body.getMember());
                } else {
                    // Drops outdated replies: if page 2 is loading and the user pulls to refresh,
                    // the field becomes 1, so the page-2 reply no longer matches and the list is
                    // left alone.
                    if (page != AlreadyReturnOrEnterApprovalFragment.this.page) {
                        return;
                    }
                    alreadyReturnApprovalAdapter.addData(response.body().data.getMember());
                    alreadyReturnApprovalAdapter.loadMoreComplete();
                }
                alreadyReturnApprovalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                if (isRefresh){
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // A failed later page rolls the field back one, e.g. 3 to 2, so the next load-more
                // asks for page 3 again; a failure for a page that is no longer current changes
                // nothing.
                if (page > 1) {
                    if (page == AlreadyReturnOrEnterApprovalFragment.this.page) {
                        AlreadyReturnOrEnterApprovalFragment.this.page = page - 1;
                        alreadyReturnApprovalAdapter.loadMoreFail();
                    }
                    return;
                }
                // A failed first page sets isErr, which makes onLoadMoreRequested stop instead of
                // fetching page 2.
                isErr = true;
                alreadyReturnApprovalAdapter.setEmptyView(notDataView);
                alreadyReturnApprovalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same flow as httpAlreadyReturnApprovalList but against the entry-request endpoint; the
     * parameter is final because the callbacks read it.
     */
    private void httpAlreadyEnterApprovalList(final int page) {
        if (page == 1) {
            alreadyReturnApprovalAdapter.getData().clear();
            alreadyReturnApprovalAdapter.notifyDataSetChanged();
        }


        alreadyReturnApprovalAdapter.setEmptyView(R.layout.loading_view, (ViewGroup)rv_approval.getParent());
        GetRequest<JECHealthResponse<ApprovalBean>> request = OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ReturnCourtyardListFirst)
                .tag(getActivity())
                .params("nurseId", Urls.USER_ID)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId",userInfo.getStringInfo(INSID))
                .params("type","2")
                .params("name",name);
        request.execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                isErr = false;
                total = response.body().data.getTotal();
                if (page == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }
                    ApprovalBean body = response.body().data;
                    if(body.getMember().size() == 0){
                        alreadyReturnApprovalAdapter.getData().clear();
                        alreadyReturnApprovalAdapter.notifyDataSetChanged();
                        alreadyReturnApprovalAdapter.setEmptyView(notDataView);
                        return;
                    }
                    alreadyReturnApprovalAdapter.setNewData(body.getMember());
                } else {
                    if (page != AlreadyReturnOrEnterApprovalFragment.this.page) {
                        return;
                    }
                    alreadyReturnApprovalAdapter.addData(response.body().data.getMember());
                    alreadyReturnApprovalAdapter.loadMoreComplete();
                }
                alreadyReturnApprovalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<ApprovalBean>> response) {
                if (isRefresh){
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                if (page > 1) {
                    if (page == AlreadyReturnOrEnterApprovalFragment.this.page) {
                        AlreadyReturnOrEnterApprovalFragment.this.page = page - 1;
                        alreadyReturnApprovalAdapter.loadMoreFail();
                    }
                    return;
                }
                isErr = true;
                alreadyReturnApprovalAdapter.setEmptyView(notDataView);
                alreadyReturnApprovalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter check skips calls that arrive before initViews has run, when there is no
        // list to fill yet.
        if (isVisibleToUser &&alreadyReturnApprovalAdapter != null) {
            page = 1;
            if (BACK.equals(type)){
                httpAlreadyReturnApprovalList(page);
            }else{
                httpAlreadyEnterApprovalList(page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from a detail screen shows freshly loaded
        // data.
        page = 1;
        if (BACK.equals(type)){
            httpAlreadyReturnApprovalList(page);
        }else{
            httpAlreadyEnterApprovalList(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the next load-more attempt is not sent. Instead it is marked
        // failed, page is reset to 1, and the empty view is shown until a refresh, a search or
        // onResume reloads from the first page.
        if (isErr) {
            page = 1;
            alreadyReturnApprovalAdapter.loadMoreFail();
            alreadyReturnApprovalAdapter.setEmptyView(notDataView);
            return;
        }
        // With total 3: at page 3 loading ends and the end footer is shown (false means it is not
        // hidden); at page 2 the field becomes 3 and that page is requested.
        if (page >= total) {
            alreadyReturnApprovalAdapter.loadMoreEnd(false);
        } else {
            // The field is raised before the request, so the callback's stale check and rollback
            // apply to this new value.
            page ++;
            if (BACK.equals(type)){
                httpAlreadyReturnApprovalList(page);
            }else{
                httpAlreadyEnterApprovalList(page);

            }
        }
    }
}
