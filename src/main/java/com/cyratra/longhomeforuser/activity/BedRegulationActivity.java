/*
 * Shows a supervision screen with a header of four counts and a paged, searchable list of
 * residents for the institution stored under "ins_id". onCreate only builds the views, so onResume
 * loads the header and the first list page each time the activity comes to the foreground.
 * initListData fetches ten rows per page, and the server's grouped people are flattened into one
 * list. Pull-to-refresh reloads both parts and the search action reloads only the list.
 * onLoadMoreRequested advances page up to total, with isErr recording failures. Header cells and
 * list rows open other screens.
 */
package com.cyratra.longhomeforuser.activity;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.BedRegulationAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.BedRegulationBean;
import com.cyratra.longhomeforuser.model.BedRegulationHeaderBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BedRegulationActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    /**
     * Key under which UserInfo holds the institution id that both requests send as insId.
     */
    private static final String INSID = "ins_id";
    private SwipeRefreshLayout srl_refresh;
    private boolean isRefresh;
    private TextView tv_sos_value;
    private TextView tv_on_bed_value;
    private TextView tv_leave_bed_value;
    private TextView tv_health_anomoly;
    private RecyclerView rv_bed_regulation;
    private List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> mDatas = new ArrayList<>();
    private BedRegulationAdapter bedRegulationAdapter;
    private View notDataView;
    /**
     * Current list page; the parameter of initListData shadows it, and the callbacks compare the
     * two to spot stale replies.
     */
    private int page = 1;
    private UserInfo userInfo;
    /**
     * Last getTotal value from a list reply; onLoadMoreRequested stops once page reaches it.
     */
    private int total;
    /**
     * Set after a first-page failure and cleared by any successful list reply.
     */
    private boolean isErr;
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_regulation);
        userInfo = new UserInfo(this);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("监管列表");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv_bed_regulation = findViewById(R.id.rv_bed_regulation);
        rv_bed_regulation.setLayoutManager(new LinearLayoutManager(this));
        bedRegulationAdapter = new BedRegulationAdapter(mDatas);
        // Inflated without a parent; it holds the four count views and the four click targets that
        // onClick routes.
        View headView = LayoutInflater.from(this).inflate(R.layout.bed_regulation_header, null);
        tv_sos_value = headView.findViewById(R.id.tv_sos_value);
        tv_on_bed_value = headView.findViewById(R.id.tv_on_bed_value);
        tv_leave_bed_value = headView.findViewById(R.id.tv_leave_bed_value);
        tv_health_anomoly = headView.findViewById(R.id.tv_health_anomoly);
        headView.findViewById(R.id.ll_sos).setOnClickListener(this);
        headView.findViewById(R.id.ll_on_bed_number).setOnClickListener(this);
        headView.findViewById(R.id.ll_leave_bed).setOnClickListener(this);
        headView.findViewById(R.id.ll_health_anomoly).setOnClickListener(this);
        bedRegulationAdapter.addHeaderView(headView);
        bedRegulationAdapter.setType("");
        // Inflated without attaching; its picture and text are replaced below, and the adapter
        // shows it when a first page comes back empty or fails.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rv_bed_regulation.getParent(), false);
        ImageView iv_blank_pic = notDataView.findViewById(R.id.iv_blank_pic);
        iv_blank_pic.setImageResource(R.mipmap.no_vedio);
        TextView tv_blank_text = notDataView.findViewById(R.id.tv_blank_text);
        tv_blank_text.setText(R.string.no_dynamic);
        rv_bed_regulation.setAdapter(bedRegulationAdapter);
        bedRegulationAdapter.setOnLoadMoreListener(this, rv_bed_regulation);
        srl_refresh = findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK,Color.GREEN,Color.RED,Color.YELLOW,Color.BLUE);
        // A refresh reloads the header counts as well as the first list page, and isRefresh lets
        // the list callbacks stop the spinner.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            page = 1;
            initHeadData();
            initListData(page);
        });
        bedRegulationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Only taps on the ll_item child open the detail screen, which receives the
                // person's user id as the userId extra.
                case R.id.ll_item:
                    BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean bedPeople = (BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean) adapter.getItem(position);
                    startActivity(new Intent(this, RegulationDetailActivity.class)
                    .putExtra("userId",bedPeople.getUser_id()));
                    break;
                default:
                    break;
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
                // name tracks the trimmed text on each edit, but only the search action reloads
                // the list right away; refresh and load-more also send the current name.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search resets to the first page and reloads only the list; the header
                    // counts keep their current values.
                    KeyBoardUtil.hideKeyboard(et_search);
                    page = 1;
                    initListData(page);
                }
                // Returning false keeps the editor's default handling of the action.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first start and again after returning from any screen opened here, so the
        // counts and the list are fetched again each time.
        page = 1;
        initHeadData();
        initListData(page);
    }

    private void initHeadData() {
        // Fills the four header counts from one statistics request; a failure leaves the previous
        // values shown.
        OkGo.<JECHealthResponse<BedRegulationHeaderBean>>get("https://api.example/api/TDeviceBobo/BoboStatistical")
                .params("insId", userInfo.getStringInfo(INSID))
                .execute(new JsonCallback<JECHealthResponse<BedRegulationHeaderBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BedRegulationHeaderBean>> response) {
                        tv_sos_value.setText(response.body().data.getSos());
                        tv_on_bed_value.setText(response.body().data.getIsOnBed());
                        tv_leave_bed_value.setText(response.body().data.getIsNotBed());
                        tv_health_anomoly.setText(response.body().data.getAbnormalHealth());
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BedRegulationHeaderBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initListData(int page) {
        // A first-page request starts a new list, so existing rows are cleared before the reply
        // arrives.
        if (page == 1) {
            bedRegulationAdapter.getData().clear();
            bedRegulationAdapter.notifyDataSetChanged();
        }
        OkGo.<JECHealthResponse<BedRegulationBean>>get("https://api.example/api/TInstitutionUserRel/ListInsUserOnBed")
                .params("insId", userInfo.getStringInfo(INSID))
                .params("type", "")
                .params("page", "" + page)
                .params("rows", 10)
                .params("name", name)
                .execute(new JsonCallback<JECHealthResponse<BedRegulationBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BedRegulationBean>> response) {
                        total = response.body().data.getTotal();
                        isErr = false;
                        // Here page is the request's own page number; a first-page reply is
                        // applied without being compared to the current page.
                        if (page == 1) {
                            if (isRefresh) {
                                isRefresh = false;
                                srl_refresh.setRefreshing(false);
                            }
                            if (response.body().data.getMember().size() == 0) {
                                bedRegulationAdapter.getData().clear();
                                bedRegulationAdapter.notifyDataSetChanged();
                                bedRegulationAdapter.setEmptyView(notDataView);
                                return;
                            }
                            // Each member of the reply is a group carrying its own member list,
                            // and the groups are concatenated in order. Example: groups of 3 and 2
                            // people give 5 rows.
                            List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> mData = new ArrayList<>();
                            for (int i = 0; i < response.body().data.getMember().size(); i++) {
                                mData.addAll(response.body().data.getMember().get(i).getMember());
                            }
                            bedRegulationAdapter.setNewData(mData);
                        } else {
                            // A reply for a page other than the current one is stale and dropped.
                            if (page != BedRegulationActivity.this.page) {
                                return;
                            }
                            for (int i = 0; i < response.body().data.getMember().size(); i++){
                                // Later pages are appended group by group through addData, and
                                // loadMoreComplete then resets the footer for the next load-more.
                                bedRegulationAdapter.addData(response.body().data.getMember().get(i).getMember());
                            }
                            bedRegulationAdapter.loadMoreComplete();
                        }
                        bedRegulationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BedRegulationBean>> response) {
                        // Stops a refresh spinner left running by a failed refresh. After a failed
                        // first page isErr turns the next load-more request into a failure instead
                        // of a fetch; a failed later page is retried from the footer.
                        if (isRefresh) {
                            isRefresh = false;
                            srl_refresh.setRefreshing(false);
                        }
                        if (page > 1) {
                            // Example: page 3 fails while the current page is still 3, so page
                            // becomes 2 and the footer offers a retry. If page has moved on, the
                            // failure is ignored.
                            if (BedRegulationActivity.this.page == page) {
                                BedRegulationActivity.this.page = page - 1;
                                bedRegulationAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // A first-page failure sets isErr and shows notDataView in place of the
                        // cleared list.
                        isErr = true;
                        bedRegulationAdapter.setEmptyView(notDataView);
                        bedRegulationAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, page is reset to 1 and the adapter shows its load-more failure
        // state.
        if (isErr){
            page = 1;
            bedRegulationAdapter.loadMoreFail();
            bedRegulationAdapter.setEmptyView(notDataView);
            return;
        }
        // Example: with total 4, a request at page 3 moves page to 4 and refetches both the list
        // and the header counts; at page 4, loadMoreEnd(false) keeps the end footer shown.
        if (page >= total) {
            bedRegulationAdapter.loadMoreEnd(false);
        } else {
            page++;
            initListData(page);
            initHeadData();
        }
    }


    @Override
    public void onClick(View v) {
        // SOS and health anomaly open their own screens, while on-bed and leave-bed share
        // OlderListActivity and are told apart by type "1" and "2".
        switch (v.getId()) {
            case R.id.ll_sos:
                startActivity(new Intent(this, SOSActivity.class));
                break;
            case R.id.ll_on_bed_number:
                startActivity(new Intent(this, OlderListActivity.class)
                        .putExtra("type", "1"));
                break;
            case R.id.ll_leave_bed:
                startActivity(new Intent(this, OlderListActivity.class)
                        .putExtra("type", "2"));
                break;
            case R.id.ll_health_anomoly:
                startActivity(new Intent(this, HealthErrorActivity.class));
                break;
            default:
                break;
        }
    }
}
