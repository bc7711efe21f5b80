/*
 * A popup that lists the current year and the two years before it, each followed by its months,
 * and reports the month the user taps. The constructor builds one flat list of year and month
 * entries for SelectDataAdapter. A child click on a month entry updates the adapter's highlight,
 * calls OnSelectedListener with the year and the 1-based month, and closes the popup. A tap
 * released above pop_layout also closes it.
 */
package com.cyratra.longhomeforuser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.SelectDataAdapter;
import com.cyratra.longhomeforuser.model.YearEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataSelectPopup extends PopupWindow {
    /**
     * Year headers and their month entries share one flat list in display order: each year entry
     * comes right before its months.
     */
    List<MultiItemEntity> mDatas=new ArrayList<>();
    List<YearEntity> yearDatas=new ArrayList<>();
    List<YearEntity.MonthEntity> monthDatas=new ArrayList<>();
    private RecyclerView rv_data;
    private View mMenuView;
    /**
     * These start as today's year and 0-based month from Calendar, and are overwritten with the
     * picked year and 1-based month on each selection.
     */
    private int year; // 今年
    private int month; // 本月
    private OnSelectedListener onSelectedListener;

    public DataSelectPopup(Activity context ) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.select_data, null);
        rv_data = mMenuView.findViewById(R.id.rv_data);


        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);   //从0开始的当月

        YearEntity yearEntity;
        YearEntity.MonthEntity monthEntity;
        // Goes back three years: year, year-1, year-2.
        for (int i =0;i<3;i++){
            yearEntity=new YearEntity();
            yearEntity.setYear(year-i);
            mDatas.add(yearEntity);
            // The current year only lists months up to now. For example, if Calendar.MONTH is 3, j
            // runs 0 to 3 and months 1 to 4 are added. The earlier years get all 12. With month 3,
            // the list has 3 + 4 + 24 = 31 entries.
            if (yearEntity.getYear()==year){
                for (int j=0;j<month+1;j++){
                    // Each month is created as an inner instance of its year entry.
                    monthEntity= yearEntity.new MonthEntity();
                    monthEntity.setMonth(j+1);
                    mDatas.add(monthEntity);
                }
            }else {
                for (int j=0;j<12;j++){
                    monthEntity= yearEntity.new MonthEntity();
                    monthEntity.setMonth(j+1);
                    mDatas.add(monthEntity);
                }
            }
        }

        rv_data.setLayoutManager(new LinearLayoutManager(context));
        SelectDataAdapter selectAdapter = new SelectDataAdapter(mDatas);
        rv_data.setAdapter(selectAdapter);

        // The cast assumes child clicks only come from month entries; a year entry here would
        // throw ClassCastException.
        selectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            month= ((YearEntity.MonthEntity)adapter.getItem(position)).getMonth();
            year= ((YearEntity.MonthEntity)adapter.getItem(position)).getThisYear();
            // Passes the choice to the adapter and redraws it so the picked month is highlighted
            // the next time the list is shown.
            selectAdapter.setYearAndMonth(year,month);
            selectAdapter.notifyDataSetChanged();
            if (onSelectedListener!=null){
                // The month passed here is 1-based, because entries were stored with j+1.
                onSelectedListener.onSelectedListener(year,month);
            }
            dismiss();
        });

        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
//         设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
//         设置弹出窗体可获取焦点
        this.setFocusable(true);
//         实例化一个白色的ColorDrawable
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context,R.color.white));
//         设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                // Taps are compared with the top of pop_layout inside mMenuView's coordinates. A
                // release above it counts as outside the choices.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returns true for every event, so mMenuView consumes all touches it receives, not
                // just the dismissing ones.
                return true;
            }
        });

    }
    public interface OnSelectedListener {
        void onSelectedListener(int year, int month);
    }


    /**
     * May be called after construction; the click handler reads the field only at tap time.
     */
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


}
