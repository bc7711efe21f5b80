/*
 * Fills item_job cells with each InsFunctionBean's text label and its logo, which Glide loads. The
 * right-hand view of a cell is hidden or shown from its adapter position, so it is hidden on every
 * third position.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.InsFunctionBean;

import java.util.List;

public class StationIntroAdapter extends BaseQuickAdapter<InsFunctionBean, BaseViewHolder> {
    public StationIntroAdapter(List<InsFunctionBean> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsFunctionBean item) {
        View view_right = helper.getView(R.id.view_right);

        // The view is hidden where the position mod 3 is 2, that is at 2, 5, 8 and so on. For
        // example, position 7 gives 1 and keeps it visible, while 8 gives 2 and hides it. Both
        // branches set visibility so a recycled cell never keeps the other state.
        if (helper.getAdapterPosition() % 3 == (2)) {
            view_right.setVisibility(View.GONE);
        } else {
            view_right.setVisibility(View.VISIBLE);
        }

        // When the text is empty, the label is cleared so a recycled row does not keep its old label.
        if (!TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_type, item.getText());
        } else {
            helper.setText(R.id.tv_type, "");
        }

        ImageView iv_type = helper.<ImageView>getView(R.id.iv_type);

        Glide.with(mContext).load(item.getLogo()).into(iv_type);
    }
}
