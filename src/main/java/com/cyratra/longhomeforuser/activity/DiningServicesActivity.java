/*
 * Shows a one-month calendar grid for the person whose id arrives as the "oldId" intent extra,
 * marks the days the server lists as already booked, and lets the user select days and submit
 * them. onCreate sets the current year and month, and initView reads oldId and wires the controls.
 * Only then does initData fetch the month, because that request reads oldId. Each accepted fetch
 * result goes through setDate, which rebuilds mList and installs a fresh adapter. The commit
 * button turns the selected entries of mList back into date strings for AddDiningService, and the
 * arrow buttons change years and months before fetching again.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DateAdapter;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DateSelectBean;
import com.cyratra.longhomeforuser.model.MonthRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.DateUtils;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 用餐服务
 */
public class DiningServicesActivity extends BaseActivity {

    private static final String USERID = "user_id";

    /**
     * Person whose meals are booked; read from the intent in initView and sent as userId in both
     * requests, so it is null when the extra is absent.
     */
    private String oldId;
    private UserInfo userInfo;

    private ImageView iv_dining_services;
    private RecyclerView rv_content;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured once when the activity is created; setDate flags the day whose string equals this
     * date in sdf's yyyy-MM-dd form, so the flag does not move if the screen stays open past
     * midnight.
     */
    private Date date = new Date(System.currentTimeMillis());//获取当前日期
    public DateUtils dateUtils = new DateUtils();
    /**
     * Month and year shown in the header and stepped by the arrows; they can run ahead of
     * shownYear and shownMonth while a fetch is still pending.
     */
    private int months;
    private int daysTheMonth;
    private int years;
    /**
     * Year and month of the days currently held in mList, set when the grid is built.
     */
    private int shownYear;
    private int shownMonth;
    /**
     * One bean per day of the shown month, where index i holds day i+1; the commit button reads
     * each bean's selected state back from this list.
     */
    private List<DateSelectBean> mList = new ArrayList<>();
    /**
     * Booked records for the shown month, replaced by the list in each accepted response.
     */
    private List<MonthRecordBean> mData = new ArrayList<>();
    /**
     * Scratch list, rebuilt on every commit press.
     */
    private List<String> mDate = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dining_services);
        userInfo = new UserInfo(this);
        years = dateUtils.getYear();
        months = dateUtils.getMonth();
        initView();
        initData(years, months);
    }

    /**
     * Sends the given date strings joined by StringUtil.listToString1, together with the
     * institution and operator ids from UserInfo. On success the screen closes and a toast
     * confirms; on error the callback's default handling runs and the screen stays open.
     */
    private void AddDiningService(List<String> dates) {
        PostRequest postRequest = OkGo.post(Urls.AddDiningService)
                .params("userId", oldId)
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("operatorId", userInfo.getStringInfo("user_id"))
                .params("diningTimes", StringUtil.listToString1(dates));
        postRequest.execute(new DialogCallback<JECHealthResponse<String>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<String>> response) {
                DiningServicesActivity.this.finish();
                ToastUtils.showShortToast("提交成功");
            }

            @Override
            public void onError(Response<JECHealthResponse<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches booked records for the month passed in, sent as year plus "-" plus
     * LessThanTen(month), and passes the result to setDate.
     */
    private void initData(final int year, final int month) {
        GetRequest getRequest = OkGo.get(Urls.ListMonthByUserId)
                .params("userId", oldId)
                .params("month", year + "-" + dateUtils.LessThanTen(month));
        getRequest.execute(new JsonCallback<JECHealthResponse<List<MonthRecordBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<MonthRecordBean>>> response) {
                // Quick arrow taps can leave several requests pending. A reply is dropped unless
                // its month still equals the one in years and months, so an older reply cannot
                // overwrite a newer month.
                if (year != years || month != months) {
                    return;
                }
                mData.clear();
                // mData now points at the list inside the response body, not at the list that was
                // just cleared.
                mData = response.body().data;
                setDate(year, month);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<MonthRecordBean>>> response) {
                super.onError(response);
            }
        });
    }

    private void initView() {
        if (getIntent() != null) {
            oldId = getIntent().getStringExtra("oldId");
        }
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("就餐服务");

        iv_dining_services = findViewById(R.id.iv_dining_services);
        iv_dining_services.setVisibility(View.VISIBLE);

        iv_dining_services.setOnClickListener(view -> startActivity(new Intent(DiningServicesActivity.this, DiningServiceRecordActivity.class)
                .putExtra("oldId", oldId)));

        rv_content = findViewById(R.id.rv_content);

        ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_month_year)).setText(years + "年" + months + "月");
        ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_year_month)).setText(years + "-" + dateUtils.LessThanTen(months));
        ((ImageView) findViewById(R.id.iv_month_down)).setOnClickListener(view -> {
            // Stepping back from month 1 wraps to month 12 of the previous year. years and months
            // change before the fetch, so initData treats any reply for the old month as stale.
            if (1 == months) {
                years--;
                months = 12;
            } else {
                months--;
            }
            ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_month_year)).setText(years + "年" + months + "月");
            ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_year_month)).setText(years + "-" + dateUtils.LessThanTen(months));
            initData(years, months);
        });
        ((ImageView) findViewById(R.id.iv_month_up)).setOnClickListener(view -> {
            // Stepping forward from month 12 wraps to month 1 of the next year.
            if (12 == months) {
                years++;
                months = 1;
            } else {
                months++;
            }
            ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_month_year)).setText(years + "年" + months + "月");
            ((TextView) DiningServicesActivity.this.findViewById(R.id.tv_year_month)).setText(years + "-" + dateUtils.LessThanTen(months));
            initData(years, months);
        });

        ((Button) findViewById(R.id.bt_commit)).setOnClickListener(view -> {
            mDate.clear();
            // Index i is day i+1, so each selected bean becomes a date in shownYear and
            // shownMonth. Those fields are used instead of years and months because the header may
            // already show a month whose data has not arrived. Example: with beans 0 and 4
            // selected, days 1 and 5 of the shown month are sent.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelected()) {
                    mDate.add(shownYear + "-" + dateUtils.LessThanTen(shownMonth) + "-" + dateUtils.LessThanTen(i + 1));
                }
            }

            AddDiningService(mDate);
        });

        // When Urls.CanEdit is false, the grid can still be viewed but there is no submit button.
        if (!Urls.CanEdit) {
            ((Button) findViewById(R.id.bt_commit)).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the day list for the given year and month, records them as the shown month, and
     * installs a new seven-column layout manager and DateAdapter.
     */
    private void setDate(final int year, final int month) {
        mList.clear();

        daysTheMonth = dateUtils.getDays(year, month);
        shownYear = year;
        shownMonth = month;

        for (int i = 1; i <= daysTheMonth; i++) {
            DateSelectBean dateSelectBean = new DateSelectBean();
            dateSelectBean.setDay(i);
            String d = year + "-" + dateUtils.LessThanTen(month) + "-" + dateUtils.LessThanTen(i);
            if (sdf.format(date).equals(d)) {
                dateSelectBean.setToday(true);
            }
            // A day is preselected when any record in mData has exactly the same date string, so
            // server dates must match the form built just above.
            for (int j = 0; j < mData.size(); j++) {
                if (d.equals(mData.get(j).getDate())) {
                    dateSelectBean.setSelected(true);
                }
            }
            mList.add(dateSelectBean);
        }

        // Seven columns, one per weekday. Only position 0 can take more than one span: its span
        // equals getWeek for the first of the month. Example: getWeek returning 3 gives day 1 a
        // span of 3, so day 2 starts in the fourth column. A value outside 1 to 7 leaves the span
        // at 1.
        gridLayoutManager = new GridLayoutManager(this, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int days = 1;
                if (position == 0) {
                    String startTime = year + "-" + dateUtils.LessThanTen(month) + "-01";
                    switch (dateUtils.getWeek(startTime)) {//获取本月的第一天是一周的第几天，进行空格补offset
                        case 1://补空格0格
                            days = 1;
                            break;
                        case 2://补空格1格
                            days = 2;
                            break;
                        case 3://补空格2格
                            days = 3;
                            break;
                        case 4://补空格3格
                            days = 4;
                            break;
                        case 5://补空格4格
                            days = 5;
                            break;
                        case 6://补空格5格
                            days = 6;
                            break;
                        case 7://补空格6格
                            days = 7;
                            break;
                    }
                }
                return days;
            }
        });

        // The adapter receives mList itself, the same list that the commit button reads back.
        final DateAdapter dateAdapter = new DateAdapter(mList);
        rv_content.setAdapter(dateAdapter);
        rv_content.setLayoutManager(gridLayoutManager);
    }
}
