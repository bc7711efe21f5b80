/*
 * Inflates a layout holding a count label, a swipe-refresh container and a RecyclerView. Once the
 * activity is created it gives the list a vertical LinearLayoutManager and a ReadRecordAdapter
 * backed by an empty list. initViews must run before initData so the adapter exists first.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ReadRecordAdapter;

import java.util.ArrayList;

/**
 *   阅读记录
 */

public class ReadRecordFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(R.layout.fragment_read_record, container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so getView() already holds the
        // inflated layout.
        initViews();
        initData();
    }

    private void initViews() {
        TextView tvTotalCount = (TextView) getView().findViewById(R.id.tv_total_count);
        SwipeRefreshLayout mSwipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.srl_refresh);
        RecyclerView mRecyclerView = (RecyclerView) getView().findViewById(R.id.rv_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list, so the RecyclerView shows no rows until items
        // reach the adapter.
        ReadRecordAdapter adapter = new ReadRecordAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);


    }
    private void initData() {

    }
}
