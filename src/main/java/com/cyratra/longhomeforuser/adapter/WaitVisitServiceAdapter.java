/*
 * Binds elders awaiting a service visit, showing a photo, the phone and ID number as returned by
 * the StringUtil helpers, the address, a weekly visit count, and the name with age. Start-service,
 * call and service-record taps are registered for the owning screen's item-child click listener.
 * The static Urls.CanEdit flag decides whether the start-service button is shown.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ElderServiceBean;
import com.cyratra.longhomeforuser.utils.StringUtil;

import java.util.List;

public class WaitVisitServiceAdapter extends BaseQuickAdapter<ElderServiceBean.MemberBean, BaseViewHolder> {


    public WaitVisitServiceAdapter(List<ElderServiceBean.MemberBean> data) {
        super(R.layout.item_wait_visit_service,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElderServiceBean.MemberBean item) {
        // When editing is off, the start-service button is removed from the layout with GONE.
        if(!Urls.CanEdit){
            helper.getView(R.id.bt_start_service).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.bt_start_service,R.id.iv_call,R.id.bt_service_record);
        ImageView imageView = helper.getView(R.id.iv_header_pic);
        Glide.with(mContext).load(item.getPhoto()).into(imageView);
        // setGone takes a visibility flag: true keeps the call icon shown and false removes it. A
        // row without a mobile number therefore offers no call action and shows a placeholder
        // instead.
        if(!TextUtils.isEmpty(item.getMobile())){
            helper.setGone(R.id.iv_call,true);
            helper.setText(R.id.tv_phone, StringUtil.phoneHide(item.getMobile()));
        }else {
            helper.setGone(R.id.iv_call,false);
            helper.setText(R.id.tv_phone,"暂无");
        }
        helper.setText(R.id.tv_count,"本周成功探访次数: "+item.getCount());
        if(!TextUtils.isEmpty(item.getId_card())){
            helper.setText(R.id.tv_idcard, StringUtil.idCardHide(item.getId_card()));
        }else {
            helper.setText(R.id.tv_idcard,"暂无");
        }
        if(!TextUtils.isEmpty(item.getAddress())){
            helper.setText(R.id.tv_addr,item.getAddress());
        }else {
            helper.setText(R.id.tv_addr,"暂无");
        }
        // The age part is added only when the age is non-empty; for example, name X with age 80
        // gives X 80 followed by the unit. An empty age leaves just the name.
        helper.setText(R.id.tv_name_and_age, item.getUsername() +(TextUtils.isEmpty(item.getAge()) ? "":(" "+ item.getAge()+"岁")) );
        switch (item.getType_alias()){
            default:
                break;
        }
    }
}
