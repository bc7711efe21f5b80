/*
 * Shows the institution's hardware facility records in a paged list that can be searched by name,
 * and opens a record's detail screen when a row is tapped. onCreate builds the views and then
 * requests page 1. Search, pull-to-refresh and the adapter's load-more callback all change the
 * shared page field and call httpList, whose callback writes the reply into the adapter. The
 * search box only stores its text in name, which is sent with every later request, load-more
 * included, until the text changes.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.HardWareFacilityRecordAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.HardWareFacilityRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of hardware facility records with a name search. Page 1 replaces the list and later
 * pages append to it. isRefresh tracks an active pull-to-refresh spinner, and isErr blocks
 * load-more after a failed first page.
 */
public class HardWareFacilityRecordActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private TextView tv_total_count;
    private RecyclerView rv_content;
    private View notDataView;
    private SwipeRefreshLayout srl_refresh;

    /**
     * Initial backing list handed to the adapter; after construction the code reads and changes
     * rows only through the adapter's own methods.
     */
    private List<HardWareFacilityRecordBean.MemberBean> mList = new ArrayList<>();
    private HardWareFacilityRecordAdapter hardWareFacilityRecordAdapter;
    /**
     * Page most recently asked for: set back to 1 by search and refresh, raised by load-more, and
     * lowered again when that later page fails.
     */
    private int page = 1;
    private boolean isRefresh;
    private boolean isErr;
    /**
     * Taken from getTotal of the last successful reply and compared with page, so it acts as a
     * page count; load-more stops once page reaches it.
     */
    private int totalPage = 1;
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware_facility_record);
        // initView has to run before httpList, because httpList uses the adapter and rv_content
        // that initView creates.
        initView();
        httpList();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史中心硬件设施记录");
        tv_total_count = findViewById(R.id.tv_total_count);
        LinearLayout ll_title_search = findViewById(R.id.ll_title_search);
        RelativeLayout rl_title_content = findViewById(R.id.rl_title_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        ImageView iv_right = findViewById(R.id.iv_right);
        EditText et_search = findViewById(R.id.et_search);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_search);
        // The search icon swaps the title bar for the search bar; cancel swaps them back but
        // leaves name unchanged, so the last query still applies to later requests.
        iv_right.setOnClickListener(v -> {
            ll_title_search.setVisibility(View.VISIBLE);
            rl_title_content.setVisibility(View.GONE);
        });
        tv_cancel.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(et_search);
            ll_title_search.setVisibility(View.GONE);
            rl_title_content.setVisibility(View.VISIBLE);
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box is stored trimmed, so "  pump " is sent as "pump"; an emptied
                // box resets name to the empty string.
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
                // Only the keyboard's search action starts a new query from page 1; returning
                // false leaves any other handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    httpList();
                }
                return false;
            }
        });
        srl_refresh = findViewById(R.id.srl_refresh);
        // isRefresh tells the request callback that it must stop the pull-to-refresh spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpList();
        });
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            httpList();
        });
        rv_content = findViewById(R.id.rv_content);
        // Inflated without attaching; it becomes the adapter's empty view when page 1 comes back
        // empty or fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_content.getParent(), false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        hardWareFacilityRecordAdapter = new HardWareFacilityRecordAdapter(mList);
        hardWareFacilityRecordAdapter.setOnLoadMoreListener(this, rv_content);
        // The first 8 items skip the adapter's item animation, and load-more fires when the list
        // is scrolled within 8 items of its end.
        hardWareFacilityRecordAdapter.setNotDoAnimationCount(8);
        hardWareFacilityRecordAdapter.setPreLoadNumber(8);
        rv_content.setAdapter(hardWareFacilityRecordAdapter);
        hardWareFacilityRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data, so it matches the row on screen
                // even after reloads.
                String id = ((HardWareFacilityRecordBean.MemberBean)adapter.getData().get(position)).getId();
                startActivity(new Intent(HardWareFacilityRecordActivity.this, HardWareFacilityActivity.class).putExtra("id", id));
            }
        });
    }

    private void httpList() {
        // The page is captured before the call so the callback can tell whether the list has moved
        // on; e.g. page 2 is in flight, the user refreshes and page becomes 1, and the late page 2
        // reply is then not appended.
        final int requestPage = page;
        // Clearing on page 1 removes old rows at once, and the loading view, set as the empty
        // view, shows while the list is empty.
        if (page == 1) {
            hardWareFacilityRecordAdapter.getData().clear();
            hardWareFacilityRecordAdapter.notifyDataSetChanged();
        }
        hardWareFacilityRecordAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) rv_content.getParent());
        // Each request sends the stored institution id, the page, a page size of 5 rows and the
        // current name filter.
        OkGo.<JECHealthResponse<HardWareFacilityRecordBean>>get(Urls.ServiceCenterDeviceList)
                .tag(this)
                .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                .params("page", page + "")
                .params("rows", "5")
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<HardWareFacilityRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<HardWareFacilityRecordBean>> response) {
                        isErr = false;
                        // The page count and the record-count label are updated on every success,
                        // for any page.
                        totalPage = response.body().data.getTotal();
                        tv_total_count.setText("累计记录"+response.body().data.getRecords()+"条");
                        if (requestPage == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // An empty first page clears the rows, shows notDataView and returns
                            // early, skipping the final notifyDataSetChanged.
                            if (response.body().data.getMember().size() == 0) {
                                hardWareFacilityRecordAdapter.getData().clear();
                                hardWareFacilityRecordAdapter.notifyDataSetChanged();
                                hardWareFacilityRecordAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                hardWareFacilityRecordAdapter.setNewData(response.body().data.getMember());
                            }
                        } else {
                            // Later pages append, unless the list was reloaded meanwhile, and end
                            // the adapter's load-more state.
                            if (requestPage == page) {
                                hardWareFacilityRecordAdapter.addData(response.body().data.getMember());
                            }
                            hardWareFacilityRecordAdapter.loadMoreComplete();
                        }
                        hardWareFacilityRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<HardWareFacilityRecordBean>> response) {
                        // The spinner is stopped on failure too, so a failed refresh does not keep
                        // spinning.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // A failed later page steps page back only if it is still the current one;
                        // e.g. page 3 fails, page goes to 2, and the next load-more asks for page
                        // 3 again.
                        if (requestPage != 1) {
                            if (requestPage == page) {
                                page--;
                                hardWareFacilityRecordAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A failed first page sets isErr, so the next load-more does not fetch,
                        // and notDataView is shown in place of the loading view.
                        isErr = true;
                        hardWareFacilityRecordAdapter.setEmptyView(notDataView);
                        hardWareFacilityRecordAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, the footer shows failure and page goes back to 1, so the next
        // successful request starts over. A failed later page is retried from the footer.
        if (isErr) {
            page = 1;
            hardWareFacilityRecordAdapter.loadMoreFail();
            hardWareFacilityRecordAdapter.setEmptyView(notDataView);
        } else {
            // E.g. with totalPage 3 and page 3, no request is made and the adapter is told that
            // loading has ended.
            if (page >= totalPage) {
                hardWareFacilityRecordAdapter.loadMoreEnd(false);
            } else {
                page++;
                httpList();
            }
        }
    }
}
