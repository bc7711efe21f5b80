/*
 * Shows one visit registration, chosen by the "RegistId" intent extra, by filling form fields from
 * the server. initView binds the views and reads the id, then initList requests the record by that
 * id and writes each value into its field in the success callback.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.RegistrationDetailsBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class RegistrationDetailsActivity extends BaseActivity {
    /**
     * The "0" default is overwritten in initView by the intent extra, which gives null when the
     * extra is absent.
     */
    private String RegistId ="0";

    private TextView et_date;
    private TextView et_time;
    private TextView et_personnel;
    private EditText et_age;
    private EditText et_phone;
    private TextView et_temperature;
    private TextView et_health_code;
    private TextView et_functional_areas;
    private EditText et_note;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_details);
        // The order matters: initView must set RegistId and bind the views before initList sends
        // the id and the callback writes into them.
        initView();
        initList();
    }

    private void initList() {
        OkGo.<JECHealthResponse<RegistrationDetailsBean>>get(Urls.GetVisitById)
                .params("id",RegistId)
                .execute(new JsonCallback<JECHealthResponse<RegistrationDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<RegistrationDetailsBean>> response) {
                        RegistrationDetailsBean data = response.body().data;
                        et_date.setText(data.getVisit_date());
                        et_time.setText(data.getVisit_time());
                        et_personnel.setText(data.getUser_name());
                        et_age.setText(data.getAge());
                        // An empty phone shows "--"; any other value, including null, is passed to
                        // StringUtil.phoneHide for a masked display.
                        if ("".equals(data.getPhone())){
                            et_phone.setText("--");
                        }else {
                            et_phone.setText(StringUtil.phoneHide(data.getPhone()));
                        }


                        // The remaining values are copied as-is, with names taken from the
                        // health-code and functional-area name fields.
                        et_temperature.setText(data.getTemperature());
                        et_health_code.setText(data.getHealth_code_name());
                        et_functional_areas.setText(data.getFunctional_area_name());
                        et_note.setText(data.getRemark());

                    }

                    // On failure only the shared JsonCallback handling runs, and the fields keep
                    // their layout contents.
                    @Override
                    public void onError(Response<JECHealthResponse<RegistrationDetailsBean>> response) {
                        super.onError(response);

                    }
                });
    }

    private void initView() {
        RegistId = getIntent().getStringExtra("RegistId");
        Button btn_back = findViewById(R.id.back);
        btn_back.setOnClickListener(view -> finish());
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("登记详情");

        et_date = findViewById(R.id.et_date);
        et_time =  findViewById(R.id.et_time);
        et_personnel = findViewById(R.id.et_personnel);
        et_age = findViewById(R.id.et_age);
        et_phone = findViewById(R.id.et_phone);
        et_temperature = findViewById(R.id.et_temperature);
        et_health_code = findViewById(R.id.et_health_code);
        et_functional_areas = findViewById(R.id.et_functional_areas);
        et_note  = findViewById(R.id.et_note);

    }
}
