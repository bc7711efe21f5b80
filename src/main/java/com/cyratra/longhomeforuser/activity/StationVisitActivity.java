/*
 * Shows a searchable, paged list of records fetched from the ListWaitAudit endpoint for the
 * current user and institution. Tapping a row opens a detail screen, and tapping a phone number
 * dials it. Every load goes through httpVisitRecord: a keyboard search, a picked month, a swipe
 * refresh and each onResume start again at page 1, while onLoadMoreRequested asks for the next
 * page. The fields page, name, isErr, isRefresh and total are shared between these callers and the
 * network callbacks. Because of that, a reply checks its own page against the current page before
 * it changes the list, and an error decides what the next load-more call does.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 站点探访
 */

public class StationVisitActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_record;
    private AlreadyVisitOldAdapter alreadyOldAdapter;
    private View notDataView;
    private TimePickerView pvTime;
    /**
     * Set when page 1 fails, so that the next load-more call resets page to 1 and stops instead of
     * fetching.
     */
    private boolean isErr;
    /**
     * True only while a swipe refresh is waiting for its reply, so that the callback knows it must
     * stop the spinner; other page-1 loads leave it false.
     */
    private boolean isRefresh;
    private UserInfo userInfo;
    /**
     * Overwritten by every successful reply and compared directly against the page number in
     * onLoadMoreRequested.
     */
    private int total;
    /**
     * Key under which UserInfo holds the value sent as insId.
     */
    private static final String INSID = "ins_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_visit);
        // Must exist before any request, because httpVisitRecord reads insId from it.
        userInfo = new UserInfo(this);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("站点探访");

        EditText et_search = (EditText) findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text as the filter, so "  Li " becomes "Li"; typing alone
                // does not reload, and the filter is used only by the next request.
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
                // Only the search action reloads; returning false lets the editor's default
                // handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    //搜索老人姓名

                    page = 1;
                    httpVisitRecord(page);
                }
                return false;
            }
        });
        //时间选择
        findViewById(R.id.iv_select_data).setOnClickListener(view ->{
            // The picker is built once on the first tap and reused after that.
            if (pvTime == null) {
                Calendar selectedDate = Calendar.getInstance();
                // Picking a value reloads from page 1 with the current name filter; the type array
                // shows only the first two columns, year and month.
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 选定时间后重新加载第一页
                        page = 1;
                        httpVisitRecord(page);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消").setSubmitText("确认")
                        .setDate(selectedDate).isCenterLabel(false).build();
            }
            pvTime.show();
        } );

        rv_record = (RecyclerView) findViewById(R.id.rv_record);
        // Inflated once against the list's parent without attaching it, then reused as the empty
        // view for both no-data and error cases.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_record.getParent(), false);
        ImageView iv_blank_pic = (ImageView) notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = (TextView) notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_wait_approval);
        rv_record.setLayoutManager(new LinearLayoutManager(this));
        // mList is already set here, because field initializers run when the activity is
        // constructed, before onCreate.
        alreadyOldAdapter = new AlreadyVisitOldAdapter(mList);
        alreadyOldAdapter.setOnLoadMoreListener(this, rv_record);
        alreadyOldAdapter.setNotDoAnimationCount(8);
        // Load-more fires when eight items remain before the end of the list.
        alreadyOldAdapter.setPreLoadNumber(8);
        rv_record.setAdapter(alreadyOldAdapter);
        // Passes the tapped row's id to the detail screen as the "id" extra.
        alreadyOldAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(StationVisitActivity.this,
                        ApprovalDetailActivity.class).putExtra("id",
                        alreadyOldAdapter.getItem(position).getId())));
        alreadyOldAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_old_phone:
                    // Without the call permission, this tap only requests it and places no call; a
                    // later tap dials once permission is granted.
                    if (ActivityCompat.checkSelfPermission(StationVisitActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(StationVisitActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    } else {
                        // Dials the trimmed text of the tapped TextView itself.
                        startActivity(new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + ((TextView) view).getText().toString().trim())));
                    }
                    break;
                default:
                    break;
            }
        });
        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        srl_refresh.setOnRefreshListener(() -> {
            // Set before the request, so that the callback stops the refresh spinner.
            isRefresh = true;
            page = 1;
            httpVisitRecord(page);

        });
    }

    /**
     * The page currently shown or being fetched; the callbacks compare their own page with this
     * field.
     */
    int page = 1;
    private List<ApprovalBean.ApprovalItemBean> mList = new ArrayList<>();
    private String name = "";

    /**
     * The parameter hides the field of the same name, so inside the callbacks page means the
     * requested page and StationVisitActivity.this.page means the current one.
     */
    final void httpVisitRecord(final int page) {
        // On page 1 the old rows are cleared at once, so stale results are not shown while the new
        // request runs.
        if (page == 1) {
            alreadyOldAdapter.getData().clear();
            alreadyOldAdapter.notifyDataSetChanged();
        }
        alreadyOldAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_record.getParent());
        // Asks for 10 rows per page, filtered by the current name.
        OkGo.<JECHealthResponse<ApprovalBean>>get(Urls.ListWaitAudit)
                .tag(this)
                .params("nurseId", Urls.USER_ID)
                .params("page", "" + page)
                .params("rows", "10")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "0")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<ApprovalBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ApprovalBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        // Page-1 replies are not checked against the current page, so any page-1
                        // reply replaces the list.
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page shows the no-data view and returns before the
                            // final notify.
                            if (response.body().data.getMember().size() == 0) {
                                alreadyOldAdapter.getData().clear();
                                alreadyOldAdapter.notifyDataSetChanged();
                                alreadyOldAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                alreadyOldAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != StationVisitActivity.this.page) {
                                return;
                            }
                            // Appends the page and ends the load-more spinner.
                            alreadyOldAdapter.addData(response.body().data.getMember());
                            alreadyOldAdapter.loadMoreComplete();
                        }
                        alreadyOldAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ApprovalBean>> response) {
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed first page makes the next load-more attempt fail and reset to
                        // page 1 instead of requesting page+1; a failed later page steps back for
                        // a retry.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == StationVisitActivity.this.page) {
                            StationVisitActivity.this.page--;
                            alreadyOldAdapter.loadMoreFail();
                        }
                        // The adapter shows this view only while its list is empty.
                        alreadyOldAdapter.setEmptyView(notDataView);
                        alreadyOldAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, so the list
        // is always reloaded from page 1.
        page = 1;
        httpVisitRecord(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, this resets to page 1 and shows the empty view instead of
        // requesting page 2.
        if (isErr) {
            page = 1;
            alreadyOldAdapter.loadMoreFail();
            alreadyOldAdapter.setEmptyView(notDataView);
            return;
        }
        // For example, with total 3 and page 3, no request is made and the list is marked as
        // finished.
        if (page >= total) {
            alreadyOldAdapter.loadMoreEnd(false);
            return;
        }
        // Incremented before the request, so the callback's stale-page check sees this page as
        // current.
        page += 1;
        httpVisitRecord(page);
    }

}
