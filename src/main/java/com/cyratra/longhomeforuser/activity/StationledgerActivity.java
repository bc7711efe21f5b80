/*
 * Shows the station ledger menu. Each text entry opens its own screen, and the back control closes
 * this one.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 站点台账
 */
public class StationledgerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_ledger);
        // initView must run after setContentView, because it looks up views in that layout.
        initView();
    }

    /**
     * Each entry starts a new activity and leaves this menu on the back stack, so returning from a
     * form comes back here.
     */
    private void initView() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("站点台账");
        findViewById(R.id.back).setOnClickListener(v -> finish());

        //服务须知
        findViewById(R.id.tv_service_intro).setOnClickListener(v ->
                startActivity(new Intent(this, ServiceIntroActivity.class))
        );
        //硬件设施
        findViewById(R.id.tv_hardware_facility).setOnClickListener(v -> startActivity(new Intent(this, HardWareFacilityActivity.class)));
        //每日流量统计表
        findViewById(R.id.tv_daily_flow_statistics_form).setOnClickListener(v -> startActivity(new Intent(this, DailyFlowStatisticsFormActivity.class)));
        //活动记录表
        findViewById(R.id.tv_activity_record_form).setOnClickListener(v -> startActivity(new Intent(this, ActivityRecordFormActivity.class)));
        //大学生信息表
        findViewById(R.id.tv_student_form).setOnClickListener(v -> startActivity(new Intent(this, StudentFormActivity.class)));
    }
}
