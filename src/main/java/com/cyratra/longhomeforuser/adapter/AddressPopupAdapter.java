/*
 * Lists province entries in a popup, binding each entry's name into the single text view of the
 * item_pop layout. No clicks are wired here, so any selection handling comes from a listener
 * registered on this adapter by its user.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ProvincesBean;

import java.util.List;

public class AddressPopupAdapter extends BaseQuickAdapter<ProvincesBean, BaseViewHolder> {

    public AddressPopupAdapter(List<ProvincesBean> data) {
        super(R.layout.item_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvincesBean item) {
        TextView itemPopupwindows = helper.getView(R.id.item_popupwindows);
        itemPopupwindows.setText(item.getName());
    }
}
