/*
 * Shows a list screen for past visit records: a back button closes it, the title is set, and a
 * RecyclerView gets a vertical linear layout and an adapter over the record list with an inflated
 * header on top. The header's total-count label is kept in a field so later code can fill it.
 */
package com.cyratra.longhomeforuser.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.VisitRecordHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class VisitRecordHistoryActivity extends BaseActivity {
    private TextView tv_total_record;
    /**
     * Handed to the adapter at setup, so the rows shown come from whatever this list holds.
     */
    private List<String> mDatas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record_history);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v ->finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("历史访谈记录");
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_visit_record_history);
        // Inflated with no parent, so it is not attached to any view here; it reaches the screen
        // only as the adapter's header.
        View headerView= LayoutInflater.from(this).inflate(R.layout.visit_record_history, null);
        tv_total_record=(TextView)headerView.findViewById(R.id.tv_total_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        VisitRecordHistoryAdapter adapter = new VisitRecordHistoryAdapter(mDatas);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }
}
