/*
 * Shows a paged list of the institution's elderly people, filtered by the "type" extra, with
 * swipe-to-refresh, load-more paging and a name search. Every load goes through initListData,
 * which sends the institution id, type, page, 10 rows and the current name. onResume, refresh and
 * the search key restart at page 1, and the adapter's load-more callback moves to the next page.
 * The fields page, total, isRefresh and isErr are shared between these entry points and the
 * network callbacks, and decide whether a reply replaces the list, appends to it or is dropped.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.BedRegulationAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.BedRegulationBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class OlderListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * own data methods.
     */
    private List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> mDatas = new ArrayList<>();
    private RecyclerView rv_bed_regulation;
    private BedRegulationAdapter bedRegulationAdapter;
    private String type;//"1" 在床
    /**
     * Highest page requested so far: reset to 1 by resume, refresh and search, raised by
     * load-more, and lowered again when that page fails.
     */
    private int page = 1;

    private static final String INSID = "ins_id";
    private UserInfo userInfo;
    private SwipeRefreshLayout srl_refresh;
    /**
     * Set only by swipe-to-refresh, so only those loads stop the refresh spinner when their reply
     * arrives.
     */
    private boolean isRefresh;
    /**
     * True after the first page fails; makes load-more report failure instead of requesting a
     * page.
     */
    private boolean isErr;
    private View notDataView;
    /**
     * Server total from the last successful reply; load-more compares page against it, so it acts
     * as the number of pages.
     */
    private int total;
    /**
     * Trimmed search text, where empty means no name filter. Typing alone sends nothing; the value
     * is only picked up by the next request.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.older_activity);
        type = getIntent().getStringExtra("type");
        userInfo = new UserInfo(OlderListActivity.this);
        initView();

    }

    private void initView() {
        TextView title = findViewById(R.id.register_tv_title);
        // Only "1" gets the on-bed title. Any other value, including null, gets the off-bed title.
        // The same type is also sent as the request filter.
        if ("1".equals(type)) {
            title.setText("在床老人");
        } else {
            title.setText("离床老人");
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_bed_regulation = findViewById(R.id.rv_bed_regulation);
        rv_bed_regulation.setLayoutManager(new LinearLayoutManager(this));
        bedRegulationAdapter = new BedRegulationAdapter(mDatas);
        bedRegulationAdapter.setType(type);
        // Inflated against the list's parent only for layout params; it becomes the adapter's
        // empty view after an empty first page or a failed request.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_bed_regulation.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        rv_bed_regulation.setAdapter(bedRegulationAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        bedRegulationAdapter.setOnLoadMoreListener(this, rv_bed_regulation);

        srl_refresh = findViewById(R.id.srl_refresh);
        //顶部刷新的样式
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        //顶部刷新的监听
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this load as a refresh so its reply, success or error, clears the spinner.
                isRefresh = true;
                page = 1;
                initListData(page);
            }
        });

        EditText et_search = findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
                // Only the keyboard search action reloads; the listener returns false, so the
                // editor still runs its default handling for the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    initListData(page);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, which clears the list first; this also
        // performs the first load after onCreate.
        page = 1;
        initListData(page);
    }

    /**
     * The parameter shadows the page field: the callbacks below see the page this call asked for,
     * while OlderListActivity.this.page is whatever page is current when the reply lands.
     */
    private void initListData(int page) {
        // A first-page load empties the list at once, before the reply, so old rows never mix with
        // the new result.
        if (page == 1) {
            bedRegulationAdapter.getData().clear();
            bedRegulationAdapter.notifyDataSetChanged();
        }
        OkGo.<JECHealthResponse<BedRegulationBean>>get("http://openapi.example/api/TInstitutionUserRel/ListInsUserOnBed")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", type)
                .params("page", page + "")
                .params("rows", 10)
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<BedRegulationBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BedRegulationBean>> response) {
                        isErr = false;
                        total = response.body().data.getTotal();
                        if (page == 1) { //刷新或第一次加载
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            // The emptiness test looks at the groups, not the people: an empty
                            // group list clears the rows, shows the empty view and returns before
                            // the final notify.
                            if (response.body().data.getMember().size() == 0) {
                                bedRegulationAdapter.getData().clear();
                                bedRegulationAdapter.notifyDataSetChanged();
                                bedRegulationAdapter.setEmptyView(notDataView);
                                return;
                            } else {
                                // The reply nests people inside groups, and each group's members
                                // are flattened into one list; for example groups of 3 and 2
                                // people give 5 rows.
                                List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> _list = new ArrayList<>();
                                for (int i = 0; i < response.body().data.getMember().size(); i++) {
                                    _list.addAll(response.body().data.getMember().get(i).getMember());
                                }
                                bedRegulationAdapter.setNewData(_list);
                            }
                        } else { //加载更多
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != OlderListActivity.this.page) {
                                return;
                            }
                            for (int i = 0; i < response.body().data.getMember().size(); i++) {
                                bedRegulationAdapter.addData(response.body().data.getMember().get(i).getMember());
                            }
                            bedRegulationAdapter.loadMoreComplete();
                        }
                        bedRegulationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BedRegulationBean>> response) {
                        // Errors also stop the refresh spinner, so a failed pull does not leave it
                        // turning.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        // After a failed first page, every load-more request takes the failure
                        // branch until a later request succeeds. A failed later page steps back
                        // so the retry footer asks for it again.
                        if (page == 1) {
                            isErr = true;
                        } else if (page == OlderListActivity.this.page) {
                            OlderListActivity.this.page--;
                            bedRegulationAdapter.loadMoreFail();
                        }
                        // The empty view is set on every error; the adapter shows it only while it
                        // holds no rows.
                        bedRegulationAdapter.setEmptyView(notDataView);
                        bedRegulationAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Called by the adapter at the list end. Example with total 3: on pages 1 and 2 it requests
     * pages 2 and 3; on page 3, page >= total ends loading with the end footer kept
     * (loadMoreEnd(false)).
     */
    @Override
    public void onLoadMoreRequested() {
        if (isErr) {
            // After a failed first page, page goes back to 1 so the next refresh or resume starts
            // from the first page.
            page = 1;
            bedRegulationAdapter.loadMoreFail();
            bedRegulationAdapter.setEmptyView(notDataView);
        } else {
            if (page >= total) {
                bedRegulationAdapter.loadMoreEnd(false);
            } else {
                page++;
                initListData(page);
            }
        }
    }
}
