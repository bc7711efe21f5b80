/*
 * Shows one statistics item passed as the Serializable "data" extra: its name becomes the title
 * and its member list fills a vertical RecyclerView through LineChartAdapter.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.LineChartAdapter;
import com.cyratra.longhomeforuser.model.DefiniteStatisticsBean;

public class LineChartStatisticsActivity extends BaseActivity {
    private DefiniteStatisticsBean.DefiniteStatisticsItemBean definiteStatisticsItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
        // The caller must supply this extra; initView uses it directly, with no null check, for
        // both the title and the list.
        definiteStatisticsItemBean = (DefiniteStatisticsBean.DefiniteStatisticsItemBean) getIntent().getSerializableExtra("data");
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText(definiteStatisticsItemBean.getName());
        RecyclerView rv_line_chart = (RecyclerView) findViewById(R.id.rv_line_chart);
        rv_line_chart.setLayoutManager(new LinearLayoutManager(this));
        rv_line_chart.setAdapter(new LineChartAdapter(definiteStatisticsItemBean.getMember()));


    }
}
