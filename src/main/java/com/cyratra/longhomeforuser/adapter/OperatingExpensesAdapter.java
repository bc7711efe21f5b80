/*
 * Groups operating expenses by day. Each row of item_operate_expenses shows a date and weekday and
 * holds a nested vertical list of that day's entries, drawn by OperatingExpensesItemAdapter.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.OperatingExpensesBean;

import java.util.List;

public class OperatingExpensesAdapter extends BaseQuickAdapter<OperatingExpensesBean.MemberBean, BaseViewHolder> {

    public OperatingExpensesAdapter(List<OperatingExpensesBean.MemberBean> data) {
        super(R.layout.item_operate_expenses, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatingExpensesBean.MemberBean item) {

        helper.setText(R.id.tv_date, item.getDate());
        helper.setText(R.id.tv_weekday, item.getWeek());
        // A new layout manager and adapter are set on every bind, so a recycled nested list always
        // shows the current day's entries.
        RecyclerView rv = helper.getView(R.id.rv_content);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new OperatingExpensesItemAdapter(item.getData()));
    }
}
