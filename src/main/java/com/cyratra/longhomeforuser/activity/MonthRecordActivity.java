/*
 * Shows a month calendar for one user and marks the days that have records. The user id and a
 * month string arrive as intent extras. The month string is both the title and a query parameter,
 * and its year and month numbers are parsed back out once the record list returns. setDate then
 * builds one DateSelectBean per day, flags today and every day that matches a record's date, and
 * installs a seven-column grid whose first cell is widened.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.DateAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DateSelectBean;
import com.cyratra.longhomeforuser.model.MonthRecordBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthRecordActivity extends BaseActivity {
    private RecyclerView rv_content;
    private static final String USERID = "user_id";
    private GridLayoutManager gridLayoutManager;
    private ImageView iv_dining_services;
    private String oldId;
    private String month;
    private UserInfo userInfo;
    /**
     * Produces the yyyy-MM-dd text that the dates built in setDate must equal exactly for the
     * today flag to be set.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Captured once when the activity is created, so the today mark reflects that moment rather
     * than each reload.
     */
    private Date date = new Date(System.currentTimeMillis());  //当前日期
    public DateUtils dateUtils = new DateUtils();

    private int daysTheMonth;   //当前月份的总天数
    private int years = dateUtils.getYear();  //当前年份
    private int months = dateUtils.getMonth();  //当前月份

    private List<DateSelectBean> mList = new ArrayList<>();  //日期列表
    private List<MonthRecordBean> mData = new ArrayList<>();
    private List<String> mDate = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_record_activity);
        initView();
        initData();

    }

    /**
     * 设置查询的条件
     */
    private void initData() {
        GetRequest<JECHealthResponse<List<MonthRecordBean>>> getRequest = OkGo.get(Urls.ListMonthByUserId);
        getRequest.params("userId", oldId);
        getRequest.params("month", month);
        getRequest.execute(new JsonCallback<JECHealthResponse<List<MonthRecordBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<MonthRecordBean>>> response) {
                mData.clear();
                // The reply list replaces mData outright.
                mData = response.body().data;
                // month is expected as four year digits, one separator, then the month. The year
                // comes from characters 0 to 3 and the month from index 5 onward, so a month part
                // of "07" parses to 7.
                setDate(Integer.valueOf(month.substring(0, 4)), Integer.valueOf(month.substring(5, month.length())));
            }

            @Override
            public void onError(Response<JECHealthResponse<List<MonthRecordBean>>> response) {
                // On failure no adapter is installed, so the grid stays empty.
                super.onError(response);
            }
        });

    }


    private void initView() {
        if (getIntent() != null) {
            oldId = getIntent().getStringExtra("oldId");
        }
        month = getIntent().getStringExtra("month");
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        ((TextView) findViewById(R.id.register_tv_title)).setText(month);
        rv_content = findViewById(R.id.rv_content);
    }

    /**
     * 根据年月来确定适配器里边的日期，1~当月最后一天
     * 当月有记录的日期设为选中，当前日期标记为今天
     */
    private void setDate(int year, int months) {
        mList.clear();
        //每个月的总天数
        daysTheMonth = dateUtils.getDays(year, months);
        for (int i = 1; i <= daysTheMonth; i++) {
            //默认加载进数据的状态都为false
            DateSelectBean dateSelectBean = new DateSelectBean();
            dateSelectBean.setDay(i);
            // Built from year, LessThanTen(months) and LessThanTen(i). It only matches when it has
            // the same shape as sdf's output and the record dates.
            String dateString = year + "-" + dateUtils.LessThanTen(months) + "-" + dateUtils.LessThanTen(i);
            //当日期是今天的日期时 设置状态为今天
            if (sdf.format(date).equals(dateString)) {
                dateSelectBean.setToday(true);
            }
            //拿记录的日期和当月比较 有则设置为有日程状态
            for (int j = 0; j < mData.size(); j++) {

                if (dateString.equals(mData.get(j).getDate())) {
                    dateSelectBean.setSelected(true);
                }
            }


            mList.add(dateSelectBean);
        }
        //设置日历每个月第一天的星期
        gridLayoutManager = new GridLayoutManager(this, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize = 1;
                // Only the first cell gets a wider span. Its span equals getWeek's value for the
                // 1st of the month when that value is 2 to 7; any other value leaves it at 1.
                // Example: a value of 4 makes day 1 span four columns so day 2 lands in the fifth,
                // while 7 fills the whole first row.
                if (position == 0) {
                    switch (dateUtils.getWeek(year + "-"
                            + dateUtils.LessThanTen(months) + "-01")) {
                        case 2:
                            spanSize = 2;
                            break;
                        case 3:
                            spanSize = 3;
                            break;
                        case 4:
                            spanSize = 4;
                            break;
                        case 5:
                            spanSize = 5;
                            break;
                        case 6:
                            spanSize = 6;
                            break;
                        case 7:
                            spanSize = 7;
                            break;
                    }
                }

                return spanSize;
            }
        });

        // Each call builds a new DateAdapter over mList and installs it together with the fresh
        // grid manager.
        DateAdapter dateAdapter = new DateAdapter(mList);
        dateAdapter.setNotEdit("1");
        rv_content.setAdapter(dateAdapter);
        rv_content.setLayoutManager(gridLayoutManager);

    }

}
