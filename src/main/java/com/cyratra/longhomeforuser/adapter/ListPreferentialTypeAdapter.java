/*
 * Lists PopBean options as checkable rows; the check flag on each PopBean is the selection state.
 * Each bind draws iv_check from that flag, and a tap flips the flag and the icon together.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.PopBean;

import java.util.List;

public class ListPreferentialTypeAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> {
    public ListPreferentialTypeAdapter(List<PopBean> data) {
        super(R.layout.adapter_list_preferential_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        // When Urls.isCanEdit is false the container is disabled and its click listener does not
        // fire, so the options are view-only.
        if (!Urls.isCanEdit) {
            helper.getView(R.id.ll_check_or_uncheck).setEnabled(false);
        }

        helper.setText(R.id.tv_item, item.getValue());
        if (item.getCheck()) {
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_check);
        } else {
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_uncheck);
        }

        // The toggle writes straight into the bound PopBean, so reading the adapter's list later
        // shows what was ticked, without a notify call.
        helper.getView(R.id.ll_check_or_uncheck).setOnClickListener(v -> {
            if (item.getCheck()) {
                item.setCheck(false);
                helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_uncheck);
            } else {
                item.setCheck(true);
                helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_check);
            }
        });
    }
}
