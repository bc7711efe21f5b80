/*
 * Form for entering a hardware device record for a care center, or viewing one read-only. Without
 * an "id" extra, the user fills in the fields and picks a purchase date. Save checks the name and
 * count, then posts every field. Success shows a dialog whose ok clears the form, and its dismiss
 * type decides whether the activity closes. With an id, the save button is hidden, and the record
 * is fetched into the same fields, which are then locked.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.SaveSuccessDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.HardWareBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HardWareFacilityActivity extends BaseActivity {
    /**
     * Day-only pattern; the picker's chosen date goes through it into tv_buy_year, and that text
     * is what is posted as buyDate.
     */
    private SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Built on the first tap of the purchase-date row and reused for later taps.
     */
    private TimePickerView selectTime;
    private EditText et_hardware_name;
    private EditText et_type_specification;
    private EditText et_size;
    TextView tv_buy_year;
    private EditText et_use;
    private EditText et_principal;
    private EditText et_desc;
    /**
     * Last picked date as text; the save request reads tv_buy_year, not this field.
     */
    String selectDay;
    private Button bt_save;
    /**
     * Set only when the activity is opened with a non-empty id extra, which puts it in view mode.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hardware);
        // Must run first: bt_save is bound here and hidden just below in view mode.
        initView();
        // Opened with an id: show an existing record read-only
        if (getIntent()!=null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            id=getIntent().getStringExtra("id");
            bt_save.setVisibility(View.GONE);
            httpHardWareDetailById();
        }
    }

    private void httpHardWareDetailById(){
        GetRequest<JECHealthResponse<HardWareBean>> getRequest= OkGo.<JECHealthResponse<HardWareBean>>get(Urls.GetHardWareById)
                .params("id",id);

        getRequest.execute(new JsonCallback<JECHealthResponse<HardWareBean>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<HardWareBean>> response) {
                // All fields are copied straight from the response; count is set as text as
                // received.
                HardWareBean hardWareBean=response.body().data;
                et_hardware_name.setText(hardWareBean.getName_alias());
                et_type_specification.setText(hardWareBean.getModel_type());
                et_size.setText(hardWareBean.getCount());
                tv_buy_year.setText(hardWareBean.getBuy_date());
                et_principal.setText(hardWareBean.getCharge_man());
                et_use.setText(hardWareBean.getPurpose());
                et_desc.setText(hardWareBean.getComment_alias());
                // Fields are locked only after a successful load. Disabling the row blocks the
                // date picker, and turning off focus in touch mode stops taps from opening the
                // edits for typing. If the load fails, the fields stay editable while save stays
                // hidden.
                findViewById(R.id.rl_buy_year).setEnabled(false);
                et_hardware_name.setFocusableInTouchMode(false);
                et_type_specification.setFocusableInTouchMode(false);
                et_size.setFocusableInTouchMode(false);
                et_principal.setFocusableInTouchMode(false);
                et_use.setFocusableInTouchMode(false);
                et_desc.setFocusableInTouchMode(false);

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<HardWareBean>> response) {
                // Only the default callback handling runs; no message is shown here.
                super.onError(response);
            }
        });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.register_tv_title)).setText("居家照料中心硬件设施");

        ImageView iv_right=findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.record_list);
        iv_right.setOnClickListener(v->{
            // The right-hand icon opens the list of saved records.
            startActivity(new Intent(this,HardWareFacilityRecordActivity.class));
        });
        et_hardware_name = findViewById(R.id.et_hardware_name);
        et_type_specification = findViewById(R.id.et_type_specification);
        et_size = findViewById(R.id.et_size);
        tv_buy_year = findViewById(R.id.tv_buy_year);
        et_use = findViewById(R.id.et_use);
        et_principal = findViewById(R.id.et_principal);
        et_desc = findViewById(R.id.et_desc);
        bt_save = findViewById(R.id.bt_save);


        bt_save.setOnClickListener(v -> {
            if (checkCouldClick()) {
                // insId is read from the stored "ins_id" user info, and every text value is
                // trimmed. Optional fields left blank are sent as empty strings.
                OkGo.<JECHealthResponse<BaseBean>>post(Urls.ServiceCenterDevice)
                        .params("operatorId", Urls.USER_ID)
                        .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                        .params("nameAlias", et_hardware_name.getText().toString().trim())
                        .params("modelType", et_type_specification.getText().toString().trim())
                        .params("count", et_size.getText().toString().trim())
                        .params("buyDate", tv_buy_year.getText().toString().trim())
                        .params("purpose", et_use.getText().toString().trim())
                        .params("chargeMan", et_principal.getText().toString().trim())
                        .params("commentAlias", et_desc.getText().toString().trim())
                        .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                            @Override
                            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<BaseBean>> response) {
                                showSaveSuccessDialog();
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<BaseBean>> response) {
                                super.onError(response);
                            }
                        });
            }
        });

        findViewById(R.id.rl_buy_year).setOnClickListener(v->{
            // Picker shows year, month and day only; it is set to the current time when first
            // built.
            if (selectTime==null){
                Calendar calendar=Calendar.getInstance();
                selectTime =new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        selectDay=getDay(date);
                        tv_buy_year.setText(selectDay);

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setDate(calendar)
                        .isCenterLabel(false)
                        .build();
            }
            selectTime.show();
        });
    }

    /**
     * Only name and count are required. Trimming makes whitespace-only input count as empty, so "
     * " in the count field is rejected with a toast.
     */
    private boolean checkCouldClick(){
        if (TextUtils.isEmpty(et_hardware_name.getText().toString().trim())){
            ToastUtil.showShort(getApplicationContext(),"请填写设备名称");
            return false;
        }
        if (TextUtils.isEmpty(et_size.getText().toString().trim())){
            ToastUtil.showShort(getApplicationContext(),"请填写数量");
            return false;
        }
        return true;
    }

    /**
     * Formats with the shared day-only pattern.
     */
    final String getDay(Date date){
        return sdf.format(date);
    }

    final void showSaveSuccessDialog(){
        // Confirming clears every field, so another record can be entered from a blank form.
        SaveSuccessDialog dialog=new SaveSuccessDialog(this,"保存成功"){
            @Override
            public void ok() {
                super.ok();
                et_hardware_name.setText("");
                et_type_specification.setText("");
                et_size.setText("");
                tv_buy_year.setText("");
                et_use.setText("");
                et_principal.setText("");
                et_desc.setText("");
            }
        };
        // A dismissType of 0 closes the activity; any other value keeps it open.
        dialog.setOnDismissListener(dialog1 -> {
            if (dialog.dismissType==0){
                finish();
            }
        });
        dialog.show();
    }
}
