/*
 * Binds a person row for a bed list in one of two modes set by setType: with no type it shows
 * alarm labels, with any type it shows a bed location string. The name circle is red when on_bed
 * equals "1" and grey for any other value, including null.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.BedRegulationBean;

import java.util.List;

public class BedRegulationAdapter extends BaseQuickAdapter<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean, BaseViewHolder> {

    /**
     * Null or empty means alarm mode and any other value means bed-address mode; setType triggers
     * no refresh, so it should be set before rows bind.
     */
    private String type;

    public BedRegulationAdapter(List<BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean> data) {
        super(R.layout.item_bed_regulation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BedRegulationBean.BedRegulationItemBean.BedRegulationPeopleBean item) {
        // Registers ll_item as a child view so taps reach the host's child-click listener with
        // this row's position.
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.contact_name,item.getName());
        if (!"1".equals(item.getOn_bed())) {
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.gray_circle);
        }else{
            helper.getView(R.id.tv_name).setBackgroundResource(R.drawable.red_circle_bag);
        }
        if (TextUtils.isEmpty(type)) {
            String alarm = item.getAlarm();
            if (!TextUtils.isEmpty(alarm)) {
                // The alarm text is split on commas: "a,b" puts "a" in tv_sos and "b" in
                // tv_health. The -1 limit keeps a trailing empty part, so "a," still gives two
                // parts and split[1] exists. Parts after the second are ignored.
                if(alarm.contains(",")){
                    String[] split = alarm.split(",", -1);
                    helper.setText(R.id.tv_sos, split[0]);
                    helper.setText(R.id.tv_health, split[1]);
                    helper.setVisible(R.id.tv_sos, true);
                    helper.setVisible(R.id.tv_health, true);
                }else {
                    helper.setText(R.id.tv_sos, alarm);
                    helper.setVisible(R.id.tv_sos, true);
                    helper.setGone(R.id.tv_health,false);
                }
            }else {
                // No alarm hides both labels, so a recycled row doesn't keep another person's
                // alarms.
                helper.setGone(R.id.tv_health,false);
                helper.setGone(R.id.tv_sos,false);
            }
        } else {
            if(!TextUtils.isEmpty(item.getBuild_name())){
                // Only the building name decides this branch; for example building "A", floor "3",
                // room "301", bed "2" shows "A-3-301-2".
                helper.setText(R.id.tv_bed_address, item.getBuild_name()+"-"+item.getFloor_name()+"-"+item.getRoom_name()+"-"+item.getBed_name());
            } else {
                helper.setText(R.id.tv_bed_address, "");
            }
        }
    }

    public void setType(String type) {
        this.type = type;
    }

}
