/*
 * Shows the signed-in user's attendance card for today and sends clock-in and clock-out requests.
 * After the fragment's activity is created, initView finds the views and calls initData("1"),
 * which fetches the day's info, fills the card, and on that first load starts the location client.
 * Each location report is checked against the attendance range, and the result calls initData
 * again with "2" (inside) or "3" (outside). Those calls recompute clockType, isClock, isLate and
 * isLeaveEarly, and the clock button posts them. isInRange, clockType, data and the coordinates
 * are shared by the network callbacks, the location listener and the click handler.
 */
package com.cyratra.longhomeforuser.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.MainActivity;
import com.cyratra.longhomeforuser.dialog.ClockRemarkDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.CheckInRangeBean;
import com.cyratra.longhomeforuser.model.ClockBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.ShowTimeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * All views are looked up from the host activity rather than from the inflated root, so they exist
 * only once the fragment's layout is attached, which is why setup waits for onActivityCreated.
 */
public class FragmentClock extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view, so the returned view is not
        // added to the container twice.
        return inflater.inflate(R.layout.fragment_clock, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run here and not in onCreateView, because it calls
        // getActivity().findViewById, which only finds the fragment's views after the view
        // returned above is attached.
        initView();
        isLoad = true;
    }

    /**
     * Created in initView from the activity. It supplies "user_id", "ins_id" and "role_code" for
     * every request and for the back button check.
     */
    UserInfo userInfo;

    private TextView tv_title_name;    //主标题
    private TextView tv_red_name;      // 圆形红色姓名最后两个字
    private TextView tv_name;          // 姓名
    private TextView tv_department_role;//科室角色
    private TextView tv_attendance_rules;  //考勤规则
    private TextView tv_work_time;      // 上班时间
    private TextView tv_after_work_time;      // 下班时间

    private ImageView iv_successful;   // 打卡成功
    private TextView tv_unexpected;  // 打卡异常
    private TextView tv_clock_time;   // 打卡时间
    private ImageView iv_successful_1;   // 打卡成功1
    private TextView tv_unexpected_1;  // 打卡异常1
    private TextView tv_clock_time_1;   // 打卡时间1
    private LinearLayout ll_clock_bg;  //打卡显示背景
    private LinearLayout ll_attendance;  //有班次
    private LinearLayout ll_unattendance;  //无班次
    private LinearLayout ll_clock_bg_1;  //打卡显示背景

    private TextView tv_clock_type;  //打卡类型

    private ShowTimeView tv_real_time;    // 当前时间
    private ImageView iv_location;  // 有无打卡定位
    private TextView tv_clock_location;  //打卡定位

    /**
     * Last body from the info request, null until the first success. The click handler reads it
     * only after isInRange leaves -1. That can only happen through the location listener, which is
     * created inside a successful initData, so data is set by then.
     */
    ClockBean data;
    /**
     * Clock part of the server time, taken as its last 8 characters. It is compared with the shift
     * start and end times to choose the clock type.
     */
    private String real_time;//当前时间

    /**
     * Created only by initLocation, which runs when initData gets type "1" and the day has a work
     * location. The observer and onDestroy check it for null for that reason.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener mMyLocationListener;

    /**
     * Constructed with a null handler. It watches the system setting for allowed location
     * providers, is registered in onStart and removed in onStop, so changes made while the
     * fragment is stopped are not seen.
     */
    private final ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Both objects are set only after initLocation and checkLocationPermission have run,
            // so changes before the first location setup are ignored.
            if (mLocationManager == null || mLocationClient == null) {
                return;
            }
            // When GPS is turned off, the app restarts MainActivity in a cleared task and stops
            // the location client so no further range checks are posted.
            if (!mLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                //为Intent对象添加标志位，标志位为FLAG_ACTIVITY_NEW_TASK（开启一个新的Task）以及FLAG_ACTIVITY_CLEAR_TASK（清空已存在的Task）
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ToastUtils.showShortToast("因位置权限发生改变，正在重启");
                startActivity(intent);
                if (mLocationClient.isStarted()) {
                    mLocationClient.stop();
                }
                ToastUtils.showShortToast("系统检测到未开启定位服务,请开启");
            } else {
                // When GPS is turned back on, this repeats checkLocationPermission's logic. The
                // client starts only if both coarse and fine permission are granted; missing
                // either one triggers a new request.
                int coarseLocationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                int fineLocationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED || fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShortToast("获取位置权限失败，请手动开启");
                    // Uses the same request code, 200, as checkLocationPermission, so both
                    // requests arrive with one code.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSIONS);
                } else {
                    // Restarting the client resumes the 5000 ms reports that drive range checks
                    // and card refreshes.
                    mLocationClient.start();
                }
            }
        }
    };

    private LocationManager mLocationManager;
    /**
     * Request code shared by both permission requests in this class.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS = 200;
    /**
     * Decides how the button behaves. "4" and "5" post directly; "1", "2" and "3" first ask for a
     * reason in ClockRemarkDialog. initData sets "1" for outside-range refreshes, "2" for a late
     * start, "3" for leaving before the end time, "4" for start-of-work and "5" for end-of-work or
     * update.
     */
    String clockType;

    /**
     * Kept as "0"/"1" strings because they are sent unchanged as request parameters. initData sets
     * them from the current time and the shift times.
     */
    String isLate = "0";  //是否是迟到
    String isLeaveEarly = "0";  //是否是早退
    String isClock = "0";  //打卡状态：0未打上班卡，1已打上班卡，2已打下班卡
    /**
     * -1 until the first CheckInRange response arrives, and the button ignores clicks until then.
     * 0 means outside the range, which sends isOutside "1". Any other value is treated as inside.
     */
    int isInRange = -1; //考勤范围
    private boolean isLoad;

    /**
     * type "1" is the first load and also starts location and the running clock. "2" is a refresh
     * after an in-range result or a clock post. "3" is a refresh while out of range, and forces
     * clockType "1" with the green outside-work label in every branch that sets a label. The
     * request is asynchronous, so all fields below change only when the response arrives.
     */
    final void initData(String type) {
        OkGo.<JECHealthResponse<ClockBean>>get(Urls.GetInfo)
                .params("userId", userInfo.getStringInfo("user_id"))
                .execute(new JsonCallback<JECHealthResponse<ClockBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<ClockBean>> response) {
                        // Replaced on every refresh, so the click handler always posts the
                        // location from the latest response.
                        data = response.body().data;
                        // Assumes the server time ends with an 8-character clock part. For
                        // example, a time ending "09:30:00" gives real_time "09:30:00".
                        real_time = response.body().time.substring(response.body().time.length() - 8, response.body().time.length());

                        tv_title_name.setText(data.getUserInfo().getInsName());
                        tv_name.setText(data.getUserInfo().getName());
                        // Shows the last two characters of the name. A three-character name shows
                        // its final two, so this assumes names of at least two characters.
                        tv_red_name.setText(data.getUserInfo().getName().substring(data.getUserInfo().getName().length() - 2, data.getUserInfo().getName().length()));
                        tv_department_role.setText(data.getUserInfo().getPosition());
                        // The listener captures the field and not a copy, so after later refreshes
                        // the toast shows the rule message from the latest response.
                        tv_attendance_rules.setOnClickListener(view -> ToastUtils.showLongToast(data.getWorkInfo().getMsg()));
                        // An empty work location means no shift today. Only the no-shift layout is
                        // shown, and location, the clock and clockType are not set up, so
                        // isInRange stays -1 and the button does nothing.
                        if ("".equals(data.getWorkInfo().getLocation())) {
                            ll_attendance.setVisibility(View.GONE);
                            ll_unattendance.setVisibility(View.VISIBLE);
                        } else {
                            // Start and end times are cut to their first five characters, so
                            // "08:30:00" is shown as "08:30". An empty time leaves the label's
                            // previous text.
                            if (!"".equals(data.getWorkInfo().getStartTime())) {
                                tv_work_time.setText("上班" + data.getWorkInfo().getStartTime().substring(0, 5));
                            }
                            if (!"".equals(data.getWorkInfo().getEndTime())) {
                                tv_after_work_time.setText("下班" + data.getWorkInfo().getEndTime().substring(0, 5));
                            }

                            // Only the first load creates the location client. Later "2"/"3"
                            // refreshes reuse it, so repeated reports do not create more clients.
                            if ("1".equals(type)) {
                                initLocation();
                                location();
                                // The difference returned between the server time and the same
                                // day's "00:00:00" is divided by 1000 and passed to reStart. For
                                // example, 34,200,000 ms becomes 34200. This assumes the first 10
                                // characters of the time are its day part.
                                double timeDifferenceMillis = TimeUtil.getTimeDifferenceMillis(TimeUtil.dataOne(response.body().time), TimeUtil.dataOne(response.body().time.substring(0, 10) + " 00:00:00"));
                                tv_real_time.reStart((long) (timeDifferenceMillis / 1000));
                            }

                            // Badge for the start-of-work record. If neither late nor outside flag
                            // is set, the success icon appears only when a clock-in time exists.
                            // Outside is checked before late, so a record flagged as both shows
                            // "外勤". The success icon is not hidden in the late or outside case.
                            if (data.getClockInInfo().getIsLate() == 0 && data.getClockInInfo().getIsOutsideOn() == 0) {
                                if (!"".equals(data.getClockInInfo().getClockInTime())) {
                                    iv_successful.setVisibility(View.VISIBLE);
                                }
                                tv_unexpected.setVisibility(View.GONE);
                            } else if (1 == data.getClockInInfo().getIsOutsideOn()) {
                                tv_unexpected.setVisibility(View.VISIBLE);
                                tv_unexpected.setBackgroundResource(R.drawable.white_bg_green_border);
                                tv_unexpected.setText("外勤");
                                tv_unexpected.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_2D9A44));
                            } else {
                                tv_unexpected.setVisibility(View.VISIBLE);
                                tv_unexpected.setBackgroundResource(R.drawable.white_bg_red_border_1);
                                tv_unexpected.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_FF4C24));
                                tv_unexpected.setText("迟到");
                            }
                            // Same choice for the end-of-work record, using the early-leave and
                            // off-work outside flags. Here the success icon is hidden in both
                            // flagged cases.
                            if (data.getClockInInfo().getIsLeaveEarly() == 0 && data.getClockInInfo().getIsOutsideOff() == 0) {
                                if (!"".equals(data.getClockInInfo().getClockOutTime())) {
                                    iv_successful_1.setVisibility(View.VISIBLE);
                                }
                                tv_unexpected_1.setVisibility(View.GONE);
                            } else if (1 == data.getClockInInfo().getIsOutsideOff()) {
                                tv_unexpected_1.setVisibility(View.VISIBLE);
                                tv_unexpected_1.setBackgroundResource(R.drawable.white_bg_green_border);
                                tv_unexpected_1.setText("外勤");
                                tv_unexpected_1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_2D9A44));
                                iv_successful_1.setVisibility(View.GONE);
                            } else {
                                tv_unexpected_1.setVisibility(View.VISIBLE);
                                tv_unexpected_1.setBackgroundResource(R.drawable.white_bg_red_border_1);
                                tv_unexpected_1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_FF4C24));
                                tv_unexpected_1.setText("早退");
                                iv_successful_1.setVisibility(View.GONE);
                            }
                            // On a day marked with IsWorkDay 0, late and early-leave flags are
                            // always cleared, and the type depends only on which times exist. No
                            // clock-in gives "4"; a clock-in gives "5"; a clock-out as well gives
                            // isClock "2" with the "更新打卡" label.
                            if (data.getWorkInfo().getIsWorkDay() == 0) {
                                isLate = "0";
                                isLeaveEarly = "0";
                                // This block and the clock-out block below both run in order. When
                                // both times exist, the later block overwrites the label and
                                // isClock.
                                if ("".equals(data.getClockInInfo().getClockInTime())) {
                                    clockType = "4";
                                    isClock = "0";
                                    if ("3".equals(type)) {
                                        clockType = "1";
                                        workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                    } else {
                                        workClock("上班打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                    }
                                } else {
                                    clockType = "5";
                                    isClock = "1";
                                    if ("3".equals(type)) {
                                        clockType = "1";
                                        workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                    } else {
                                        workClock("下班打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                    }
                                    // Keeps hours and minutes of the clock-in time by dropping the
                                    // seconds. A time ending "08:52:17" shows "08:52已打卡".
                                    tv_clock_time.setText(data.getClockInInfo().getClockInTime().substring(data.getClockInInfo().getClockInTime().length() - 8, data.getClockInInfo().getClockInTime().length() - 3) + "已打卡");
                                }
                                // Runs after the clock-in block, so an existing clock-out always
                                // ends with isClock "2" and clockType "5", or "1" when type is
                                // "3".
                                if (!"".equals(data.getClockInInfo().getClockOutTime())) {
                                    clockType = "5";
                                    isClock = "2";
                                    if ("3".equals(type)) {
                                        clockType = "1";
                                        workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                    } else {
                                        workClock("更新打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                    }
                                    tv_clock_time_1.setText(data.getClockInInfo().getClockOutTime().substring(data.getClockInInfo().getClockOutTime().length() - 8, data.getClockInInfo().getClockOutTime().length() - 3) + "已打卡");
                                }
                            } else {
                                //当天打过上班卡
                                if (!"".equals(data.getClockInInfo().getClockInTime())) {
                                    // A clock-in already exists, so the next post is an
                                    // end-of-work clock. Comparing now with the shift end decides
                                    // whether it counts as leaving early.
                                    isClock = "1";
                                    tv_clock_time.setText(data.getClockInInfo().getClockInTime().substring(data.getClockInInfo().getClockInTime().length() - 8, data.getClockInInfo().getClockInTime().length() - 3) + "已打卡");
                                    // These comparisons rely on TimeUtil.dataT giving comparable
                                    // values for the 8-character real_time and the shift times. A
                                    // time exactly equal to the end time is not early.
                                    if (TimeUtil.dataT(real_time) < TimeUtil.dataT(data.getWorkInfo().getEndTime())) {
                                        clockType = "3";  //当前时间小于下班时间，是早退
                                        isLeaveEarly = "1";
                                    } else {
                                        isLeaveEarly = "0";
                                        clockType = "5";
                                    }
                                    // type "3" replaces the early-leave or end-of-work type with
                                    // "1", so while out of range the button opens the reason
                                    // dialog.
                                    if ("3".equals(type)) {
                                        clockType = "1";
                                        workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                    } else {
                                        workClock("下班打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                    }
                                } else {
                                    // No clock-in yet. Three time windows decide the type: before
                                    // start means start-of-work ("4"); after end means the start
                                    // clock is skipped and the post is treated as end-of-work
                                    // ("5", isClock "1"); in between means late ("2").
                                    isClock = "0";
                                    iv_successful.setVisibility(View.GONE);
                                    tv_unexpected.setVisibility(View.GONE);
                                    tv_clock_time.setText("未打卡");
                                    // At exactly the start time this is false and the end check
                                    // also fails, so the click is treated as late.
                                    if (TimeUtil.dataT(real_time) < TimeUtil.dataT(data.getWorkInfo().getStartTime())) {
                                        isLate = "0";
                                        if ("3".equals(type)) {
                                            clockType = "1";
                                            workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                        } else {
                                            clockType = "4";
                                            workClock("上班打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                        }
                                    } else if (TimeUtil.dataT(real_time) > TimeUtil.dataT(data.getWorkInfo().getEndTime())) {
                                        // Setting isClock to "1" makes the post send isOffWork
                                        // "1", so a user who never clocked in records only the
                                        // end-of-work time.
                                        isClock = "1";
                                        if ("3".equals(type)) {
                                            clockType = "1";
                                            workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                        } else {
                                            clockType = "5";
                                            workClock("下班打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                        }
                                    } else {
                                        // isLate is set to "1" even when type "3" switches the
                                        // label to outside work, so an outside clock in this
                                        // window still sends isLate "1".
                                        isLate = "1";
                                        if ("3".equals(type)) {
                                            clockType = "1";
                                            workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                        } else {
                                            clockType = "2";
                                            workClock("迟到打卡", R.drawable.clock_bg_orange, R.drawable.clock_bg_orange_1);
                                        }
                                    }
                                }
                                // An existing clock-out turns the button into an update. isClock
                                // "2" still sends isOffWork "1". Clicking before the end time
                                // gives type "3", which goes through the reason dialog.
                                if (!"".equals(data.getClockInInfo().getClockOutTime())) {
                                    isClock = "2";
                                    if ("3".equals(type)) {
                                        clockType = "1";
                                        workClock("外勤打卡", R.drawable.clock_bg_green, R.drawable.clock_bg_green_1);
                                    } else {
                                        // This uses the current time, not the stored clock-out
                                        // time. An update after the end time posts directly as
                                        // "5".
                                        if (TimeUtil.dataT(real_time) > TimeUtil.dataT(data.getWorkInfo().getEndTime())) {
                                            clockType = "5";
                                        } else {
                                            clockType = "3";
                                        }
                                        workClock("更新打卡", R.drawable.clock_bg_blue, R.drawable.clock_bg_blue_1);
                                    }
                                    tv_clock_time_1.setText(data.getClockInInfo().getClockOutTime().substring(data.getClockInInfo().getClockOutTime().length() - 8, data.getClockInInfo().getClockOutTime().length() - 3) + "已打卡");
                                } else {
                                    // Clears the clock-out row, so badges set above for this row
                                    // are hidden when no clock-out exists.
                                    iv_successful_1.setVisibility(View.GONE);
                                    tv_unexpected_1.setVisibility(View.GONE);
                                    tv_clock_time_1.setText("未打卡");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<ClockBean>> response) {
                        // Only the callback's default error handling runs. The card and the type
                        // fields keep their previous values.
                        super.onError(response);
                    }
                });
    }

    /**
     * The label goes on tv_clock_type and the two drawables on the clock backgrounds. Callers pair
     * blue with normal clocks, green with outside clocks and orange with late clocks.
     */
    private void workClock(String clockway, int clockBgRes, int clockBgRes1) {
        tv_clock_type.setText(clockway);
        ll_clock_bg.setBackgroundResource(clockBgRes);
        ll_clock_bg_1.setBackgroundResource(clockBgRes1);
    }

    private ClockRemarkDialog clockRemarkDialog;

    /**
     * Must run before any initData call, because initData reads userInfo and writes to the views
     * found here.
     */
    private void initView() {
        userInfo = new UserInfo(getActivity());
        // The back button belongs to the activity layout. It always finishes the activity, but it
        // is made visible only for role code "16". For other roles it keeps its layout visibility.
        Button back = getActivity().findViewById(R.id.back);//返回
        back.setOnClickListener(view -> getActivity().finish());
        //角色编码为16时显示返回按钮
        if ("16".equals(userInfo.getStringInfo("role_code"))) {
            back.setVisibility(View.VISIBLE);
        }
        tv_title_name = getActivity().findViewById(R.id.tv_title_name);
        tv_red_name = getActivity().findViewById(R.id.tv_red_name);
        tv_name = getActivity().findViewById(R.id.tv_name);
        tv_department_role = getActivity().findViewById(R.id.tv_department_role);
        tv_attendance_rules = getActivity().findViewById(R.id.tv_attendance_rules);
        tv_work_time = getActivity().findViewById(R.id.tv_work_time);
        iv_successful = getActivity().findViewById(R.id.iv_successful);
        tv_unexpected = getActivity().findViewById(R.id.tv_unexpected);
        tv_clock_time = getActivity().findViewById(R.id.tv_clock_time);
        tv_after_work_time = getActivity().findViewById(R.id.tv_after_work_time);
        iv_successful_1 = getActivity().findViewById(R.id.iv_successful_1);
        tv_unexpected_1 = getActivity().findViewById(R.id.tv_unexpected_1);
        tv_clock_time_1 = getActivity().findViewById(R.id.tv_clock_time_1);

        ll_clock_bg = getActivity().findViewById(R.id.ll_clock_bg);
        ll_attendance = getActivity().findViewById(R.id.ll_attendance);
        ll_unattendance = getActivity().findViewById(R.id.ll_unattendance);
        ll_clock_bg_1 = getActivity().findViewById(R.id.ll_clock_bg_1);

        tv_clock_type = getActivity().findViewById(R.id.tv_clock_type);
        tv_real_time = getActivity().findViewById(R.id.tv_real_time);
        iv_location = getActivity().findViewById(R.id.iv_location);
        tv_clock_location = getActivity().findViewById(R.id.tv_clock_location);
        // The first fetch uses type "1", so location tracking and the on-screen clock start only
        // after this response arrives.
        initData("1");
        // Each click posts a clock record using whatever the latest initData and range check
        // stored in the shared fields.
        ll_clock_bg_1.setOnClickListener(view -> {
            // With isInRange still -1, no range result has arrived, so the click is dropped
            // without feedback.
            if (-1 != isInRange) {
                if ("4".equals(clockType) || "5".equals(clockType)) {
                    // Start-of-work and end-of-work types post at once with an empty comment.
                    // isOffWork is "0" only while isClock is "0", so both "1" and "2" record an
                    // end-of-work time.
                    OkGo.<JECHealthResponse<String>>post(Urls.ClockIn)
                            .params("operatorId", userInfo.getStringInfo("user_id"))
                            .params("insId", userInfo.getStringInfo("ins_id"))
                            .params("userId", userInfo.getStringInfo("user_id"))
                            .params("isOffWork", "0".equals(isClock) ? "0" : "1")
                            .params("isOutside", isInRange == 0 ? "1" : "0")
                            .params("isLate", "1".equals(isLate) ? "1" : "0")
                            .params("isLeaveEarly", "1".equals(isLeaveEarly) ? "1" : "0")
                            .params("location", data.getWorkInfo().getLocation())
                            .params("lng", addrlng)
                            .params("lat", addrlat)
                            .params("comment", "").execute(new JsonCallback<JECHealthResponse<String>>() {
                        @Override
                        public void onSuccess(Response<JECHealthResponse<String>> response) {
                            // The refresh type follows the last range result, so the rebuilt card
                            // keeps showing the outside-work label while out of range.
                            if (isInRange == 0) {
                                initData("3");
                            } else {
                                initData("2");
                            }
                            // initData only enqueues its request, so isClock still holds the value
                            // that was just posted, and the toast names the kind of clock sent.
                            ToastUtils.showShortToast("0".equals(isClock) ? "上班打卡成功" : "下班打卡成功");
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<String>> response) {
                            super.onError(response);
                        }
                    });
                } else {
                    // Late, early-leave and outside types need a reason. The post is sent only
                    // when the dialog reports one, and the reason is passed as the comment.
                    clockRemarkDialog = new ClockRemarkDialog(getContext());
                    clockRemarkDialog.setClockType(clockType);
                    clockRemarkDialog.show();
                    // Unlike the direct post, isOutside here comes from clockType "1" rather than
                    // from isInRange. Both come from the same range result, through the type "3"
                    // refresh.
                    clockRemarkDialog.setIsFinishListener(reason -> {
                        OkGo.<JECHealthResponse<String>>post(Urls.ClockIn)
                                .params("operatorId", userInfo.getStringInfo("user_id"))
                                .params("insId", userInfo.getStringInfo("ins_id"))
                                .params("userId", userInfo.getStringInfo("user_id"))
                                .params("isOffWork", "0".equals(isClock) ? "0" : "1")
                                .params("isOutside", "1".equals(clockType) ? "1" : "0")
                                .params("isLate", "1".equals(isLate) ? "1" : "0")
                                .params("isLeaveEarly", "1".equals(isLeaveEarly) ? "1" : "0")
                                .params("location", data.getWorkInfo().getLocation())
                                .params("lng", addrlng)
                                .params("lat", addrlat)
                                .params("comment", reason).execute(new JsonCallback<JECHealthResponse<String>>() {
                            @Override
                            public void onSuccess(Response<JECHealthResponse<String>> response) {
                                if (isInRange == 0) {
                                    initData("3");
                                } else {
                                    initData("2");
                                }
                                ToastUtils.showShortToast("0".equals(isClock) ? "上班打卡成功" : "下班打卡成功");
                            }

                            @Override
                            public void onError(Response<JECHealthResponse<String>> response) {
                                super.onError(response);
                            }
                        });
                    });
                }
            }
        });
    }

    /**
     * Creates the client on the application context so it does not hold the activity.
     * checkLocationPermission decides whether it actually starts.
     */
    public void initLocation() {
        // 声明LocationClient类
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // 注册监听函数
        mMyLocationListener = new MyLocationListener();
        // The listener is registered before checkLocationPermission may start the client, so no
        // report is missed.
        mLocationClient.registerLocationListener(mMyLocationListener);
        // The options from location() are applied after this call, so a client started here may
        // begin before the 5000 ms span and address options are set.
        checkLocationPermission();
    }

    @Override
    public void onStart() {
        super.onStart();
        // false means changes to child URIs of this setting are not reported.
        getActivity().getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart so the observer is not left registered while the fragment is
        // stopped.
        getActivity().getContentResolver().unregisterContentObserver(mGpsMonitor);
    }

    public void checkLocationPermission() {
        // Stored so mGpsMonitor can check the GPS provider again when the setting changes.
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location on but GPS off is
        // treated as having location off.
        if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
            ToastUtils.showShortToast("系统检测到未开启定位服务,请开启");
        } else {
            int coarseLocationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED || fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The client is not started here. After this request, the observer starts it on
                // the next provider setting change if permissions are then granted.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSIONS);
            } else {
                mLocationClient.start();
            }
        }
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Server error, network error and criteria error stop here with a toast, so isInRange and
         * the coordinates keep their last values. All other result types, including the offline
         * one, go on to the range check.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //以下只列举部分获取经纬度相关
            if (location.getLocType() == BDLocation.TypeGpsLocation) {//GPS定位结果，GPS定位成功会返回此定位类型
                location.getSpeed();   // 单位：公里每小时
                location.getSatelliteNumber();  //获取卫星数
                location.getAltitude();    //获取海拔高度信息，单位米
                location.getDirection();   //获取方向信息，单位度
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) { //网络定位结果，网络定位成功会返回此定位类型
                location.getOperators();    //运营商信息
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {

            } else if (location.getLocType() == BDLocation.TypeServerError) {
                ToastUtils.showShortToast("定位权限未开启");
                return;
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                ToastUtils.showShortToast("无网络");
                return;
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                ToastUtils.showShortToast("定位权限未开启");
                return;
            }
            // Stored for the next clock post. Both are 0.0 until the first accepted report, but
            // the button cannot post before then because isInRange is still -1.
            addrlat = location.getLatitude();
            addrlng = location.getLongitude();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String town = location.getAddress().town;
            String street = location.getAddress().street;
            String streetNumber = location.getAddress().streetNumber;
            // A null province is taken to mean no address was resolved, so no range check is sent.
            // Coordinates from this report are still stored.
            if (province != null) {
                OkGo.<JECHealthResponse<CheckInRangeBean>>post(Urls.CheckInRange)
                        .params("operatorId", userInfo.getStringInfo("user_id"))
                        .params("insId", userInfo.getStringInfo("ins_id"))
                        .params("lng", addrlng)
                        .params("lat", addrlat)
                        .execute(new JsonCallback<JECHealthResponse<CheckInRangeBean>>() {
                            @Override
                            public void onSuccess(Response<JECHealthResponse<CheckInRangeBean>> response) {
                                // Each report replaces the range result. Moving in or out of the
                                // range changes the next post and the refresh type.
                                isInRange = response.body().data.getIsInRange();
                                // Out of range sets clockType "1" at once, so a click before the
                                // "3" refresh arrives already uses the outside-work path.
                                if (isInRange == 0) {
                                    clockType = "1";
                                    iv_location.setVisibility(View.GONE);
                                    tv_clock_location.setText("当前地点:" + province + city + district + town + street + streetNumber);
                                    initData("3");
                                } else {
                                    // With the 5000 ms span, every in-range report also re-fetches
                                    // the whole card, so the type tracks the clock crossing the
                                    // shift times.
                                    initData("2");
                                    iv_location.setVisibility(View.VISIBLE);
                                    tv_clock_location.setText("已进入打卡范围:" + province + city + district + town + street + streetNumber);
                                }
                            }

                            @Override
                            public void onError(Response<JECHealthResponse<CheckInRangeBean>> response) {
                                super.onError(response);
                            }
                        });
            }
        }
    }

    /**
     * Called right after initLocation on the first load. It sets address lookup, the "bd09ll"
     * coordinate type and device-sensor mode.
     */
    public void location() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
        // A 5000 ms span makes the client report every five seconds instead of once, and each
        // report leads to a range check and a card refresh.
        option.setScanSpan(5000);
        //设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);
        //设置需要地址信息
        mLocationClient.setLocOption(option);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if initLocation ran, which happens only on the first load of a day
        // with a shift.
        if (mLocationClient != null) {
            // Stopping ends the periodic reports, so the listener stops posting range checks and
            // refreshes that would write to this fragment's views.
            mLocationClient.stop();
        }
    }

    /**
     * Latitude and longitude from the latest accepted location report, sent with each clock post.
     * They are 0.0 until the first report arrives.
     */
    double addrlat;
    double addrlng;
}
