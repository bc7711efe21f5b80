/*
 * Fills a popup list: each PopBean becomes an item_pop row whose item_popupwindows text is the
 * bean's value. No click handling is attached here.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.PopBean;

import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {
    public PopupAdapter(List<PopBean> data) {
        super(R.layout.item_pop, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        TextView tv = helper.getView(R.id.item_popupwindows);
        tv.setText(item.getValue());
    }
}
