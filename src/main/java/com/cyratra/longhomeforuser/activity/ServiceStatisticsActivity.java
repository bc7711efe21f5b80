/*
 * Shows the logged-in operator's service count and hours for today, a banner for any service
 * already in progress, and a searchable, paged list of service recipients. Each onResume and each
 * swipe-refresh runs initData, which starts the header request and the in-progress request
 * together. Only a successful in-progress reply goes on to load page 1 of the list. The fields
 * page, total, isRefresh and isErr link the list requests, load-more callbacks and refresh
 * spinner, and processId with userInfoBean decides what the start-service button does.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.WaitVisitServiceAdapter;
import com.cyratra.longhomeforuser.dialog.ServiceLocationDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.ElderServiceBean;
import com.cyratra.longhomeforuser.model.ElderServiceBean.MemberBean;
import com.cyratra.longhomeforuser.model.InServiceBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.CallPhoneUtils;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ServiceStatisticsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private WaitVisitServiceAdapter waitVisitServiceAdapter;
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_content;
    private String name;
    private TextView tv_count;
    /**
     * page is the 1-based page last requested or shown, and total is copied from every successful
     * list reply before any page check runs.
     */
    private int page = 1,total;
    private TextView tv_time;
    private View notDataView;
    /**
     * isRefresh marks a pending swipe-refresh so that the first reply that ends the refresh,
     * success or error, stops the spinner; isErr records that the most recent page-1 request
     * failed.
     */
    private boolean isRefresh, isErr;
    /**
     * Key under which the operator id is read from UserInfo for the header and in-progress
     * requests.
     */
    private static final String USERID = "user_id";
    private List<MemberBean> mList = new ArrayList<>();
    /**
     * A non-empty processId means a service is still running; the list's start button reads it to
     * choose between starting a new service and ending the current one.
     */
    private String processId;
    private LinearLayout ll_in_service, ll_today_service;
    private TextView tv_in_service_name;
    private TextView tv_step_in_service;
    private InServiceBean.UserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_statistics);
        initView();
    }
    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("服务统计");
        tv_count = (TextView) findViewById(R.id.tv_count);//今日服务次数
        tv_time = (TextView) findViewById(R.id.tv_time);//今日服务时长
        tv_in_service_name = findViewById(R.id.tv_in_service_name);
        tv_step_in_service = findViewById(R.id.tv_step_in_service);
        ll_in_service = findViewById(R.id.ll_in_service);
        ll_today_service = findViewById(R.id.ll_today_service);
        EditText et_search2 = (EditText) findViewById(R.id.et_search2);
        ImageView ivDiningServices=(ImageView)findViewById(R.id.iv_dining_services);
        ivDiningServices.setVisibility(View.VISIBLE);
        ivDiningServices.setOnClickListener(v->{
            startActivity(new Intent(this,ServiceRecordActivity.class).putExtra("isToDay","0"));
        });
        ll_today_service.setOnClickListener(v -> {
            startActivity(new Intent(this, ServiceRecordActivity.class).putExtra("isToDay", "1"));
        });
        //搜索框的内容改变
        et_search2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only stores the trimmed query in name; nothing is fetched until the
                // keyboard's search action fires.
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        // 软键盘搜索按钮点击事件
        et_search2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled, and returning false lets the editor go on
                // with its default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyBoardUtil.hideKeyboard(et_search2);
                        // Resetting to page 1 makes httpWaitVisitServiceList clear the old rows
                        // before the filtered results arrive.
                        page = 1;
                        httpWaitVisitServiceList(page);
                        break;
                }
                return false;
            }
        });
        srl_refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // A refresh reruns the whole initData chain, and the flag lets whichever reply ends it
        // stop the spinner.
        srl_refresh.setOnRefreshListener(() -> {
                    isRefresh = true;
                    initData();
                }
        );
        rv_content = (RecyclerView) findViewById(R.id.rv_content);
        // Inflated once and reused as the adapter's empty view each time a list has no rows or a
        // request fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        waitVisitServiceAdapter = new WaitVisitServiceAdapter(mList);
        waitVisitServiceAdapter.setOnLoadMoreListener(this, rv_content);
        // The first 8 items skip the entry animation, and load-more fires once 8 items remain
        // below the visible area.
        waitVisitServiceAdapter.setNotDoAnimationCount(8);
        waitVisitServiceAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(waitVisitServiceAdapter);
        waitVisitServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no running process, the dialog asks to confirm the member's name and ID
                // card, and OK opens the form for that member. Otherwise the dialog names the
                // person in the current service, and OK opens the form for userInfoBean so that
                // service can be finished.
                if (view.getId() == R.id.bt_start_service) {
                    if (TextUtils.isEmpty(processId)) {
                        ServiceLocationDialog serviceLocationDialog = new ServiceLocationDialog(ServiceStatisticsActivity.this) {
                            @Override
                            public void ok() {
                                super.ok();
                                startActivity(new Intent(ServiceStatisticsActivity.this, ServiceFormActivity.class).putExtra("data", (MemberBean) adapter.getItem(position)));
                            }
                        };
                        serviceLocationDialog.setContentAndBtText("请确认服务对象姓名\n" + ((MemberBean) adapter.getItem(position)).getUsername() + "," + ((MemberBean) adapter.getItem(position)).getId_card(), "取消", "继续提交");
                        serviceLocationDialog.show();
                    } else {
                        ServiceLocationDialog serviceLocationDialog = new ServiceLocationDialog(ServiceStatisticsActivity.this) {
                            @Override
                            public void ok() {
                                super.ok();
                                startActivity(new Intent(ServiceStatisticsActivity.this, ServiceFormActivity.class).putExtra("userInfoBean", userInfoBean));
                            }
                        };
                        serviceLocationDialog.setContentAndBtText("您有一个" + (userInfoBean != null ? userInfoBean.getUsername() : "") + "的服务正在进行中，请先结束后可进行下一个服务。", "取消", "立即结束");
                        serviceLocationDialog.show();
                    }
                } else if (view.getId() == R.id.bt_service_record) {
                    startActivity(new Intent(ServiceStatisticsActivity.this, ServiceFormRecordNewActivity.class).putExtra("data", (MemberBean) adapter.getItem(position)));
                } else if (view.getId() == R.id.iv_call) {
                    CallPhoneUtils.callPhone(ServiceStatisticsActivity.this, ((MemberBean) adapter.getItem(position)).getMobile(), tv_count);
                }
            }
        });
    }

    /**
     * Clearing processId and userInfoBean first means that, until the reply comes, the start
     * button acts as if no service is running. If this request fails, the list is not reloaded and
     * only the spinner stops.
     */
    private void initData() {
        initHeadData();
        processId = "";
        userInfoBean = null;
        OkGo.<JECHealthResponse<InServiceBean>>get(Urls.GetByUserIdAndOperIdAndTime)
                        .params("operatorId", new UserInfo(ServiceStatisticsActivity.this).getStringInfo(USERID)).execute(
                new JsonCallback<JECHealthResponse<InServiceBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<InServiceBean>> response) {
                        // The reply body and its data are dereferenced directly. An empty
                        // processId hides the banner.
                        processId = response.body().data.getProcessId();
                        if (!TextUtils.isEmpty(processId)) {
                            ll_in_service.setVisibility(View.VISIBLE);
                            userInfoBean = response.body().data.getUserInfo();
                            if (userInfoBean != null) {
                                // The listener is only reattached while a service is running,
                                // because the banner is hidden otherwise.
                                tv_in_service_name.setText("您正在为" + userInfoBean.getUsername() + "进行服务");
                                tv_step_in_service.setOnClickListener(v -> {
                                    startActivity(new Intent(ServiceStatisticsActivity.this, ServiceFormActivity.class).putExtra("userInfoBean", userInfoBean));
                                });
                            }
                        } else {
                            ll_in_service.setVisibility(View.GONE);
                        }
                        // Whatever the in-progress result, a successful reply always restarts the
                        // list from page 1.
                        page = 1;
                        httpWaitVisitServiceList(page);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<InServiceBean>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                    }
                }
        );
    }

    private void initHeadData() {
        OkGo.<JECHealthResponse<BaseBean>>get(Urls.GetOneDayServerData).params("operatorId", new UserInfo(this).getStringInfo(USERID)).execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                // The span covers all but the last character, so only the number is bold at size
                // 50. For example "3次" has length 2, so the span is [0,1) and covers "3".
                String string = response.body().data.getServerCount() + "次";
                SpannableStringBuilder ssb = new SpannableStringBuilder(string);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(50), 0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_count.setText(ssb);
                // The unit has two characters here, so the span ends at length minus 2. For
                // "1.5小时" (length 5) that is [0,3), which covers "1.5".
                string = response.body().data.getServerTime() + "小时";
                ssb = new SpannableStringBuilder(string);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(50), 0, string.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_time.setText(ssb);
            }

            @Override
            public void onError(Response<JECHealthResponse<BaseBean>> response) {
                super.onError(response);
            }
        });
    }

    private void httpWaitVisitServiceList(int page) {
        // On page 1 the old rows are cleared at once, so the loading view set below shows as the
        // adapter's empty view while the request runs.
        if (page == 1) {
            waitVisitServiceAdapter.getData().clear();
            waitVisitServiceAdapter.notifyDataSetChanged();
        }
        waitVisitServiceAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        // Recipients are filtered by the stored ins_id and the search key, 10 rows per page.
        OkGo.<JECHealthResponse<ElderServiceBean>>get(Urls.GetListServerObj)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("page", "" + page)
                .params("rows", "10")
                .params("key", name).execute(new JsonCallback<JECHealthResponse<ElderServiceBean>>() {

            @Override
            public void onSuccess(Response<JECHealthResponse<ElderServiceBean>> response) {
                isErr = false;

                total = response.body().data.getTotal();
                // Inside this callback, page is the captured request argument and
                // ServiceStatisticsActivity.this.page is the live field, so replies can be matched
                // against what is current.
                if (page == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                        srl_refresh.setRefreshing(false);
                    }

                    // An empty first page leaves the list cleared and shows notDataView instead of
                    // the loading view.
                    if (response.body().data.getMember().size() == 0) {
                        waitVisitServiceAdapter.getData().clear();
                        waitVisitServiceAdapter.notifyDataSetChanged();
                        waitVisitServiceAdapter.setEmptyView(notDataView);
                        return;
                    }
                    // setNewData replaces the rows wholesale, so a repeated page 1 never appends
                    // duplicates.
                    waitVisitServiceAdapter.setNewData(response.body().data.getMember());
                } else {
                    // A reply for a page other than the current one is stale and dropped.
                    if (page != ServiceStatisticsActivity.this.page) {
                        return;
                    }
                    // A current later page is appended and the load-more footer is released for
                    // the next request.
                    waitVisitServiceAdapter.addData(response.body().data.getMember());
                    waitVisitServiceAdapter.loadMoreComplete();
                }
                waitVisitServiceAdapter.notifyDataSetChanged();
            }


            @Override
            public void onError(Response<JECHealthResponse<ElderServiceBean>> response) {
                super.onError(response);
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // A failed page 1 sets isErr, which sends the next load-more call into its reset
                // branch. When a later page fails and is still current, the field is stepped back
                // so a retry asks for the same page again. For example, page 3 fails, the field
                // drops to 2, and the next load-more increments it back to 3.
                if (page == 1) {
                    isErr = true;
                } else if (page == ServiceStatisticsActivity.this.page) {
                    ServiceStatisticsActivity.this.page--;
                    waitVisitServiceAdapter.loadMoreFail();
                }
                // In both failure cases notDataView replaces the loading view, and it only shows
                // while the list is empty.
                waitVisitServiceAdapter.setEmptyView(notDataView);
                waitVisitServiceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is loaded here rather than in onCreate, so it is fetched on first display and
        // again after returning from a form screen, which keeps the in-progress banner and counts
        // up to date.
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page, the next load-more attempt does not fetch. It marks loading
        // as failed and resets to page 1, so a full reload is needed to continue.
        if (isErr) {
            page = 1;
            waitVisitServiceAdapter.loadMoreFail();
            waitVisitServiceAdapter.setEmptyView(notDataView);
        } else if (page >= total) {
            waitVisitServiceAdapter.loadMoreEnd(false);
        } else {
            // The page is incremented before the request, and onError reverses this if that page
            // fails while still current.
            page++;
            httpWaitVisitServiceList(page);
        }
    }
}
