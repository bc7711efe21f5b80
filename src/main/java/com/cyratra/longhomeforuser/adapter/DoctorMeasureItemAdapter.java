/*
 * Fills one measurement-record row with a header photo, creation time, phone, ID card, address,
 * name with age, and an icon chosen by the record's type alias. An empty phone, ID card or address
 * shows a fixed placeholder, and the call button is shown only when a phone number exists. Clicks
 * on the row and on the call button go to the child-click listener, such as the one
 * DoctorMeasureAdapter sets.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DoctorMeasureRecordBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

public class DoctorMeasureItemAdapter extends BaseQuickAdapter<DoctorMeasureRecordBean.MemberBean.InfoBean, BaseViewHolder>{
    public DoctorMeasureItemAdapter(List<DoctorMeasureRecordBean.MemberBean.InfoBean> data) {
        super(R.layout.item_doctor_measure_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorMeasureRecordBean.MemberBean.InfoBean item) {
        helper.addOnClickListener(R.id.rl_all, R.id.iv_call);
        // Only the first photo is used. With no photos, no image load is started.
        if(item.getPhoto() != null && item.getPhoto().size() > 0){
            ImageView iv_header_pic = helper.getView(R.id.iv_header_pic);
            Glide.with(mContext).load(item.getPhoto().get(0).getUrl()).into(iv_header_pic);
        }

        helper.setText(R.id.tv_time, item.getCreateDt());
        if (!TextUtils.isEmpty(item.getMobile())) {
            // setGone with true makes the button visible, and with false hides it without keeping
            // its space.
            helper.setGone(R.id.iv_call, true);
            helper.setText(R.id.tv_phone, StringUtil.phoneHide(item.getMobile()));
        } else {
            helper.setGone(R.id.iv_call, false);
            helper.setText(R.id.tv_phone, "暂无");
        }

        if (!TextUtils.isEmpty(item.getIdCard())) {
            helper.setText(R.id.tv_idcard, StringUtil.idCardHide(item.getIdCard()));
        } else {
            helper.setText(R.id.tv_idcard, "暂无");
        }

        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_addr, item.getAddress());
        } else {
            helper.setText(R.id.tv_addr, "暂无");
        }

        // The age is added with a space and a suffix only when it is present, so an age of 80 adds
        // " 80岁" after the name.
        helper.setText(R.id.tv_name_and_age, item.getName() + (TextUtils.isEmpty(item.getAge()) ? "" : (" " + item.getAge() + "岁")));
        // Aliases "1" to "4" each pick an icon, and any other value sets no image.
        switch (item.getTypeAlias()) {
            case "1":
                ((ImageView) helper.getView(R.id.iv_old_type)).setImageResource(R.mipmap.ic_self);
                break;
            case "2":
                ((ImageView) helper.getView(R.id.iv_old_type)).setImageResource(R.mipmap.ic_lost_half_ability);
                break;
            case "3":
                ((ImageView) helper.getView(R.id.iv_old_type)).setImageResource(R.mipmap.ic_lost_ability);
                break;
            case "4":
                ((ImageView) helper.getView(R.id.iv_old_type)).setImageResource(R.mipmap.ic_other);
                break;
        }
    }
}
