/*
 * Shows a bound user's care device. A header gives the name, IMEI and photo. For one chosen day,
 * the first returned reading gives a temperature and humidity line, and its SOS records fill a
 * list. Each onResume loads the binding through HttpLongProtect and the day's data through
 * httpLongProtectList. Changing the day with the arrows or the date picker, or pulling to refresh,
 * reloads only the day's data. tv_select_time is both the shown day and the time parameter that is
 * sent, while selectDay holds the Date the arrows step from; a response for a day no longer on the
 * label is dropped.
 */
package com.cyratra.longhomeforuser.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.LongProtectSOSAdapter;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.model.LongProtectBean;
import com.cyratra.longhomeforuser.model.LongProtectListBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LongProtectFragment extends Fragment implements View.OnClickListener {


    /**
     * Read from the arguments set by newInstance, and sent with both requests.
     */
    private String userId;

    private RecyclerView rv_sos_list;
    private CircleImageView2 iv_icon;
    private TextView tv_bind_name;
    private TextView tv_imei;
    /**
     * Only ever 1: it starts at 1 and onResume sets it to 1 again. Every list request therefore
     * asks for the first page of up to 5 rows.
     */
    private int page = 1;
    /**
     * Holds the SOS records of the first returned member. The adapter shares this list, so it is
     * cleared and refilled in place.
     */
    private List<LongProtectListBean.LongProtectItemBean.LongProtectSOSBean> mDatas = new ArrayList<>();
    private LongProtectSOSAdapter longProtectSOSAdapter;
    /**
     * Set when a pull starts. Each list callback clears it after stopping the spinner.
     */
    private boolean isRefresh;
    private SwipeRefreshLayout srl_refresh;

    private TextView tv_temperature, tv_humidit;
    private TextView tv_select_time;
    private ImageView iv_previos_time, iv_next_time;
    private TimePickerView pvTime;
    /**
     * Formats a day as yyyy-MM-dd for the label, which is also the time parameter of the list
     * request.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private UserInfo userInfo;
    /**
     * The arrows shift this Date by one day; the label is always rewritten from it.
     */
    private Date selectDay;
    private SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH");

    public LongProtectFragment() {

    }


    /**
     * The userId is stored in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, instead of in a field.
     */
    public static Fragment newInstance(String userId) {
        LongProtectFragment fragment = new LongProtectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_long_protoct, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userInfo is created before initViews runs.
        userInfo = new UserInfo(getActivity());
        initViews();
    }

    private void initViews() {
        // Relies on the arguments that newInstance set.
        userId = getArguments().getString("userId");
        tv_bind_name = (TextView) getView().findViewById(R.id.tv_bind_name);
        tv_imei = (TextView) getView().findViewById(R.id.tv_imei);
        iv_icon = (CircleImageView2) getView().findViewById(R.id.iv_icon);
        rv_sos_list = (RecyclerView) getView().findViewById(R.id.rv_sos_list);
        tv_select_time = (TextView) getView().findViewById(R.id.tv_select_time);
        iv_previos_time = (ImageView) getView().findViewById(R.id.iv_previos_time);
        iv_next_time = (ImageView) getView().findViewById(R.id.iv_next_time);
        rv_sos_list.setLayoutManager(new LinearLayoutManager(getContext()));
        longProtectSOSAdapter = new LongProtectSOSAdapter(mDatas);
        rv_sos_list.setAdapter(longProtectSOSAdapter);

        // The header is inflated on its own, so the temperature and humidity views are looked up
        // on it rather than on getView().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.long_protect_header, null);
        tv_temperature = (TextView) view.findViewById(R.id.tv_temperature);
        tv_humidit = (TextView) view.findViewById(R.id.tv_humidit);
        longProtectSOSAdapter.setHeaderView(view);
        srl_refresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        srl_refresh.setColorSchemeColors(Color.BLACK, Color.GREEN, Color.RED, Color.YELLOW, Color.BLUE);
        // A pull reloads only the day's list and readings, not the binding header.
        srl_refresh.setOnRefreshListener(() -> {
            isRefresh = true;
            httpLongProtectList(page);
        });

        // selectDay starts at the current time, so the label starts at today; the first list
        // request in onResume reads this label.
        selectDay = new Date();
        tv_select_time.setText(new SimpleDateFormat("yyyy-MM-dd").format(selectDay));
        iv_previos_time.setOnClickListener(this);
        iv_next_time.setOnClickListener(this);
        tv_select_time.setOnClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning to the screen refreshes the binding and
        // the current day.
        HttpLongProtect();

        page = 1;
        httpLongProtectList(page);

    }

    private void httpLongProtectList(int page) {
        // The label is captured now so each callback can tell whether the day on screen changed
        // while the request was in flight.
        final String time = tv_select_time.getText().toString().trim();
        final GetRequest<JECHealthResponse<LongProtectListBean>> request = OkGo.<JECHealthResponse<LongProtectListBean>>get("https://openapi.service.example/api/TDeviceLongCareData/ListLongCareData")
                .params("userId", userId)
                .params("page", "" + page)
                .params("rows", 5)
                .params("time", time);

        request.execute(new JsonCallback<JECHealthResponse<LongProtectListBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<LongProtectListBean>> response) {
                // The spinner is stopped before the day check, so a dropped response still ends a
                // pull.
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // If the user moves to another day before this reply arrives, the label no longer
                // equals time, and the reply is ignored so it cannot overwrite the newer day.
                if (!time.equals(tv_select_time.getText().toString().trim())) {
                    return;
                }

                // A day with no members shows the placeholder text in both header lines and
                // empties the SOS list.
                if (response.body().data.getMember().size() == 0) {
                    tv_temperature.setText("暂无数据");
                    tv_humidit.setText("暂无数据");
                    mDatas.clear();
                    longProtectSOSAdapter.notifyDataSetChanged();
                    return;
                }

                // The value is rounded to one decimal with '.' as separator (US symbols) so
                // Double.valueOf can parse it back. The printed Double then always has a decimal:
                // "23.46" becomes 23.5 and "23" becomes 23.0.
                tv_temperature.setText("温度 " + Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(response.body().data.getMember().get(0).getTemperature()))) + "°C");
                // Humidity is parsed as a Float first and then rounded the same way: "56.04" gives
                // "56", and is shown as 56.0%.
                tv_humidit.setText("湿度 " + Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.valueOf(response.body().data.getMember().get(0).getHumidity()))) + "%");

                mDatas.clear();
                // Only the first member is used, both for the readings above and for the SOS rows.
                mDatas.addAll(response.body().data.getMember().get(0).getSosList());
                longProtectSOSAdapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Response<JECHealthResponse<LongProtectListBean>> response) {
                if (isRefresh) {
                    isRefresh = false;
                    srl_refresh.setRefreshing(false);
                }
                // An error for the day still on screen clears the readings and the list; an error
                // for a day the user has already left changes nothing.
                if (time.equals(tv_select_time.getText().toString().trim())) {
                    tv_temperature.setText("暂无数据");
                    tv_humidit.setText("暂无数据");
                    mDatas.clear();
                    longProtectSOSAdapter.notifyDataSetChanged();
                }
            }
        });


    }


    private void HttpLongProtect() {

        final GetRequest<JECHealthResponse<LongProtectBean>> request = OkGo.<JECHealthResponse<LongProtectBean>>get("https://openapi.service.example/api/TDeviceLongCare/LongCareByUserId")
                .params("userId", userId);

        request.execute(new JsonCallback<JECHealthResponse<LongProtectBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<LongProtectBean>> response) {
                // Both checks guard the UI updates: data may be null, and Glide.with needs an
                // activity, which is null once the fragment is detached.
                if (response.body().data != null && getActivity() != null) {

                    tv_bind_name.setText("绑定用户  " + response.body().data.getName());
                    tv_imei.setText("IMEI号     " + response.body().data.getImei());
                    Glide.with(LongProtectFragment.this.getActivity()).load(response.body().data.getPhoto()).into(iv_icon);

                }
            }

            // Errors are ignored, so the header keeps its previous values.
            @Override
            public void onError(Response<JECHealthResponse<LongProtectBean>> response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_time:
                // The picker is built once and reused. Its starting date comes from selectDay at
                // build time; it offers year, month and day only.
                if (pvTime == null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(selectDay);
                    pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // A picked date replaces selectDay and the label, then reloads page 1
                            // for that day.
                            selectDay = date;
                            tv_select_time.setText(getDay(selectDay));
                            httpLongProtectList(1);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setDate(calendar)
                            .isCenterLabel(false)
                            .build();
                }
                pvTime.show();

                break;
            case R.id.iv_previos_time:
                // Calendar.add handles month and year rollover, so stepping back from the first of
                // a month lands on the last day of the month before.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectDay);
                calendar.add(Calendar.DATE, -1);
                selectDay = calendar.getTime();
                tv_select_time.setText(sdf.format(selectDay));

                // Passes 1 directly, and the new label sets the time this request sends.
                httpLongProtectList(1);
                break;
            case R.id.iv_next_time:
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(selectDay);
                calendar1.add(Calendar.DATE, 1);
                selectDay = calendar1.getTime();
                tv_select_time.setText(sdf.format(selectDay));

                httpLongProtectList(1);

                break;
        }
    }

    /**
     * Uses the same sdf pattern as the arrow buttons, so every path writes the label in one
     * format.
     */
    private String getDay(Date selectDay) {
        return sdf.format(selectDay);
    }
}
