/*
 * Binds each long-protect record into item_long_protect, showing its time, temperature and
 * humidity, and a nested vertical list of its SOS alarms drawn by LongProtectSOSAdapter.
 */
package com.cyratra.longhomeforuser.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.LongProtectListBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 功能描述：长者守护首页
 */
public class LongProtectAdapter extends BaseQuickAdapter<LongProtectListBean.LongProtectItemBean, BaseViewHolder> {

    public LongProtectAdapter(List<LongProtectListBean.LongProtectItemBean> data) {
        super(R.layout.item_long_protect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongProtectListBean.LongProtectItemBean item) {
        helper.setText(R.id.tv_time, item.getTime());
        // The temperature string is parsed to double, formatted with "#.#" (US symbols, so '.' is
        // the separator), then parsed back to Double. For example, "36.56" becomes "36.6", and
        // "25" is shown as "温度 25.0°C". A null or non-numeric string throws.
        helper.setText(R.id.tv_temperature, "温度 " +
                Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.valueOf(item.getTemperature()))) + "\u00b0C");
        // Humidity is parsed as float, widened to double and formatted the same way. For example,
        // "60" is shown as "湿度 60.0%".
        helper.setText(R.id.tv_humidit, "湿度 " +
                Double.valueOf(new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(Float.valueOf(item.getHumidity()))) + "%");

        if (item.getSosList() != null && item.getSosList().size() > 0) {
            RecyclerView rv = helper.getView(R.id.rv_sos_list);
            // A fresh layout manager and adapter are set on every bind, so a recycled row lists
            // only this record's alarms.
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(new LongProtectSOSAdapter(item.getSosList()));
        } else {
            RecyclerView rv = helper.getView(R.id.rv_sos_list);
            // Clearing the adapter empties the nested list, so a recycled row keeps no alarms from
            // the previous record.
            rv.setAdapter(null);
        }
    }
}
