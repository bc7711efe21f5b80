/*
 * Lists elder needs-survey records for the signed-in user's institution, ten per page, and opens
 * the needs screen to add a survey or edit a tapped one. onResume resets page to 1 and calls
 * initData, so the list reloads on first show and on each return from that screen.
 * onLoadMoreRequested advances page and calls initData for the next page. Each request keeps the
 * page it asked for, and its callbacks drop the reply once the shared page field has changed. The
 * fields page, totalPage and isErr connect the load-more callback with the network replies.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ElderInfoAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderInfoBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ElderNeedActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private View notDataView;
    /**
     * totalPage begins at 1, so load-more ends immediately until a reply arrives. After that it
     * holds the server's total, which onLoadMoreRequested compares with page as a page count.
     */
    private int page = 1, totalPage = 1;
    /**
     * True only after a failed first page; any applied success resets it.
     */
    private boolean isErr;
    private List<ElderInfoBean.MemberBean> memberBeanList = new ArrayList<>();
    private ElderInfoAdapter elderInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elder_need_or_baseinfo);
        initView();
    }

    @Override
    protected void onResume() {
        // Because this runs after onCreate's initView, the adapter and empty view exist before the
        // first request. Returning from the needs screen reloads page 1, so edits show up.
        super.onResume();
        page = 1;
        initData();
    }

    /**
     * The callback compares the page taken when the request was sent with the page field when the
     * response arrives, and ignores the response if they differ.
     */
    private void initData() {
        final int requestPage = page;
        // A first-page load drops the existing rows before the request goes out.
        if (page == 1) {
            elderInfoAdapter.getData().clear();
            elderInfoAdapter.notifyDataSetChanged();
        }
        OkGo.<JECHealthResponse<ElderInfoBean>>get(Urls.getElderNeedList)
                .params("insId", new UserInfo(ElderNeedActivity.this).getStringInfo("ins_id"))
                .params("page", page)
                .params("rows", "10")
                .execute(new JsonCallback<JECHealthResponse<ElderInfoBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ElderInfoBean>> response) {
                        // Example: a page-3 request is pending when onResume resets page to 1; its
                        // reply sees 3 != 1 and is ignored.
                        if (requestPage != page) {
                            return;
                        }
                        isErr = false;
                        totalPage = response.body().data.getTotal();
                        if (page == 1) {
                            // With no rows on the first page, the list stays empty and the
                            // empty-state view replaces any rows.
                            if (response.body().data.getMember().size() == 0) {
                                elderInfoAdapter.getData().clear();
                                elderInfoAdapter.notifyDataSetChanged();
                                elderInfoAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                elderInfoAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            elderInfoAdapter.addData(response.body().data.getMember());
                            elderInfoAdapter.loadMoreComplete();
                        }
                        elderInfoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ElderInfoBean>> response) {
                        super.onError(response);
                        if (requestPage != page) {
                            return;
                        }
                        // A failed later page steps page back by one, so retrying from the footer
                        // requests that page again: a failure on page 2 leaves page at 1, and the
                        // retry asks for 2.
                        if (page > 1) {
                            page--;
                            elderInfoAdapter.loadMoreFail();
                            return;
                        }
                        // Marks the error so the next load-more request restarts at page 1 instead
                        // of paging on; a failed later page is retried from the footer.
                        isErr = true;
                        elderInfoAdapter.setEmptyView(notDataView);
                        elderInfoAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.register_tv_title);
        tvTitle.setText("长者需求调查表");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView rvList = findViewById(R.id.rv_content);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        elderInfoAdapter = new ElderInfoAdapter(memberBeanList);
        elderInfoAdapter.setOnLoadMoreListener(this, rvList);
        elderInfoAdapter.setNotDoAnimationCount(8);
        elderInfoAdapter.setPreLoadNumber(8);
        rvList.setAdapter(elderInfoAdapter);
        // Empty-state view, inflated against the list's parent but not attached.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rvList.getParent(), false);
        elderInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The tapped survey travels as Serializable under data with type edit,
                        // while the add entry sends only type add.
                        startActivity(new Intent(ElderNeedActivity.this, AddElderNeedActivity.class)
                                .putExtra("type", "edit")
                                .putExtra("data", (Serializable) elderInfoAdapter.getData().get(position)));
                        break;
                }
            }
        });
        findViewById(R.id.ll_add).setOnClickListener(
                v -> {
                    startActivity(new Intent(ElderNeedActivity.this, AddElderNeedActivity.class)
                            .putExtra("type", "add"));
                }
        );
        // Urls.CanEdit hides only the add entry; item taps still open the edit screen.
        if (!Urls.CanEdit) {
            findViewById(R.id.ll_add).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A first-page error turns load-more into a reset to page 1 that shows the failure and the
        // empty-state view without fetching.
        if (isErr) {
            page = 1;
            elderInfoAdapter.loadMoreFail();
            elderInfoAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: page 2 with totalPage 3 loads page 3, and the next request ends paging because
        // 3 >= 3.
        if (page >= totalPage) {
            elderInfoAdapter.loadMoreEnd(false);
        } else {
            page++;
            initData();
        }
    }

}
