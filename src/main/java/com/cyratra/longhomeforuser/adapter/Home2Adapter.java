/*
 * Binds HomeBean records into home2_item rows through BaseQuickAdapter, which calls convert once
 * for each bound row with a reused view holder. Each bind reshapes the rl_type box to a 7:5
 * width-to-height ratio after measuring, picks a tv_bg background from the item's key, and fills
 * in the title and a count line.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.HomeBean;

import java.util.List;

public class Home2Adapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public Home2Adapter(List<HomeBean> data) {
        super(R.layout.home2_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeBean item) {
        final RelativeLayout rl_type = helper.getView(R.id.rl_type);
        // The listener is added on each bind and removed at its first callback, because the
        // measured width only exists at pre-draw time; a width of 350 gives height 350*5/7 = 250,
        // and a width of 100 gives 71 after integer truncation.
        rl_type.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        rl_type.getViewTreeObserver().removeOnPreDrawListener(this);
                        int w = rl_type.getMeasuredWidth();
                        ViewGroup.LayoutParams parames = rl_type.getLayoutParams();
                        parames.width = w;
                        parames.height = w * 5 / 7;
                        rl_type.setLayoutParams(parames);
                        return true;
                    }
                });
        TextView tvBg = helper.getView(R.id.tv_bg);
        if (!TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_type, item.getText());
        }

        // Only keys "101" to "104" set a background, and any other key leaves tv_bg as it was; a
        // null key throws in the string switch.
        switch (item.getKey()) {
            case "101":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.old));
                break;
            case "102":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.ledger));
                break;
            case "103":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.activity));
                break;
            case "104":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.visit));
                break;
        }

        // Count "3" with amount "10" shows "3/10", and with no amount it shows "3"; when there is
        // no count, tv_total is left untouched.
        if (!TextUtils.isEmpty(item.getCount())) {
            if (!TextUtils.isEmpty(item.getAmount())) {
                helper.setText(R.id.tv_total, item.getCount() + "/" + item.getAmount());
            } else {
                helper.setText(R.id.tv_total, item.getCount());
            }

        }
    }
}
