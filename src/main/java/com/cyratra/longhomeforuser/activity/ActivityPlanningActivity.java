/*
 * Shows a paged, searchable list of activity plans for the institution stored in UserInfo, where
 * each adapter row holds a nested list of plans. Every load goes through httpActivityList, which
 * onResume, pull-to-refresh, the keyboard search action, the month picker and the adapter's
 * load-more callback all call. The page field, total and isErr are shared between these paths and
 * the reply callbacks. Taps and the item menu open AddActActivity to add, edit or read a plan, or
 * open the record form, or hand the chosen id back to the caller when type is select. Deletion
 * posts to the server and then edits the list in place.
 */
package com.cyratra.longhomeforuser.activity;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ActivityPlanningAdapter;
import com.cyratra.longhomeforuser.dialog.ActivityOperateDialog;
import com.cyratra.longhomeforuser.dialog.DeleteDynamicDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActPlanListBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityPlanningActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ActivityPlanningAdapter activityPlanningAdapter;
    private static final String INSID = "ins_id";
    private UserInfo userInfo;
    private String insId;
    /**
     * Last page requested. Every fresh load resets it to 1, and a failed later page moves it back
     * by one so load-more retries the same page.
     */
    int page = 1;
    private List<ActPlanListBean.ActPlanListItemBean> mList = new ArrayList<>();
    private String title, type;
    /**
     * Set only by pull-to-refresh, so the reply callbacks know to stop the spinner.
     */
    private boolean isRefresh;
    /**
     * True after the first page fails. It blocks load-more until a later request succeeds.
     */
    private boolean isErr;
    /**
     * Taken from the reply's total and compared with page, so it is used as the number of pages.
     */
    private int total;
    /**
     * Trimmed search text. The text watcher keeps it current, but it is sent only on the next
     * load.
     */
    private String name = "";
    private TimePickerView pvTime;
    /**
     * Empty until a month is chosen in the picker. After that, every load filters on it, refresh
     * included.
     */
    String selectMonth = "";
    /**
     * Month key format: four-digit year, hyphen, two-digit month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    private View notDataView;
    /**
     * Kept in a field so the anonymous subclass's ok() can dismiss the dialog it belongs to.
     */
    private DeleteDynamicDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_planning);
        userInfo = new UserInfo(this);
        // The institution id saved under ins_id scopes every list request.
        insId = userInfo.getStringInfo(INSID);
        // title controls the add button and item taps. A type of select makes a tap return its
        // choice to the caller.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
        }
        // No data is loaded here; onResume issues the first page request.
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText(title);
        ImageView iv_rigth = findViewById(R.id.iv_right);
        // For this title the add button stays hidden, and item taps open the record form instead
        // of the plan detail.
        if ("站点活动".equals(title)) {
            iv_rigth.setVisibility(View.GONE);
        } else {
            iv_rigth.setVisibility(View.VISIBLE);
            iv_rigth.setImageResource(R.mipmap.add_activity);
            iv_rigth.setOnClickListener(v -> startActivity(new Intent(ActivityPlanningActivity.this, AddActActivity.class).putExtra("type", "add")));
        }
        EditText et_search_content = findViewById(R.id.et__act_search);
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates name; no request is sent until the search key is pressed.
                if (s.length() > 0) {
                    name = s.toString().trim();
                } else {
                    name = "";
                }
            }
        });
        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key restarts at page 1 so the result replaces the list. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search_content);
                    page = 1;
                    httpActivityList(page);
                }
                return false;
            }
        });
        findViewById(R.id.iv_select_data).setOnClickListener(v -> {
            // The picker is built on the first tap and reused for later taps.
            if (pvTime == null) {
                Calendar calendar = Calendar.getInstance();
                // The type flags enable only the year and month columns. A pick resets to page 1
                // and reloads with the formatted month.
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        page = 1;
                        selectMonth = getMonth(date);
                        httpActivityList(page);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消").setSubmitText("确认").setDate(calendar).isCenterLabel(false).build();
            }
            pvTime.show();
        });
        mRefreshLayout = findViewById(R.id.srl_refresh);

        //设置刷新时动画的颜色
        mRefreshLayout.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // isRefresh tells the reply callbacks to stop the spinner, and page 1 replaces the whole
        // list.
        mRefreshLayout.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpActivityList(page);
        });

        mRecyclerView = findViewById(R.id.rv_activity);
        // Inflated against the list's parent for its layout params but not attached. It becomes
        // the adapter's empty view when a first page is empty or a load fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        activityPlanningAdapter = new ActivityPlanningAdapter(mList);
        activityPlanningAdapter.setTitle(title);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        activityPlanningAdapter.setOnLoadMoreListener(this, mRecyclerView);
        activityPlanningAdapter.setNotDoAnimationCount(8);
        //设置预加载
        activityPlanningAdapter.setPreLoadNumber(8);
        mRecyclerView.setAdapter(activityPlanningAdapter);
        activityPlanningAdapter.setChildClickListener(new ActivityPlanningAdapter.ChildClickListener() {
            @Override
            public void childClick(String id, int position, int adapterPosition) {
                ActivityOperateDialog activityOperateDialog = new ActivityOperateDialog(ActivityPlanningActivity.this);
                activityOperateDialog.setOnItemSelectListener(new ActivityOperateDialog.OnItemSelectListener() {
                    @Override
                    public void edit() {
                        // Edit and detail both open AddActActivity with the plan id; the type
                        // extra picks the mode.
                        startActivity(new Intent(ActivityPlanningActivity.this, AddActActivity.class).putExtra("type", "edit").putExtra("actId", id));
                    }

                    @Override
                    public void share() {

                    }

                    @Override
                    public void showDetail() {
                        startActivity(new Intent(ActivityPlanningActivity.this, AddActActivity.class).putExtra("type", "read").putExtra("actId", id));
                    }

                    @Override
                    public void copy() {

                    }

                    @Override
                    public void delete() {
                        // The confirm dialog sends the delete first and then closes itself.
                        deleteDialog = new DeleteDynamicDialog(ActivityPlanningActivity.this, "确定删除这条活动么?") {
                            @Override
                            public void ok() {
                                httpDeleteActivity(id, position, adapterPosition);
                                deleteDialog.dismiss();
                            }
                        };
                        deleteDialog.show();
                    }

                    @Override
                    public void cancel() {
                        activityOperateDialog.dismiss();
                    }
                });
                activityOperateDialog.show();
            }

            @Override
            public void itemClick(String id, int position, String activityTitle) {
                // With this title a tap opens the record form. Otherwise the read-only detail
                // opens only when editing is off.
                if ("站点活动".equals(title)) {
                    startActivity(new Intent(ActivityPlanningActivity.this, ActivityRecordFormActivity.class).putExtra("actId", id));
                } else if (!Urls.CanEdit) {
                    startActivity(new Intent(ActivityPlanningActivity.this, AddActActivity.class).putExtra("type", "read").putExtra("actId", id));
                }
                // This check is independent of the branches above. In select mode the id and title
                // go back to the caller and the screen closes, even if one of those branches also
                // started a screen.
                if ("select".equals(type)) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("actId", id).putExtra("activityTitle", activityTitle));
                    finish();
                }
            }
        });
        // Runs after the title check, so turning editing off hides the add button for every title.
        if (!Urls.CanEdit){
            iv_rigth.setVisibility(View.GONE);
        }
    }

    private void httpDeleteActivity(String id, int position, int adapterPosition) {
        // Row and plan are looked up at tap time. An index out of range for the current data
        // throws here, before any request is sent.
        final List<ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean> month = activityPlanningAdapter.getData().get(adapterPosition).getData();
        final ActPlanListBean.ActPlanListItemBean.ActPlanMonthListBean plan = month.get(position);
        // operatorId comes from the shared Urls.USER_ID, and id is the plan id handed to the menu.
        OkGo.<JECHealthResponse<ActPlanListBean>>post(Urls.DelelteActivity)
                .params("operatorId", Urls.USER_ID)
                .params("id", id)
                .execute(new JsonCallback<JECHealthResponse<ActPlanListBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ActPlanListBean>> response) {
                        ToastUtils.showShortToast("删除成功");
                        // Deletion is applied locally with no reload. The activity captured when
                        // the menu opened is removed, even if the list was reloaded meanwhile.
                        month.remove(plan);
                        activityPlanningAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ActPlanListBean>> response) {
                        // On failure nothing local changes; only the base callback's handling
                        // runs.
                        super.onError(response);
                    }
                });
    }

    final String getMonth(Date date) {
        return sdf.format(date);
    }

    /**
     * The parameter page shadows the field. The callbacks see the page this request asked for and
     * compare it with ActivityPlanningActivity.this.page to learn whether it is still current.
     */
    final void httpActivityList(int page) {
        // A first-page load empties the list at once, so old rows vanish while the loading view
        // shows.
        if (page == 1) {
            activityPlanningAdapter.getData().clear();
            activityPlanningAdapter.notifyDataSetChanged();
        }
        // The loading layout is set as the empty view on every call; it is visible only while the
        // list has no rows.
        activityPlanningAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // Ten rows per page. time stays empty until a month is picked, and activityTitle stays
        // empty until a search is typed.
        OkGo.<JECHealthResponse<ActPlanListBean>>get(Urls.GetStationActStatistics)
                .params("time", selectMonth)
                .params("page", page)
                .params("rows", 10)
                .params("activityTitle", name)
                .params("insId", insId)
                .execute(new JsonCallback<JECHealthResponse<ActPlanListBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ActPlanListBean>> response) {
                        isErr = false;
                        // total is read before branching, so even a stale later-page reply updates
                        // it.
                        total = response.body().data.getTotal();
                        // First-page replies are applied without a staleness check.
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                mRefreshLayout.setRefreshing(false);
                            }
                            // An empty first page clears the list and returns before the final
                            // notify, leaving notDataView as the empty view.
                            if (response.body().data.getMember().size() == 0) {
                                activityPlanningAdapter.getData().clear();
                                activityPlanningAdapter.notifyDataSetChanged();
                                activityPlanningAdapter.setEmptyView(notDataView);
                                return;
                            }
                            activityPlanningAdapter.setNewData(response.body().data.getMember());
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != ActivityPlanningActivity.this.page) {
                                return;
                            }
                            // Later pages append their rows and close the load-more footer.
                            activityPlanningAdapter.addData(response.body().data.getMember());
                            activityPlanningAdapter.loadMoreComplete();
                        }
                        activityPlanningAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ActPlanListBean>> response) {
                        super.onError(response);
                        if (isRefresh) {
                            isRefresh = false;
                            mRefreshLayout.setRefreshing(false);
                        }
                        // A failed later page moves the field back only if it is still current.
                        // For example, if page 3 fails while page is 3, page becomes 2 and the
                        // next load-more asks for 3 again.
                        if (page > 1) {
                            if (page == ActivityPlanningActivity.this.page) {
                                ActivityPlanningActivity.this.page--;
                                activityPlanningAdapter.loadMoreFail();
                            }
                        } else {
                            // A failed first page sets isErr, which stops load-more until a later
                            // success.
                            isErr = true;
                        }
                        // Both failure paths install notDataView; it shows only while the list has
                        // no rows.
                        activityPlanningAdapter.setEmptyView(notDataView);
                        activityPlanningAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, including a return from AddActActivity.
        page = 1;
        httpActivityList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a failed first page no page is fetched; page goes back to 1. isErr clears only when
        // a later request succeeds. A failed later page is asked for again from the retry footer.
        if (isErr) {
            page = 1;
            activityPlanningAdapter.loadMoreFail();
            activityPlanningAdapter.setEmptyView(notDataView);
        } else if (page >= total) {
            activityPlanningAdapter.loadMoreEnd(false);
        } else {
            // The field is incremented first, so the request and the field agree on the page.
            httpActivityList(++page);
        }
    }
}
