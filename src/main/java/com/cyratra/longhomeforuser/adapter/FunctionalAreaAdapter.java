/*
 * Renders a checklist of functional areas in which each row's checked flag lives on its bean, so
 * the selection can be read back from the adapter's data.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.FunctionalAreaBean;

import java.util.List;

public class FunctionalAreaAdapter extends BaseQuickAdapter<FunctionalAreaBean, BaseViewHolder> {

    public FunctionalAreaAdapter(List<FunctionalAreaBean> list) {
        super(R.layout.functiona_area_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionalAreaBean item) {
        helper.setText(R.id.tv_functional_area_name,item.getValue());

        if(item.getCheck()){
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_check);
        }else{
            helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_uncheck);
        }

        // A tap flips the bean's flag and swaps the icon at once, and notifyDataSetChanged then
        // rebinds every row from the beans.
        helper.getView(R.id.ll_check_or_uncheck).setOnClickListener(view -> {
            if(item.getCheck()){
                item.setCheck(false);
                helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_uncheck);
            }else{
                item.setCheck(true);
                helper.getView(R.id.iv_check).setBackgroundResource(R.mipmap.iv_check);
            }

            notifyDataSetChanged();
        });
    }
}
