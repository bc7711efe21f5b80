/*
 * Binds LedgerBean groups into item_ledger rows, each holding a vertical nested RecyclerView that
 * lists the group's members through LedgerItemAdapter.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.LedgerBean;

import java.util.List;

public class LedgerAdapter extends BaseQuickAdapter<LedgerBean, BaseViewHolder> {
    public LedgerAdapter(List<LedgerBean> data) {
        super(R.layout.item_ledger, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LedgerBean item) {
        helper.setText(R.id.tv_type, item.getText());

        RecyclerView rv_content = helper.getView(R.id.rv_content);
        // Each bind builds a new layout manager and child adapter, and passes the group's key to
        // the child as its type, which the child reads only when a member is tapped.
        rv_content.setLayoutManager(new LinearLayoutManager(mContext));
        LedgerItemAdapter ledgerItemAdapter = new LedgerItemAdapter(item.getMember());
        ledgerItemAdapter.setType(item.getKey());
        rv_content.setAdapter(ledgerItemAdapter);
    }
}
