/*
 * Shows the current user's own posts as a paged list grouped under month headers. It supports text
 * search, a year and month filter, pull-to-refresh, load-more paging and deletion through an
 * operation dialog. Every load goes through getDynamicList, which sends the shared page, content
 * and date fields to the list endpoint. Page 1 replaces the list, while later pages append and
 * merge a month that carries over from the previous page. The fields page, total, isErr and
 * isRefresh are shared between the listeners and the request callbacks, so each reply is checked
 * against the current page before it is applied.
 */
package com.cyratra.longhomeforuser.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.OwmDynamicAdapter;
import com.cyratra.longhomeforuser.dialog.OperateDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.OwmDynamicBean;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.view.DataSelectPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OwmDynamicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rv_dynamic;
    private OwmDynamicAdapter dynamicAdapter;
    private View notDataView;
    /**
     * Page last requested, where 1 means the list is rebuilt from scratch. Load-more increments
     * it, and a failed later page that is still current decrements it so the same page is retried.
     */
    private int page = 1;
    /**
     * Flat backing list built from a page-1 reply, holding each month header followed by that
     * month's posts. For example, two months with 2 posts and 1 post give 5 rows.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();
    /**
     * Month headers seen so far, in order. Its last entry is compared with the first group of each
     * later page so a month that spans two pages gets only one header.
     */
    private List<MultiItemEntity> titelDatas = new ArrayList<>();
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set when page 1 fails and cleared by any successful reply. While set, the next load-more
     * restarts at page 1 instead of advancing.
     */
    private boolean isErr;

    /**
     * Taken from getTotal on every successful reply and used in onLoadMoreRequested as the upper
     * bound for page.
     */
    private int total;
    /**
     * Trimmed search text, updated on every edit but only sent when a request is made, so typing
     * alone does not trigger a search.
     */
    private String content="";
    /**
     * Filter in year-month form built from the popup. The month is not zero-padded, so month 7
     * ends in "-7"; an empty string is sent until a month is picked.
     */
    private String date = "";
    /**
     * Marks a request started by pull-to-refresh so its callback stops the spinner, whether it
     * succeeds or fails.
     */
    private boolean isRefresh;

    private DataSelectPopup dataselectPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owm_dynamic);
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_select_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is created on the first tap and reused afterwards.
                if (dataselectPop==null) {
                    dataselectPop = new DataSelectPopup(OwmDynamicActivity.this);
                }
                dataselectPop.showAtLocation((View) findViewById(R.id.ll_main), Gravity.RIGHT, 0, 0);
                // The listener is set again on every show. Picking a month resets to page 1 and
                // reloads with the new date, keeping the current search text.
                dataselectPop.setOnSelectedListener(new DataSelectPopup.OnSelectedListener() {
                    @Override
                    public void onSelectedListener(int year, int month) {
                        date = year + "-" + month;
                        page=1;
                        getDynamicList(page);
                    }
                });
            }
        });
        final EditText et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means text made only of spaces becomes an empty search.
                if (editable.length()>0)content = editable.toString().trim();
                else content = "";
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the search action starts a search. Returning false lets the default handling for
            // the action continue.
            if (actionId==EditorInfo.IME_ACTION_SEARCH){
                KeyBoardUtil.hideKeyboard(et_search);
                page=1;
                getDynamicList(page);
            }
                // Returning false lets the keyboard's default handling of the action continue as
                // well.
                return false;
            }
        });
        rv_dynamic = findViewById(R.id.rv_dynamic);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText("我的动态");
        // Inflated against the list's parent for layout parameters but not attached, so the
        // adapter can show it as its empty view. Tapping it requests the current page again.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_dynamic.getParent(), false);
        ((ImageView) (notDataView.findViewById(R.id.iv_blank_pic))).setImageResource(R.mipmap.no_vedio);
        ((TextView) (notDataView.findViewById(R.id.tv_blank_text))).setText(R.string.no_dynamic);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDynamicList(page);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(layoutManager);
        dynamicAdapter = new OwmDynamicAdapter(mDatas);
        // The adapter calls onLoadMoreRequested when the user scrolls within 8 items of the end;
        // the first 8 items skip the item animation.
        dynamicAdapter.setOnLoadMoreListener(this, rv_dynamic);
        dynamicAdapter.setNotDoAnimationCount(8);
        dynamicAdapter.setPreLoadNumber(8);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.iv_operate) {
                    // Header rows can share this child id, so anything other than a post row is
                    // ignored.
                    if (!(dynamicAdapter.getItem(position) instanceof OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic)) return;
                    final OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic oMDynamic = (OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic) dynamicAdapter.getItem(position);
                    // The dialog is given the post's push user, and confirming it sends the delete
                    // request.
                    OperateDialog operateDialog = new OperateDialog(OwmDynamicActivity.this, oMDynamic.getPush_user()) {
                        @Override
                        public void ok() {
                            super.ok();
                            // The post is removed from the list only once the server confirms
                            // the delete.
                            httpDeleteDynamic(position,oMDynamic.getId());
                            dismiss();
                        }
                    };
                    operateDialog.show();
                }
            }
        });
        rv_dynamic.setAdapter(dynamicAdapter);
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                getDynamicList(page);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getDynamicList(page);
    }
    /**
     * Deletes one post on the server, then removes the row holding that post from the adapter.
     */
    private void httpDeleteDynamic(final int position,String momentId) {
        OkGo.<JECHealthResponse<DynamicBean>>post("http://openapi.example/api/TUserMoment/Delete").tag(this)
                .params("moment_id", momentId)
                .params("operator_id",Urls.USER_ID)
                .execute(new JsonCallback<JECHealthResponse<DynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                        Log.e("onSuccess", "onSuccess" );
                        // The row is found by matching the post id rather than by the clicked
                        // position, because the list can change between opening the dialog and
                        // receiving the reply. Only the post row is removed, and its month header
                        // stays.
                        List<?> items = dynamicAdapter.getData();
                        for (int i = 0; i < items.size(); i++) {
                            Object item = items.get(i);
                            if (item instanceof OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic
                                    && momentId.equals(((OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic) item).getId())) {
                                dynamicAdapter.remove(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the next load-more restarts from page 1 and shows the empty
        // view so the user can retry by tapping it.
        if (isErr) {
            page = 1;
            dynamicAdapter.loadMoreFail();
            dynamicAdapter.setEmptyView(notDataView);
        } else {
            // For example, with total 3 and page 2, page 3 is requested; at page 3 the footer
            // switches to its end state.
            if (page < total) {
                page++;
                getDynamicList(page);
            } else {
                // Passing false keeps the end footer visible instead of hiding it.
                dynamicAdapter.loadMoreEnd(false);
            }
        }
    }

    /**
     * The parameter shadows the field. Callbacks compare the two to tell whether a reply still
     * matches the latest load-more.
     */
    private void getDynamicList(final int page){
        // A page-1 load empties the list right away so the loading view below can appear.
        if (page==1) {
            dynamicAdapter.getData().clear();
            dynamicAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view, so it is only visible while the list is
        // empty, which in practice means during a page-1 load.
        dynamicAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_dynamic.getParent());

        // Requests 10 rows per page for the user, filtered by the current search text and date.
        OkGo.<JECHealthResponse<OwmDynamicBean>>get(Urls.LISTBYCONTENT).tag(this)
                .params("userId",Urls.USER_ID)
                .params("page",page + "")
                .params("content",content)
                .params("date",date)
                .params("row",10+"").
                execute(new JsonCallback<JECHealthResponse<OwmDynamicBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<OwmDynamicBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page==1){
                            if (isRefresh){
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the list and shows the no-data view in
                            // place of the loading view.
                            if (response.body().data.getMember().size()==0){
                                dynamicAdapter.getData().clear();
                                dynamicAdapter.notifyDataSetChanged();
                                dynamicAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // Both lists are rebuilt: titelDatas gets only the headers, while
                            // mDatas gets each header followed by its posts.
                            mDatas.clear();
                            titelDatas.clear();
                            List<OwmDynamicBean.OwmDynamicPeason> owmDynamicPeasonList = response.body().data.getMember();
                            for (int i = 0; i < owmDynamicPeasonList.size(); i++) {
                                OwmDynamicBean.OwmDynamicPeason owmDynamicPeason = owmDynamicPeasonList.get(i);
                                titelDatas.add(owmDynamicPeason);
                                mDatas.add(owmDynamicPeason);
                                for (int j = 0; j < owmDynamicPeason.getMember().size(); j++) {
                                    OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic owmMonthDynamic = owmDynamicPeason.getMember().get(j);
                                    mDatas.add(owmMonthDynamic);
                                }
                            }
                            dynamicAdapter.setNewData(mDatas);
                        }else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != OwmDynamicActivity.this.page) {
                                return;
                            }
                            List<OwmDynamicBean.OwmDynamicPeason> owmDynamicPeasonList = response.body().data.getMember();
                            for (int i = 0; i < owmDynamicPeasonList.size(); i++) {
                                OwmDynamicBean.OwmDynamicPeason owmDynamicPeason = owmDynamicPeasonList.get(i);
                                OwmDynamicBean.OwmDynamicPeason owmDynamicPeason1 = (OwmDynamicBean.OwmDynamicPeason) titelDatas.get(titelDatas.size() - 1);
                                // For example, if page 1 ended with March and page 2 starts with
                                // March, that header is skipped and the posts join the existing
                                // group; a following April group gets a new header.
                                if (!owmDynamicPeason.getMonth().equals(owmDynamicPeason1.getMonth())) {
                                    dynamicAdapter.addData(owmDynamicPeason);
                                    titelDatas.add(owmDynamicPeason);
                                }
                                for (int j = 0; j < owmDynamicPeason.getMember().size(); j++) {
                                    OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic owmMonthDynamic = owmDynamicPeason.getMember().get(j);
                                    dynamicAdapter.addData(owmMonthDynamic);
                                }
                            }
                            // Releases the footer so the next scroll to the end can request
                            // another page.
                            dynamicAdapter.loadMoreComplete();
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Response<JECHealthResponse<OwmDynamicBean>> response) {
                        if (isRefresh){
                            isRefresh  = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed page 1 sets isErr. A failed later page that is still current
                        // steps page back and shows the retry footer. The empty view set below is
                        // only visible when the list has no rows.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == OwmDynamicActivity.this.page) {
                            OwmDynamicActivity.this.page--;
                            dynamicAdapter.loadMoreFail();
                        }
                        dynamicAdapter.setEmptyView(notDataView);
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

}
