/*
 * Shows one row for each month of dining records, listing that month's dining days. Tapping a row
 * opens MonthRecordActivity with the "month" and "oldId" extras. The oldId field is read when the
 * click fires, so setOldId must be called before a tap, or the extra is null.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.MonthRecordActivity;
import com.cyratra.longhomeforuser.model.DiningServiceRecordBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DiningServiceRecordAdapter extends BaseQuickAdapter<DiningServiceRecordBean.MemberBean, BaseViewHolder> {
    /**
     * A scratch list shared by all rows. convert clears it before filling it, so one month's days
     * never carry over into the next.
     */
    private List<String> days = new ArrayList<>();
    private String oldId;

    public DiningServiceRecordAdapter(List<DiningServiceRecordBean.MemberBean> data) {
        super(R.layout.dining_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiningServiceRecordBean.MemberBean item) {
        days.clear();
        helper.setText(R.id.tv_date, item.getMonth());
        for (int i = 0; i < item.getDates().size(); i++) {
            days.add(item.getDates().get(i) + "");
        }

        // For example, dates 3 and 15 become the strings "3" and "15", which
        // StringUtil.listToString1 joins before the day character is added.
        helper.setText(R.id.tv_dining_date, "就餐日期：" + StringUtil.listToString1(days) + "日");
        helper.getView(R.id.ll_check).setOnClickListener(e -> {
            mContext.startActivity(new Intent(mContext, MonthRecordActivity.class)
                    .putExtra("month", item.getMonth()).putExtra("oldId", oldId));
        });
    }

    public void setOldId(String id) {
        oldId = id;
    }
}
