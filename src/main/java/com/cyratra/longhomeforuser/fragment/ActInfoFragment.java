/*
 * Holds the first step of the add-activity form: text fields, a type and a property picked from
 * lists loaded from the server, and a start and end date. Picks are written into the host
 * AddActActivity as soon as they are made. The text fields are copied there only when a
 * NextStepEvent "1" arrives and the required fields pass validation; after that the host is told
 * to advance. In "read" mode every input is locked. setActDetailData fills the form from a loaded
 * record, and clearEdit empties what is shown.
 */
package com.cyratra.longhomeforuser.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddActActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ActivityInfoDetail;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第一步——活动信息
 */
public class ActInfoFragment extends Fragment {

    /**
     * Host activity, cast in onActivityCreated; its public fields hold the values that every step
     * of the form gathers, and later steps read them back from there.
     */
    AddActActivity addActActivity;
    private EditText et_act_theme;
    private EditText et_act_location;
    private EditText et_act_object;
    private EditText et_sponsor;
    private EditText et_organizer;
    private EditText et_co_organizer;
    private EditText et_principal;
    TextView tv_act_type;
    private TextView tv_act_attr;
    TextView tv_act_start_time;
    TextView tv_act_end_time;
    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, with no time part; getDay uses it for the displayed text, the host's fields and
     * startDay/endDay alike.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last accepted start and end picks in the sdf format; each picker checks its new date against
     * the other one. Both stay null until a date is picked, and setActDetailData does not set
     * them, so after loading a record the first pick has nothing to compare with.
     */
    String startDay;
    String endDay;

    /**
     * Built lazily on the first tap of their date field and reused on later taps, so the preset
     * date is the current day at the moment of that first build.
     */
    private TimePickerView startTime;
    private TimePickerView endTime;

    /**
     * Options for the property and type popups, filled asynchronously by initDataSelected; a list
     * is cleared and refilled only when its request succeeds.
     */
    private List<PopBean> activityPropConstsList = new ArrayList<>();
    private List<PopBean> activityTypeStatusList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_info, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host must be cast before initViews runs, because initViews reads its type and the
        // listeners write into it; a host that is not an AddActActivity raises ClassCastException
        // here. The event registration lasts until onDestroy.
        super.onActivityCreated(savedInstanceState);
        addActActivity = (AddActActivity) getActivity();
        EventUtil.register(this);
        initViews();
        //数据查询
        initDataSelected();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }

    /**
     * Every step fragment receives each NextStepEvent on the main thread and acts only on its own
     * step number. Note the mapping: et_sponsor is stored as undertaker and et_organizer as
     * organizer. Type, property and dates are not copied here because the pickers already stored
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("1".equals(messageEvent.getMessage())) {//下一步
            if (checkCouldClickNext()) {
                addActActivity.activityTitle = et_act_theme.getText().toString().trim();
                addActActivity.place = et_act_location.getText().toString().trim();
                addActActivity.organizer = et_organizer.getText().toString().trim();
                addActActivity.undertaker = et_sponsor.getText().toString().trim();
                addActActivity.target = et_act_object.getText().toString().trim();
                addActActivity.coOrganizer = et_co_organizer.getText().toString().trim();
                addActActivity.chargeMan = et_principal.getText().toString().trim();

                addActActivity.clickNextStep(true);
            }
        }
    }

    /**
     * Fires two independent GET requests, one per popup list, and their responses may arrive in
     * either order. On error only the superclass handling runs, so the list keeps its earlier
     * contents. A popup opened before its request succeeds is handed a list that is still empty on
     * first load.
     */
    private void initDataSelected() {
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListActivityPropConsts)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        activityPropConstsList.clear();
                        activityPropConstsList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListActivityTypeStatus)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        activityTypeStatusList.clear();
                        activityTypeStatusList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Empties only the visible text; startDay, endDay and the values already stored on the host
     * keep their current contents.
     */
    public void clearEdit() {
        et_act_location.setText("");
        et_act_object.setText("");
        et_sponsor.setText("");
        et_organizer.setText("");
        et_co_organizer.setText("");
        et_principal.setText("");
        tv_act_type.setText("");
        tv_act_attr.setText("");
        tv_act_end_time.setText("");
        tv_act_start_time.setText("");
        et_act_theme.setText("");
    }

    private void initViews() {
        this.et_act_theme = (EditText) getView().findViewById(R.id.et_act_theme);
        this.et_act_location = (EditText) getView().findViewById(R.id.et_act_location);
        this.et_act_object = (EditText) getView().findViewById(R.id.et_act_object);
        this.et_sponsor = (EditText) getView().findViewById(R.id.et_sponsor);
        this.et_organizer = (EditText) getView().findViewById(R.id.et_organizer);
        this.et_co_organizer = (EditText) getView().findViewById(R.id.et_co_organizer);
        this.et_principal = (EditText) getView().findViewById(R.id.et_principal);

        this.tv_act_type = (TextView) getView().findViewById(R.id.tv_act_type);
        this.tv_act_attr = (TextView) getView().findViewById(R.id.tv_act_attr);
        this.tv_act_start_time = (TextView) getView().findViewById(R.id.tv_act_start_time);
        this.tv_act_end_time = (TextView) getView().findViewById(R.id.tv_act_end_time);

        RelativeLayout rl_act_type = (RelativeLayout) getView().findViewById(R.id.rl_act_type);
        RelativeLayout rl_act_attr = (RelativeLayout) getView().findViewById(R.id.rl_act_attr);

        // In read mode the text fields stop taking focus from touch, and the popup rows and date
        // fields are disabled, so nothing on this page can be changed; the next-step handler still
        // runs.
        if ("read".equals(addActActivity.type)) {
            et_act_theme.setFocusableInTouchMode(false);
            et_act_location.setFocusableInTouchMode(false);
            et_act_object.setFocusableInTouchMode(false);
            et_sponsor.setFocusableInTouchMode(false);
            et_organizer.setFocusableInTouchMode(false);
            et_co_organizer.setFocusableInTouchMode(false);
            et_principal.setFocusableInTouchMode(false);
            rl_act_type.setEnabled(false);
            rl_act_attr.setEnabled(false);
            tv_act_start_time.setEnabled(false);
            tv_act_end_time.setEnabled(false);
        }

        //活动类型
        rl_act_type.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(et_act_theme);
            // A new popup is built on every tap and anchored to the text view. The chosen label is
            // shown, while the matching id, not the label, is stored on the host as typeAlias.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_act_type);
            customPopWindow.setData(activityTypeStatusList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String value, String id) {
                    tv_act_type.setText(value);
                    addActActivity.typeAlias = id;
                }
            });
        });
        //活动属性
        rl_act_attr.setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(et_act_theme);
            // Works like the type popup, but takes its options from the property list and stores
            // the chosen id on the host as prop.
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_act_attr);
            customPopWindow.setData(activityPropConstsList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String value, String id) {
                    tv_act_attr.setText(value);
                    addActActivity.prop = id;
                }
            });
        });
        //开始时间
        tv_act_start_time.setOnClickListener(v -> {
            //隐藏键盘
            if (getActivity().getWindow().peekDecorView() != null) {
                // The keyboard is hidden only when the window already has a decor view, and hiding
                // uses the tapped view's window token.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            if (startTime == null) {
                Calendar startDate = Calendar.getInstance();
                //时间选择器
                startTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        //保证起始时间不能大于结束时间
                        if (!TextUtils.isEmpty(endDay)) {
                            // If TimeUtil.compareTwoTime(newStart, endDay) returns false, a toast
                            // is shown and the earlier start value stays unchanged. When no end
                            // date has been picked yet, any start is accepted.
                            if (!TimeUtil.compareTwoTime(getDay(date), endDay)) {
                                ToastUtils.showShortToast("开始时间不得大于结束时间");
                                return;
                            }
                        }

                        // The same formatted string goes into startDay, the host's startTime and
                        // the field text, so all three stay equal.
                        startDay = getDay(date);
                        addActActivity.startTime = startDay;
                        tv_act_start_time.setText(startDay);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(startDate)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
            }
            startTime.show();
        });
        //结束时间
        tv_act_end_time.setOnClickListener(v -> {
            //隐藏键盘
            if (getActivity().getWindow().peekDecorView() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            if (endTime == null) {
                Calendar startDate = Calendar.getInstance();
                //时间选择器
                endTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        //保证结束时间不能小于开始时间
                        if (!TextUtils.isEmpty(startDay)) {
                            // Mirror of the start check with the arguments in start-then-end
                            // order: if compareTwoTime(startDay, newEnd) returns false, the end
                            // date is refused. Like the start picker, this one shows only year,
                            // month and day columns.
                            if (!TimeUtil.compareTwoTime(startDay, getDay(date))) {
                                ToastUtils.showShortToast("结束时间不得小于开始时间");
                                return;
                            }
                        }

                        endDay = getDay(date);
                        addActActivity.endTime = endDay;
                        tv_act_end_time.setText(endDay);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(startDate)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build();
            }
            endTime.show();
        });
    }

    /**
     * Package-visible helper so the anonymous picker listeners format through the shared sdf.
     */
    final String getDay(Date date) {
        return sdf.format(date);
    }

    /**
     * Requires the theme, type, property, location, person in charge, both dates and target to be
     * non-blank after trimming; sponsor, organizer and co-organizer are optional. When
     * Urls.CanEdit is false the check passes even with blanks, and the required-fields toast
     * appears only when editing is allowed and something is missing.
     */
    private boolean checkCouldClickNext() {
        if (et_act_theme.getText().toString().trim().length() > 0
                && tv_act_type.getText().toString().trim().length() > 0
                && tv_act_attr.getText().toString().trim().length() > 0
                && et_act_location.getText().toString().trim().length() > 0
                && et_principal.getText().toString().trim().length() > 0
                && tv_act_start_time.getText().toString().trim().length() > 0
                && tv_act_end_time.getText().toString().trim().length() > 0
                && et_act_object.getText().toString().trim().length() > 0
        ) {
            return true;
        } else if (!Urls.CanEdit) {
            return true;
        } else {
            ToastUtils.showShortToast("请输入必填项");
            return false;
        }
    }

    /**
     * Fills the form from a loaded record. The text views get display names, while the host gets
     * the ids for type and property and the raw start and end strings, exactly as a manual pick
     * would leave them.
     */
    public void setActDetailData(ActivityInfoDetail activityInfoDetail) {
        et_act_theme.setText(activityInfoDetail.getActivity_title());
        et_act_location.setText(activityInfoDetail.getPlace());
        et_sponsor.setText(activityInfoDetail.getUndertaker());
        et_organizer.setText(activityInfoDetail.getOrganizer());
        et_co_organizer.setText(activityInfoDetail.getCo_organizer());
        et_principal.setText(activityInfoDetail.getCharge_man());
        tv_act_type.setText(activityInfoDetail.getType_alias_name());
        addActActivity.typeAlias = activityInfoDetail.getType_alias();
        tv_act_attr.setText(activityInfoDetail.getProp_name());
        addActActivity.prop = activityInfoDetail.getProp();
        et_act_object.setText(activityInfoDetail.getTarget());
        addActActivity.startTime = activityInfoDetail.getStart_time();
        addActActivity.endTime = activityInfoDetail.getEnd_time();
        tv_act_start_time.setText(activityInfoDetail.getStart_time());
        tv_act_end_time.setText(activityInfoDetail.getEnd_time());
    }
}
