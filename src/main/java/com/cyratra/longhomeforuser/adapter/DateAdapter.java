/*
 * Shows a list of days, marking today with a red circle background and each selected day with a
 * red dot. Unless editing is turned off through setNotEdit("1"), tapping a day flips the selected
 * flag on its DateSelectBean and redraws the whole list, so the selection is kept in the data list
 * passed to the constructor.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DateSelectBean;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DateSelectBean, BaseViewHolder> {

    /**
     * Defaults to "0", which leaves days editable. Only the exact string "1" makes the list
     * read-only.
     */
    private String notEdit = "0";

    public DateAdapter(List<DateSelectBean> data) {
        super(R.layout.date_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateSelectBean item) {
        helper.setText(R.id.tv_date_items, item.getDay() + "");
        if (item.isToday()) {
            helper.getView(R.id.tv_date_items).setBackgroundResource(R.drawable.red_circle_bg);
        } else {
            helper.getView(R.id.tv_date_items).setBackgroundResource(0);
        }

        if (item.isSelected()) {
            helper.getView(R.id.tv_red_point).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_red_point).setVisibility(View.INVISIBLE);
        }

        if ("1".equals(notEdit)) {
            return;
        }
        helper.getView(R.id.tv_date_items).setOnClickListener(e -> {
            if (item.isSelected()) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }
            notifyDataSetChanged();
        });
    }

    public void setNotEdit(String notEdit) {
        this.notEdit = notEdit;
    }
}
