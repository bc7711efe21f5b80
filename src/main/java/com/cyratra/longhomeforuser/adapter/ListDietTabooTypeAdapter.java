/*
 * Shows PopBean options as checkable rows with an iv_check icon. A tap flips the item's check flag
 * and swaps the icon in place, so the selection is held in the PopBean objects of the adapter's
 * list. Each bind redraws the icon from the flag, so reused rows show the right state.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.PopBean;

import java.util.List;

public class ListDietTabooTypeAdapter extends BaseQuickAdapter<PopBean, BaseViewHolder> { //饮食禁忌
    public ListDietTabooTypeAdapter(List<PopBean> data) {
        super(R.layout.adapter_list_diet_taboo_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopBean item) {
        // While Urls.isCanEdit is false the row container is disabled, so its clicks are not
        // delivered and the ticks can only be viewed.
        if (!Urls.isCanEdit) {
            helper.getView(R.id.ll_check_or_uncheck).setEnabled(false);
        }

        helper.setText(R.id.tv_item, item.getValue());
        if (item.getCheck()) {
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_check);
        } else {
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_uncheck);
        }

        // Updates the model flag and the icon together without notifying the adapter, so the row
        // stays bound to the same item.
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
