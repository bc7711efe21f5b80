/*
 * Shows a paged list of measurement records for the signed-in operator, filtered by a typed name
 * and an optional picked day. Every load goes through httpMeasureRecord, which is called on
 * create, by the keyboard search action, by pull-to-refresh, by picking a date and by the
 * adapter's load-more callback. The fields page, total, name, time, isRefresh and isErr are shared
 * between those triggers and the network callbacks. The callbacks run later and read the page
 * field to drop replies for later pages that are no longer current. A request for page 1 first
 * empties the list, while later pages append to it.
 */
package com.cyratra.longhomeforuser.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DoctorMeasureAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DoctorMeasureRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DoctorMeasureRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.et_search_name)
    EditText etSearchName;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Holds the outcome of the last request. After a failed first page, the next load-more
     * request reports failure and resets to page 1 instead of fetching on.
     */
    private boolean isErr;
    private int page = 1;
    /**
     * Set from each successful reply and compared against page in onLoadMoreRequested, so it acts
     * as the last page number: with total 3, load-more stops once page reaches 3.
     */
    private int total;
    /**
     * Search text sent as the name filter. It is updated on each edit but only sent by a later
     * request, such as the search action, a refresh or a date pick.
     */
    private String name = "";
    /**
     * Set only by pull-to-refresh, so that the page-1 reply or any error reply stops the refresh
     * spinner and clears this flag.
     */
    private boolean isRefresh;
    private DoctorMeasureAdapter doctorMeasureAdapter;
    private List<DoctorMeasureRecordBean.MemberBean> mList = new ArrayList<>();
    /**
     * Empty-state view shown when page 1 comes back empty or fails.
     */
    private View notDataView;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Day filter sent as the date parameter; it starts empty and is set by the date picker.
     */
    private String time = "";
    /**
     * Date picker built on the first time-icon tap and reused afterwards.
     */
    private TimePickerView startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_measure_record);
        initView();
        initData();
    }

    private void initView() {
        back.setOnClickListener(view -> {
            finish();
        });
        registerTvTitle.setText("测量记录");
        etSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored and clearing the field resets the filter to empty, but no
                // request is sent from here.
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        etSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search, from page 1 so the list is replaced.
                // Returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(etSearchName);
                    page = 1;
                    httpMeasureRecord(page);
                }
                return false;
            }
        });
        srlRefresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW,
                Color.BLUE);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the request so its callback knows to stop the spinner;
                // page 1 replaces the whole list.
                isRefresh = true;
                page = 1;
                httpMeasureRecord(page);
            }
        });

        // Inflated against the list's parent without attaching it, so the adapter can install it
        // as its empty view later.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rvContent.getParent(), false);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        doctorMeasureAdapter = new DoctorMeasureAdapter(mList);
        // Registers this activity as the load-more listener, so scrolling near the end of the list
        // calls onLoadMoreRequested.
        doctorMeasureAdapter.setOnLoadMoreListener(this, rvContent);
        doctorMeasureAdapter.setNotDoAnimationCount(8);
        doctorMeasureAdapter.setPreLoadNumber(8);
        rvContent.setAdapter(doctorMeasureAdapter);

        doctorMeasureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_time:
                        // Because the picker is built only once, its initial date stays at the
                        // moment of the first tap.
                        if (startTime == null) {
                            Calendar selectedDate = Calendar.getInstance();
                            startTime = new TimePickerBuilder(DoctorMeasureRecordActivity.this, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    // Choosing a date sets the day filter and reloads from page 1,
                                    // keeping whatever name filter is current.
                                    time = TimeUtil.getDay(date);
                                    page = 1;
                                    httpMeasureRecord(page);
                                }
                            })
                                    .setType(new boolean[]{true, true, true, false, false, false})
                                    .setCancelText("取消")//取消按钮文字
                                    .setSubmitText("确认")//确认按钮文字
                                    .setDate(selectedDate)
                                    .isCenterLabel(false)
                                    .build();
                        }

                        startTime.show();
                        break;
                }
            }
        });
    }

    private void initData() {
        page = 1;
        httpMeasureRecord(page);
    }

    private void httpMeasureRecord(int page) {
        if (page == 1) {
            // Emptying the list before a first-page request means a search, refresh or date change
            // never mixes old rows with new ones.
            doctorMeasureAdapter.getData().clear();
            doctorMeasureAdapter.notifyDataSetChanged();
        }
        // The loading layout is set as the empty view on every call, including later pages; it
        // only appears while the list has no rows.
        doctorMeasureAdapter.setEmptyView(R.layout.loading_view_app, (ViewGroup) rvContent.getParent());
        // Query: operator id from stored user info, the name and date filters, the page number and
        // a fixed page size of 10 rows.
        OkGo.<JECHealthResponse<DoctorMeasureRecordBean>>get(Urls.GetMeasureRecordList)
                .params("operatorId", new UserInfo(this).getStringInfo("user_id"))
                .params("name", name)
                .params("page", page)
                .params("rows", "10")
                .params("date", time)
                .execute(new JsonCallback<JECHealthResponse<DoctorMeasureRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DoctorMeasureRecordBean>> response) {
                        isErr = false;
                        // total is stored before any branch, so even an empty first page updates
                        // the paging limit.
                        total = response.body().data.getTotal();
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srlRefresh.setRefreshing(false);
                            }
                            // An empty first page leaves the list empty and swaps the loading view
                            // for the empty-state view.
                            if (response.body().data.getMember().size() == 0) {
                                doctorMeasureAdapter.getData().clear();
                                doctorMeasureAdapter.notifyDataSetChanged();
                                doctorMeasureAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                doctorMeasureAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != DoctorMeasureRecordActivity.this.page) {
                                return;
                            }
                            // Appends the new rows and then ends the footer's loading state so the
                            // next load-more can fire.
                            doctorMeasureAdapter.addData(response.body().data.getMember());
                            doctorMeasureAdapter.loadMoreComplete();
                        }
                        doctorMeasureAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DoctorMeasureRecordBean>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            isRefresh = false;
                            srlRefresh.setRefreshing(false);
                        }
                        if (page > 1) {
                            if (page == DoctorMeasureRecordActivity.this.page) {
                                DoctorMeasureRecordActivity.this.page = page - 1;
                                doctorMeasureAdapter.loadMoreFail();
                            }
                            return;
                        }
                        isErr = true;
                        doctorMeasureAdapter.setEmptyView(notDataView);
                        doctorMeasureAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, paging restarts at page 1 and the footer shows the failure. A
        // failed later page is retried from the footer.
        if (isErr) {
            page = 1;
            doctorMeasureAdapter.loadMoreFail();
            doctorMeasureAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with page 2 and total 5, page becomes 3 and that page is fetched; with page 5
        // and total 5, the adapter is told that no more pages remain.
        if (page >= total) {
            doctorMeasureAdapter.loadMoreEnd(false);
        } else {
            page++;
            httpMeasureRecord(page);
        }
    }
}
