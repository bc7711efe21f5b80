/*
 * Collects one visitor's registration and posts it as form parameters: date, time, a picked person
 * with age and phone, temperature, health code, functional area and a note. Date and time start at
 * the moment the activity instance was created and change only through two wheel pickers that are
 * built on first use. Person data returns from StationOldActivity through onActivityResult; the
 * health code and area ids arrive through dialog listeners. The submit button runs mandatory() and
 * then AddVisit(), and a successful post clears everything but date and time. When Urls.CanEdit is
 * false, every picker and input is disabled and the submit button is hidden, leaving a read-only
 * form.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.FunctionalAreaDialog;
import com.cyratra.longhomeforuser.dialog.HealthCodeDialog;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 来访人员登记
 */
public class VisitorsRegistrationActivity extends BaseActivity implements View.OnClickListener {


    private static final String USERID = "user_id";
    private ImageView iv_dining_services;
    /**
     * These patterns also decide what the server receives: visitDate and visitTime are read back
     * from the labels these formats fill, so they are sent as yyyy-MM-dd and HH:mm text.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
    /**
     * Captured when the instance is constructed and used only to prefill the date and time labels
     * in initView, so a form left open keeps showing its opening moment until a picker changes it.
     */
    private Date date = new Date(System.currentTimeMillis());
    private TextView et_date, et_time;
    private TextView et_personnel;
    private TextView et_health_code;
    private TextView et_functional_areas;
    private EditText et_age;
    private EditText et_phone;
    private EditText et_temperature;
    private EditText et_note;
    /**
     * name, age and phone hold the last person-picker result and are written only in
     * onActivityResult.
     */
    private String name = "";
    private String age = "";
    private String phone = "";
    /**
     * Null until the first person pick returns; it is sent as the userId parameter.
     */
    private String userId;
    private FunctionalAreaDialog dialog;
    /**
     * Set only by the functional-area dialog listener; null until an area is picked.
     */
    private String selectedFunctionalAreaId;
    /**
     * Set only by the health-code dialog listener; null until a code is picked.
     */
    private String selectedHealthCodeId;
    private HealthCodeDialog healthCodeDialog;
    /**
     * Date picker, built on the first date click and then reused on every later click.
     */
    private TimePickerView startTime;
    private UserInfo userInfo;
    /**
     * Time picker, built on the first time click and then reused in the same way.
     */
    private TimePickerView pvTime;
    private String startDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfo = new UserInfo(this);
        setContentView(R.layout.activity_visitor_registration);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("来访人员登记表");
        iv_dining_services = findViewById(R.id.iv_dining_services);
        iv_dining_services.setVisibility(View.VISIBLE);
        // The header icon is made visible here and opens the list of past registrations.
        iv_dining_services.setOnClickListener(view -> startActivity(new Intent(this, RegistrationRecordActivity.class)));
        et_date = findViewById(R.id.et_date);
        et_date.setText(sdf.format(date));
        et_time = findViewById(R.id.et_time);
        et_time.setText(hm.format(date));
        et_personnel = findViewById(R.id.et_personnel);
        et_age = findViewById(R.id.et_age);
        et_phone = findViewById(R.id.et_phone);
        et_temperature = findViewById(R.id.et_temperature);
        et_health_code = findViewById(R.id.et_health_code);
        et_functional_areas = findViewById(R.id.et_functional_areas);
        et_note = findViewById(R.id.et_note);

        findViewById(R.id.iv_date).setOnClickListener(this);
        findViewById(R.id.iv_time).setOnClickListener(this);
        findViewById(R.id.iv_personnel).setOnClickListener(this);
        findViewById(R.id.iv_health_code).setOnClickListener(this);
        findViewById(R.id.iv_functional_areas).setOnClickListener(this);

//        提交
        ((Button) findViewById(R.id.bt_commit)).setOnClickListener(v -> {
            // A failed check shows its own toast and sends nothing.
            if (mandatory()) {
                Log.v("userId",userId);
                Log.v("insId",userInfo.getStringInfo("ins_id"));
                Log.v("operatorId",userInfo.getStringInfo("user_id"));
                Log.v("visitDate",et_date.getText().toString());
                Log.v("visitTime",et_time.getText().toString());
                Log.v("userName",et_personnel.getText().toString());
                Log.v("age","".equals(et_age)?"":et_age.getText().toString());
                Log.v("phone","".equals(et_phone)?"":et_phone.getText().toString());
                Log.v("temperature",et_temperature.getText().toString());
                Log.v("healthCode",selectedHealthCodeId);
                Log.v("functionalArea",selectedFunctionalAreaId);
                Log.v("remark","".equals(et_note)?"":et_note.getText().toString());
                AddVisit();
            }
        });

        // Read-only mode: the text inputs and the five picker icons are disabled. The labels still
        // show the prefilled date and time.
        if(!Urls.CanEdit){
            findViewById(R.id.iv_date).setEnabled(false);
            findViewById(R.id.iv_time).setEnabled(false);
            findViewById(R.id.iv_personnel).setEnabled(false);
            findViewById(R.id.iv_health_code).setEnabled(false);
            findViewById(R.id.iv_functional_areas).setEnabled(false);
            (findViewById(R.id.bt_commit)).setVisibility(View.GONE);
            et_age.setEnabled(false);
            et_phone.setEnabled(false);
            et_temperature.setEnabled(false);
            et_note.setEnabled(false);
        }
    }

    /**
     * Sends the visit record. userId comes only from the personnel picker result, and
     * selectedHealthCodeId and selectedFunctionalAreaId only from their dialogs. mandatory() checks
     * the displayed labels, not these ids. Empty optional fields are sent as "" rather than left
     * out.
     */
    private void AddVisit() {
        // The reply body is never read: reaching onSuccess counts as a saved record. The
        // DialogCallback is bound to this activity.
        OkGo.<JECHealthResponse<String>>post(Urls.AddVisit)
                .params("userId", userId)
                .params("insId", userInfo.getStringInfo("ins_id"))
                .params("operatorId", userInfo.getStringInfo("user_id"))
                .params("visitDate", et_date.getText().toString())
                .params("visitTime", et_time.getText().toString())
                .params("userName", et_personnel.getText().toString())
                .params("age", TextUtils.isEmpty(et_age.getText() )?"":et_age.getText().toString())
                .params("phone", TextUtils.isEmpty(et_phone.getText() )?"":et_phone.getText().toString())
                .params("temperature", et_temperature.getText().toString())
                .params("healthCode", selectedHealthCodeId)
                .params("functionalArea", selectedFunctionalAreaId)
                .params("remark", !TextUtils.isEmpty(et_note.getText()) ? et_note.getText().toString() : "")
                .execute(new DialogCallback<JECHealthResponse<String>>(VisitorsRegistrationActivity.this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<String>> response) {
                        // Clears the form for the next visitor but keeps date and time. userId,
                        // selectedHealthCodeId and selectedFunctionalAreaId keep their old values,
                        // but the emptied labels make mandatory() reject a resubmit until a person,
                        // health code and area are picked again.
                        et_personnel.setText("");
                        et_age.setText("");
                        et_phone.setText("");
                        et_temperature.setText("");
                        et_health_code.setText("");
                        et_functional_areas.setText("");
                        et_note.setText("");
                        ToastUtils.showLongToast("添加成功");
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<String>> response) {
                        // Only the base callback's error handling runs. The form keeps its
                        // contents, so the same entry can be submitted again.
                        super.onError(response);
                    }
                });
    }

    /**
     * Checks run in a fixed order, and only the first empty field is reported. For example, with
     * temperature and health code both blank, only the temperature toast appears. Age, phone and
     * note are optional.
     */
    private boolean mandatory() {
        if (TextUtils.isEmpty(et_date.getText().toString())) {
            ToastUtils.showShortToast("请选择来访日期");
            return false;
        } else if (TextUtils.isEmpty(et_time.getText().toString())) {
            ToastUtils.showShortToast("请选择来访时间");
            return false;
        } else if (TextUtils.isEmpty(et_personnel.getText().toString())) {
            ToastUtils.showShortToast("请选择人员");
            return false;
        } else if (TextUtils.isEmpty(et_temperature.getText().toString())) {
            ToastUtils.showShortToast("请输入体温");
            return false;
        } else if (TextUtils.isEmpty(et_health_code.getText().toString())) {
            ToastUtils.showShortToast("请选择健康码");
            return false;
        } else if (TextUtils.isEmpty(et_functional_areas.getText().toString())) {
            ToastUtils.showShortToast("请选择功能区");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            选择日期
            case R.id.iv_date:
                // Hides any soft keyboard left open by a text field before the wheel picker
                // appears.
                if (getWindow().peekDecorView() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (startTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    startTime = new TimePickerBuilder(VisitorsRegistrationActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            et_date.setText(sdf.format(date));
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确认")//确认按钮文字
                            .setDate(selectedDate)//如果不设置的话，默认是系统时间
                            .isCenterLabel(false) //设置为true, 只显示中间选中项的label文字，false则每项item全部都带有label，默认为false。
                            .build();
                }
                startTime.show();
                break;
//                选择功能区
            case R.id.iv_functional_areas:
                // A new dialog is created on each click. Its listener writes the visible label and
                // stores the id that AddVisit sends.
                dialog = new FunctionalAreaDialog(this);
                dialog.setIsFinishListener(new FunctionalAreaDialog.IsFinishListener() {
                    @Override
                    public void isFinished(String funtctionalArea, String functionalAreaId) {
//                        返回功能区以及id
                        et_functional_areas.setText(funtctionalArea);
                        selectedFunctionalAreaId = functionalAreaId;
                    }
                });
                break;
//                健康码
            case R.id.iv_health_code:
                // Same pattern as the area dialog: the label drives mandatory(), and the id is
                // what gets posted.
                healthCodeDialog = new HealthCodeDialog(this);
                healthCodeDialog.setIsFinishListener(new HealthCodeDialog.IsFinishListener() {
                    @Override
                    public void isFinished(String code, String codeId) {
//                        返回codeid
                        et_health_code.setText(code);
                        selectedHealthCodeId = codeId;
                    }
                });
                break;
            case R.id.iv_personnel:
                // Request code 1 and the choose extra open the station list in picking mode.
                // onActivityResult accepts only request 1 answered with result 3.
                startActivityForResult(new Intent(VisitorsRegistrationActivity.this, StationOldActivity.class).putExtra("choose", "1"), 1);

                break;
            case R.id.iv_time:
                if (pvTime == null) {
                    Calendar selectedDate = Calendar.getInstance();
                    pvTime = new TimePickerBuilder(VisitorsRegistrationActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            et_time.setText(hm.format(date));
                        }
                    })
                            .setType(new boolean[]{false, false, false, true, true, false})
                            .setCancelText("取消")//取消按钮文字
                            .setSubmitText("确认")//确认按钮文字
                            .setDate(selectedDate)//如果不设置的话，默认是系统时间
                            .isCenterLabel(false) //设置为true, 只显示中间选中项的label文字，false则每项item全部都带有label，默认为false。
                            .build();
                }
                pvTime.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the picker without choosing, leaves every field and
        // userId untouched.
        if (requestCode == 1 && resultCode == 3) {
            name = data.getStringExtra("name");
            age = data.getStringExtra("age");
            phone = data.getStringExtra("phone");
            userId = data.getStringExtra("userId");
            // An empty returned name keeps the field's text. Age and phone always take the picked
            // person's values, so an earlier pick's age or phone cannot remain.
            if (!"".equals(name)) {
                et_personnel.setText(name);
            }
            et_age.setText(age);
            et_phone.setText(phone);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
