/*
 * Drives a year and month picker. A flat list mixes year headers (TYPEL_0) and month cells
 * (TYPEL_1), each mapped to its own layout in the constructor. The month chosen through
 * setYearAndMonth is highlighted. Clicks on a month cell are reported through the adapter's
 * child-click listener for tv_month.
 */
package com.cyratra.longhomeforuser.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.YearEntity;

import java.util.List;

/**
 * 弹窗 class
 */

public class SelectDataAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Holds the chosen year and month; both start at 0 until setYearAndMonth is called.
     */
    private int year, month;

    public SelectDataAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPEL_0, R.layout.year);
        addItemType(TYPEL_1, R.layout.month);
    }

    /**
     * 显示年份
     */
    public static final int TYPEL_0 = 0;
    /**
     * 显示月份
     */
    public static final int TYPEL_1 = 1;


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPEL_0:
                // Items of view type TYPEL_0 must be YearEntity and items of TYPEL_1 must be
                // YearEntity.MonthEntity; otherwise the cast throws ClassCastException.
                YearEntity year = (YearEntity) item;
                helper.setText(R.id.tv_year, year.getYear() + "年");
                break;
            case TYPEL_1:
                YearEntity.MonthEntity month = (YearEntity.MonthEntity) item;

                TextView tv = helper.getView(R.id.tv_month);
                tv.setText(month.getMonth() + "月");
                Log.e("year", "" + month.getThisYear());
                // The select flag is rewritten on every bind, so only the cell matching both the
                // chosen month and its own year stays selected. For example, after
                // setYearAndMonth(y, 5), the month-5 cell of year y turns color_f9563b and all
                // others turn black.
                if (this.month == month.getMonth() && this.year == month.getThisYear()) {
                    month.setSelect(true);
                } else {
                    month.setSelect(false);
                }
                if (month.isSelect()) {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9563b));
                } else {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                }
                helper.addOnClickListener(R.id.tv_month);
                break;
            default:
                break;
        }
    }


    /**
     * 设置年月
     */
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }


}
