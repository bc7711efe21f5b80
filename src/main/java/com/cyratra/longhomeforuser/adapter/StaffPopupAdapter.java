/*
 * Shows each StaffBean's name as the only text of an item_pop row.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.StaffBean;

import java.util.List;

public class StaffPopupAdapter extends BaseQuickAdapter<StaffBean, BaseViewHolder> {
    public StaffPopupAdapter(List<StaffBean> data) {
        super(R.layout.item_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean item) {
        TextView item_popupwindows=(TextView) helper.getView(R.id.item_popupwindows);
        // No child view registers a click here, so a tap on the row can reach only the adapter's
        // whole-row item click listener.
        item_popupwindows.setText(item.getName());
    }
}
