/*
 * Shows the staff records of the institution whose id is stored in UserInfo under "ins_id", as a
 * list of five-row pages with a grid of staff-type entries above it. Paging runs through the
 * shared fields page, total, isRefresh and isErr. Resuming, pull-to-refresh and the keyboard
 * search action all reload the type grid and request page 1. Scrolling near the end asks for the
 * next page. The network callbacks use those fields to stop the refresh spinner, to drop replies
 * for a page that is no longer current and to step back after a failure.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.StationStaffAdapter;
import com.cyratra.longhomeforuser.adapter.StationStaffTypeAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.StationOldBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class StaffRecordsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String INSNAME = "ins_name";

    /**
     * Backing list given to the staff adapter when it is built; page 1 replaces the adapter's rows
     * and later pages append to them.
     */
    private List<StationOldBean.StationItemOldBean> mDatas = new ArrayList<>();
    /**
     * Filled in place by initStationTypeCount, because the type adapter holds this same list
     * object.
     */
    private List<PopBean> staffTypeList = new ArrayList<>();
    private StationStaffAdapter stationStaffAdapter;
    private RecyclerView rv_old;
    private StationStaffTypeAdapter stationStaffTypeAdapter;
    private SwipeRefreshLayout srl_refresh;
    //是否刷新
    private boolean isRefresh;
    //页数
    private int page = 1;
    //数据总条数
    private int total;
    //是否有错误
    private boolean isErr;
    /**
     * Search text kept trimmed by the TextWatcher and sent as "name" with every list request; it
     * is "" while the box is empty.
     */
    private String name = "";
    /**
     * Only handed to the adapter once through setType in initView, and it stays "" in this class.
     */
    private String type = "";

    /**
     * Empty-state view inflated once; it is shown when page 1 comes back with no members or when a
     * list request fails.
     */
    private View notDataView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_records);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView registerTvTitle = findViewById(R.id.register_tv_title);
        registerTvTitle.setText("站点员工档案");
        ImageView ivRight = findViewById(R.id.iv_right);
        // The add button follows the global Urls.CanEdit flag; StationIntroActivity sets it to
        // false before opening this screen, so the button is hidden on that path.
        if (!Urls.CanEdit){
            ivRight.setVisibility(View.GONE);
        }else {
            ivRight.setVisibility(View.VISIBLE);
        }
        ivRight.setBackgroundResource(R.mipmap.add_date);
        ivRight.setOnClickListener(v -> {
            startActivity(new Intent(StaffRecordsActivity.this,AddStaffActivity.class).putExtra("type","add"));
        });
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED,
                Color.YELLOW, Color.BLUE);
        // Setting isRefresh lets the page-1 reply, whether success or error, turn the spinner off.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            initStationTypeCount();
            httpStationStaffList(page);
        });
        RecyclerView rv_old_type = findViewById(R.id.rv_old_type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(StaffRecordsActivity.this, 3);
        // Every item takes one of the three spans, so the type grid always shows three entries per
        // row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_old_type.setLayoutManager(gridLayoutManager);
        stationStaffTypeAdapter = new StationStaffTypeAdapter(staffTypeList);
        rv_old_type.setAdapter(stationStaffTypeAdapter);

        rv_old = findViewById(R.id.rv_old);
        rv_old.setLayoutManager(new LinearLayoutManager(StaffRecordsActivity.this));
        stationStaffAdapter = new StationStaffAdapter(mDatas);
        // Binds load-more to rv_old so the adapter calls onLoadMoreRequested when the list nears
        // its end.
        stationStaffAdapter.setOnLoadMoreListener(StaffRecordsActivity.this, rv_old);
        // 设置预加载
        stationStaffAdapter.setNotDoAnimationCount(8);
        // The next page is asked for once the last bound row is within 8 of the end; with pages of
        // 5 rows, the first page already lies inside that distance.
        stationStaffAdapter.setPreLoadNumber(8);
        stationStaffAdapter.setType(type);
        // The parent is passed only so layout params are built; attachToRoot is false so the view
        // stays detached until setEmptyView uses it.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_old.getParent(), false);
        rv_old.setAdapter(stationStaffAdapter);

        EditText et_search_name = findViewById(R.id.et_search_name);
        et_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text; no request is sent until the search key is pressed.
                if (s.length() > 0) {
                    name = s.toString().trim();

                } else {
                    name = "";
                }
            }
        });
        et_search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action reloads; returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search_name);
                    initStationTypeCount();
                    // Paging restarts at 1 so the filtered results replace the old list instead of
                    // being appended to it.
                    page = 1;
                    httpStationStaffList(page);
                }
                return false;
            }
        });

    }


    /**
     * 请求数据
     *
     * @param page
     */
    private void httpStationStaffList(final int page) {
        // A first-page load clears the old rows at once, so stale results are not shown while the
        // request runs.
        if (page == 1) {
            stationStaffAdapter.getData().clear();
            stationStaffAdapter.notifyDataSetChanged();
        }
        // The loading layout becomes the empty view, so it only appears while the adapter has no
        // rows, which is the case after a page-1 clear.
        stationStaffAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_old.getParent());
        // Pages hold 5 rows ("rows" is "5"), and the page number is the one passed in, not the
        // field.
        OkGo.<JECHealthResponse<StationOldBean>>get(Urls.ListStaffArchives)
                .params("insId", new UserInfo(StaffRecordsActivity.this).getStringInfo("ins_id"))
                .params("name", name)
                .params("page", page)
                .params("rows", "5")
                .execute(new JsonCallback<JECHealthResponse<StationOldBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationOldBean>> response) {
                        // Clearing isErr lets the next load-more request a page instead of falling
                        // into the failure branch.
                        isErr = false;
                        // total is refreshed from every successful reply and is compared with page
                        // in onLoadMoreRequested.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows notDataView and returns early, skipping
                            // the notify at the end.
                            if ((response.body().data).getMember().size() == 0) {
                                stationStaffAdapter.getData().clear();
                                stationStaffAdapter.notifyDataSetChanged();
                                stationStaffAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                stationStaffAdapter.setNewData((response.body().data).getMember());
                            }

                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != StaffRecordsActivity.this.page) {
                                return;
                            }
                            // Appends this page's rows; loadMoreComplete resets the footer so a
                            // later scroll can trigger the next page.
                            stationStaffAdapter.addData((response.body().data).getMember());
                            stationStaffAdapter.loadMoreComplete();
                        }
                        stationStaffAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationOldBean>> response) {
                        super.onError(response);
                        // The spinner must also stop on failure. After a failed first page isErr
                        // makes the next load-more reset paging to page 1 and mark the load as
                        // failed; a failed later page steps back so the retry footer asks again.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // Example: page 3 fails while page is still 3, so page becomes 2 and the
                        // footer shows a failure; tapping retry runs onLoadMoreRequested, which
                        // increments page back to 3 and asks for it again.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == StaffRecordsActivity.this.page) {
                            StaffRecordsActivity.this.page--;
                            stationStaffAdapter.loadMoreFail();
                        }
                        // The empty view only shows when no rows are loaded, so after a failed
                        // later page the rows already loaded stay visible.
                        stationStaffAdapter.setEmptyView(notDataView);
                        stationStaffAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate and on return from AddStaffActivity, so both the
        // type grid and page 1 are fetched again each time the screen comes back.
        initStationTypeCount();
        page = 1;
        httpStationStaffList(page);
    }

    private void initStationTypeCount() {
        // Fetches the staff-type entries for the same "ins_id" that the list request uses.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetStaffArchives)
                .params("insId", new UserInfo(StaffRecordsActivity.this).getStringInfo("ins_id"))
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        // Clears and refills the list shared with the type adapter, then notifies
                        // it, so the grid shows only the latest reply.
                        staffTypeList.clear();
                        staffTypeList.addAll(response.body().data);
                        stationStaffTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, paging restarts at page 1 and the footer shows the failure.
        if (isErr) {
            page = 1;
            stationStaffAdapter.loadMoreFail();
            stationStaffAdapter.setEmptyView(notDataView);
        } else {
            // Example: with total 3 and page 3, the footer switches to its end state with
            // loadMoreEnd(false) and no request is sent; with page 2, page becomes 3 and that page
            // is requested.
            if (page >= total) {
                stationStaffAdapter.loadMoreEnd(false);
            } else {
                // The field is incremented before the request, so the reply for this page matches
                // StaffRecordsActivity.this.page and is not dropped as stale.
                page++;
                httpStationStaffList(page);
            }
        }
    }


}
