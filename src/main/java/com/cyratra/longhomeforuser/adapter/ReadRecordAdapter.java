/*
 * Binds a list of strings to rows inflated from item_read_record, one row per string in the list.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;

import java.util.List;

/**
 * 已读记录 - adapter
 */

public class ReadRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReadRecordAdapter(List<String> data) {
        super(R.layout.item_read_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
