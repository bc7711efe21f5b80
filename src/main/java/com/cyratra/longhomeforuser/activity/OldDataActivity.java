/*
 * Shows the elder's archive menu for the oldId extra and opens each detail screen with that same
 * id. On every create and resume it requests that user's detail record and sets the shared
 * Urls.isCanEdit flag: false when data is present, true when data is null. Because onCreate and
 * onResume both call initData, a fresh start sends the request twice.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DemandDetailsBean;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 档案首页
 */

public class OldDataActivity extends BaseActivity {

    private String oldId;
    private String sexName;
    private String sex;
    private String sign;
    private String age;
    private String name;
    private String phone;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            oldId = getIntent().getStringExtra("oldId");
            // initData touches no views, only the global flag, so it can run before
            // setContentView.
            initData();
        }
        setContentView(R.layout.activity_old_data);
        initView();
    }

    private void initData() {
        OkGo.<JECHealthResponse<DemandDetailsBean>>get(Urls.GetDetailByUserId)
                .params("userId", oldId)
                .execute(new JsonCallback<JECHealthResponse<DemandDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<DemandDetailsBean>> response) {
                        // Any non-null data turns editing off for all code that reads this shared
                        // flag.
                        if (response.body().data != null) {
                            Urls.isCanEdit = false;
                        }else {
                            Urls.isCanEdit = true;
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DemandDetailsBean>> response) {
                        // On error the flag keeps its previous value.
                        super.onError(response);
                    }
                });
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("老人档案");
        // Each entry passes oldId so the next screen works on the same person; the self-ability
        // entry only shows a toast.
        findViewById(R.id.ll_personal_info).setOnClickListener(view -> {
            startActivity(new Intent(this, PersonalBasicInfoActivity.class)
                    .putExtra("oldId", oldId));

        });
        findViewById(R.id.ll_self_ability).setOnClickListener(view -> {
            ToastUtil.showShort(getApplicationContext(), "暂无开放");
        });
        findViewById(R.id.ll_health_data).setOnClickListener(view -> {
            startActivity(new Intent(this, HealthDataActivity.class)
                    .putExtra("oldId", oldId));
        });
        findViewById(R.id.ll_dining_services).setOnClickListener(view -> {
            startActivity(new Intent(this, DiningServicesActivity.class)
                    .putExtra("oldId", oldId));
        });
        findViewById(R.id.ll_demand_survey).setOnClickListener(view -> {
            startActivity(new Intent(this, DemandSurveyActivity.class)
                    .putExtra("oldId", oldId));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the record on every return to this screen, so the flag follows changes made
        // elsewhere.
        initData();
    }
}
