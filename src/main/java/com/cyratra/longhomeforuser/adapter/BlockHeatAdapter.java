/*
 * Shows selectable area chips whose checked state lives on each FunctionalAreaBean. Tapping a chip
 * flips that flag and redraws the whole list, so several chips can be checked at once and the
 * choice is read back from the data list.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.FunctionalAreaBean;

import java.util.List;

public class BlockHeatAdapter extends BaseQuickAdapter<FunctionalAreaBean, BaseViewHolder> {

    public BlockHeatAdapter(List<FunctionalAreaBean> data) {
        super(R.layout.item_block_heat, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FunctionalAreaBean item) {
        helper.setText(R.id.tv_name, item.getValue());
        // Both branches set background and text colour, so a recycled chip never keeps the other
        // state's styling.
        if(item.getCheck()){
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.orange_medium_bg);
            ((TextView)helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.FFA452));
        }else{
            helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.gray_bg);
            ((TextView)helper.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        // The listener flips the flag on the bound bean itself, so the data list holds the
        // selection.
        helper.getView(R.id.ll_bg).setOnClickListener(view -> {
            if(item.getCheck()){
                item.setCheck(false);
            }else{
                item.setCheck(true);
            }
            // Rebinding every row re-runs the styling above from the updated flag.
            notifyDataSetChanged();
        });
    }

}
