/*
 * Binds each service-record member to a service_record_adapter row. The row shows an icon for the
 * elder type, the photo, name with age, phone and ID card passed through StringUtil helpers,
 * address, and the service date and staff name. Empty phone, ID card and address fields show "暂无"
 * instead, and an empty phone also hides the call icon. An empty photo is still sent to Glide as a
 * null model, so the image view gets a new request rather than keeping a recycled row's picture.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceRecordBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

/**
 * 服务记录列表 适配器
 */
public class ServiceRecordAdapter extends BaseQuickAdapter<ServiceRecordBean.MemberBean, BaseViewHolder> {
    public ServiceRecordAdapter(List<ServiceRecordBean.MemberBean> data) {
        super(R.layout.service_record_adapter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordBean.MemberBean item) {
        // Registering both views sends their taps to the adapter's item-child-click listener
        // rather than the whole-row click, so the screen can tell the detail area and the call
        // icon apart.
        helper.addOnClickListener(R.id.rl_detail_info, R.id.iv_call);
        // 1自理老人 2半失能老人 3失能老人 4其他
        switch (item.getType_alias()) {
            // A type_alias other than "1" to "4" matches no case, and no icon is set in this bind.
            case "1":
                helper.<ImageView>getView(R.id.iv_old_type).setImageResource(R.mipmap.ic_self);
                break;
            case "2":
                helper.<ImageView>getView(R.id.iv_old_type).setImageResource(R.mipmap.ic_lost_half_ability);
                break;
            case "3":
                helper.<ImageView>getView(R.id.iv_old_type).setImageResource(R.mipmap.ic_lost_ability);
                break;
            case "4":
                helper.<ImageView>getView(R.id.iv_old_type).setImageResource(R.mipmap.ic_other);
                break;
        }
        //老人头像
        if (!TextUtils.isEmpty(item.getPhoto()))
            Glide.with(mContext).load(item.getPhoto()).into(helper.<ImageView>getView(R.id.iv_person_pic));
        else
            Glide.with(mContext).load((String) null).into(helper.<ImageView>getView(R.id.iv_person_pic));
        //姓名+年龄
        helper.setText(R.id.tv_name_and_age, item.getUsername() + (TextUtils.isEmpty(item.getAge()) ? "" : " " + item.getAge() + "岁"));
        //联系电话
        if (!TextUtils.isEmpty(item.getMobile())) {
            // With true the call icon is made visible; the else branch passes false to hide it,
            // leaving nothing to dial when no number is known.
            helper.setGone(R.id.iv_call, true);
            helper.setText(R.id.tv_phone, StringUtil.phoneHide(item.getMobile()));
        } else {
            helper.setGone(R.id.iv_call, false);
            helper.setText(R.id.tv_phone, "暂无");
        }
        //身份证
        if (!TextUtils.isEmpty(item.getId_card())) {
            // The ID card number is shown only after passing through StringUtil.idCardHide, as the
            // phone is through phoneHide.
            helper.setText(R.id.tv_idcard, StringUtil.idCardHide(item.getId_card()));
        } else {
            helper.setText(R.id.tv_idcard, "暂无");
        }
        //地址
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_addr, item.getAddress());
        } else {
            helper.setText(R.id.tv_addr, "暂无");
        }

        // Only the first ten characters of end_time are kept, so a value laid out as "YYYY-MM-DD
        // hh:mm:ss" shows as "YYYY-MM-DD" followed by the suffix.
        helper.setText(R.id.tv_server_date, item.getEnd_time().substring(0, 10) + "进行服务");
        helper.setText(R.id.tv_server_username, item.getServer_username() + " 服务");
    }

}
