/*
 * Binds HomeBean records into home_item rows, with convert running once per bound row. It uses the
 * same measure-then-resize step for rl_type as the home2 rows. On top of that it picks a striped
 * title background from the item's num and a tv_bg drawable from nine keys, then fills a
 * count-plus-unit total and an optional description line.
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

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public HomeAdapter(List<HomeBean> data) {
        super(R.layout.home_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeBean item) {
        // Sets rl_type to height = width*5/7 at the first pre-draw, removing the listener first so
        // the layout change it requests does not trigger it again.
        final RelativeLayout rl_type = helper.getView(R.id.rl_type);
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

            // num must parse as an integer. (num+1)/2 groups rows in pairs and %2 alternates
            // between the pairs: nums 1 and 2 give 1 and use home_bg2, 3 and 4 give 2, then 0, and
            // use home_bg1, and 5 and 6 use home_bg2 again. A negative num such as -3 gives -1,
            // which matches neither branch, and no background is set unless the item has text.
            if ((((Integer.valueOf(item.getNum()) + 1) / 2) % 2) == 0) {
                helper.getView(R.id.tv_type).setBackground(mContext.getDrawable(R.mipmap.home_bg1));
            } else if ((((Integer.valueOf(item.getNum()) + 1) / 2) % 2) == 1) {
                helper.getView(R.id.tv_type).setBackground(mContext.getDrawable(R.mipmap.home_bg2));
            }
        }
        // Keys "1" to "9" each choose one tv_bg drawable, and other keys leave the current
        // background in place.
        switch (item.getKey()) {
            case "1":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.old_approval));
                break;
            case "2":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.vedio_approval));
                break;
            case "3":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.dynamic_approval));
                break;
            case "4":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.visit_approval));
                break;
            case "5":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.return_approval));
                break;
            case "6":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.visitor_approval));
                break;
            case "7":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.bed_approval));
                break;
            case "8":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.leave_approval));
                break;
            case "9":
                tvBg.setBackground(mContext.getDrawable(R.mipmap.bed_regulation));
                break;
        }

        // Count and unit are joined with no separator, so count "12" with unit "u" shows "12u".
        if (!TextUtils.isEmpty(item.getCount())) {
            helper.setText(R.id.tv_total, item.getCount() + item.getUnit());
        }

        // The description goes into tv_taday_or_week only when it is non-empty.
        if (!TextUtils.isEmpty(item.getDesc())) {
            helper.setText(R.id.tv_taday_or_week, item.getDesc());
        }
    }
}
