/*
 * Shows one day's block heat submission records, fetched page by page for the institution id
 * stored under ins_id. onCreate binds the views, and initView labels the date with today and
 * builds the adapter; only then does the first initData request run. Choosing a date in the picker
 * resets page to 1 and fetches again. Scrolling to the end calls onLoadMoreRequested, which
 * fetches the next page. The request callback and the load-more handler share the fields page,
 * total, isErr and mdate.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.BlockHeatRecordAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BlockHeatRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BlockHeatRecordActivity extends AppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.back)
    Button back;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Formats dates as year-month-day; the same string is shown in tvDate and sent as the date
     * parameter.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Date date = new Date(System.currentTimeMillis());
    private List<BlockHeatRecordBean.MemberBean> mdata = new ArrayList<>();
    private BlockHeatRecordAdapter blockHeatRecordAdapter;
    private View notDataView;
    private TimePickerView startTime;
    /**
     * Date text sent with every request; it stays null until initView copies it from the label.
     */
    private String mdate;
    /**
     * page is 1-based; total is taken from the last successful response, and loading more stops
     * once page reaches it.
     */
    private int page = 1, total;
    /**
     * Set when the first page fails, so the next load-more request stops instead of fetching.
     */
    private boolean isErr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_block_heat_record);
        ButterKnife.bind(this);
        initView();
        // initView must run first because it sets mdate and creates the adapter that the response
        // callback uses.
        initData(page,mdate);


    }

    /**
     * Asks for 10 rows per page; the parameter page shadows the field, and the callback uses the
     * parameter to choose between replacing and appending.
     */
    private void initData(int page,String date) {
        OkGo.<JECHealthResponse<BlockHeatRecordBean>>get(Urls.ListBlockHeatCommit)
                .params("page", page + "")
                .params("rows", "10")
                .params("insId", new UserInfo(BlockHeatRecordActivity.this).getStringInfo("ins_id"))
                .params("date", date)
                .execute(new JsonCallback<JECHealthResponse<BlockHeatRecordBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<BlockHeatRecordBean>> response) {
                        total = response.body().data.getTotal();
                        isErr = false;
                        // Page 1 replaces the list; an empty page 1 clears old rows and shows
                        // notDataView, then returns before the final notify.
                        if (page == 1) {
                            if (response.body().data.getMember().size() == 0) {
                                blockHeatRecordAdapter.getData().clear();
                                blockHeatRecordAdapter.notifyDataSetChanged();
                                blockHeatRecordAdapter.setEmptyView(notDataView);
                                return;
                            }
                            blockHeatRecordAdapter.setNewData(response.body().data.getMember());

                        } else {
                            // Later pages are appended and the loading footer is closed.
                            blockHeatRecordAdapter.addData(response.body().data.getMember());
                            blockHeatRecordAdapter.loadMoreComplete();
                        }
                        blockHeatRecordAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<BlockHeatRecordBean>> response) {
                        super.onError(response);
                        // A failed later page rolls the field back so the next load-more asks for
                        // the same page again: if page 3 fails, page becomes 2 and the next
                        // request is again for 3.
                        if (page > 1) {
                            BlockHeatRecordActivity.this.page = page - 1;
                            blockHeatRecordAdapter.loadMoreFail();
                            return;
                        }
                        // Only a first-page failure sets isErr and shows the empty view.
                        isErr=true;
                        blockHeatRecordAdapter.setEmptyView(notDataView);
                        blockHeatRecordAdapter.notifyDataSetChanged();

                    }
                });


    }

    private void initView() {
        registerTvTitle.setText("提交记录");
        tvDate.setText(sdf.format(date));
        // Read back from the label after formatting, so the first request uses today's date.
        mdate=tvDate.getText().toString().trim();

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent without attaching it; the adapter shows it
        // when set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view3, (ViewGroup) rvContent.getParent(), false);
        blockHeatRecordAdapter = new BlockHeatRecordAdapter(mdata);
        blockHeatRecordAdapter.setOnLoadMoreListener(this, rvContent);
        rvContent.setAdapter(blockHeatRecordAdapter);

    }

    @OnClick({R.id.back,R.id.ll_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_date:
                // Hides the soft keyboard before the picker opens.
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager  imm = (InputMethodManager) getSystemService (INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow (view.getWindowToken(), 0);
                }
                // The picker is built once and reused; the type flags show year, month and day
                // only, starting at the current time of the first build.
                if (startTime == null) {

                    Calendar calendar = Calendar.getInstance();
                    startTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDate.setText(sdf.format(date));
                            mdate=tvDate.getText().toString().trim();
                            // A new date restarts at page 1 so the results replace the list
                            // instead of appending to it.
                            page = 1;
                            initData(page,mdate);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消").setSubmitText("确认")
                            .setDate(calendar).isCenterLabel(false).build();
                }
                startTime.show();

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // After a first-page error, load-more is marked failed and page goes back to 1 without a
        // request.
        if (isErr){
            page = 1;
            blockHeatRecordAdapter.loadMoreFail();
            blockHeatRecordAdapter.setEmptyView(notDataView);
            return;
        }
        // With total 3, pages 1 and 2 lead to fetches of pages 2 and 3; at page 3
        // loadMoreEnd(false) ends loading.
        if (page >= total) {
            blockHeatRecordAdapter.loadMoreEnd(false);
        } else {
            page += 1;
            initData(page,mdate);
        }
    }
}
