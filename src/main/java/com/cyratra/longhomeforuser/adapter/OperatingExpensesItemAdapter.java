/*
 * Binds one expense entry into item_operate_expenses_item. It shows an icon chosen from the
 * use-way code, the amount with a leading minus, the use-way name, an invoice picture, and a line
 * joining creation time and payment method. Tapping ll_item opens OperatingExpensesDetailActivity
 * with the entry's id under "id".
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.OperatingExpensesDetailActivity;
import com.cyratra.longhomeforuser.model.OperatingExpensesBean;

import java.util.List;

/**
 * 功能描述：经营费用内容
 */
public class OperatingExpensesItemAdapter extends BaseQuickAdapter<OperatingExpensesBean.MemberBean.DataBean, BaseViewHolder> {


    public OperatingExpensesItemAdapter(List<OperatingExpensesBean.MemberBean.DataBean> data) {
        super(R.layout.item_operate_expenses_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatingExpensesBean.MemberBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_use_way);
        // The click listener is set again on each bind, so the captured item always matches the
        // row now shown.
        helper.getView(R.id.ll_item).setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, OperatingExpensesDetailActivity.class).putExtra("id", item.getId())));
        // Maps the use_way code to an icon. Code 6 and any unlisted code clear the image.
        switch (item.getUse_way()) {
            case 1:
                imageView.setImageResource(R.mipmap.buy);//物品采购
                break;
            case 2:
                imageView.setImageResource(R.mipmap.hold_activity);//活动组织
                break;
            case 3:
                imageView.setImageResource(R.mipmap.device_repair);//设备维修
                break;
            case 4:
                imageView.setImageResource(R.mipmap.water_electric);//水电费
                break;
            case 5:
                imageView.setImageResource(R.mipmap.office);//办公用品
                break;
            case 7:
                imageView.setImageResource(R.mipmap.consumable);//个人消费品
                break;
            case 8:
                imageView.setImageResource(R.mipmap.other);//其他
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
        TextView textView = helper.getView(R.id.tv_amout);
        // The minus sign is prepended as text, so amount 12.5 shows as "-12.5".
        textView.setText("-" + item.getAmount());
        helper.setText(R.id.tv_use_way, item.getUse_way_name());

        if (!TextUtils.isEmpty(item.getInvoice())) {
            Glide.with(mContext).load(item.getInvoice()).into((ImageView) helper.getView(R.id.iv_pic_content));
        } else {
            // A null model still goes through Glide. This replaces any earlier request on the
            // recycled view, so the previous entry's invoice is not left showing.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_pic_content));
        }
        //显示创建时间和支付方式
        textView = helper.getView(R.id.tv_time_and_pay_way);
        // The text is cleared first because append adds to whatever the recycled view held. Time T
        // with method M gives "T M", method only gives " M", and neither gives an empty line.
        textView.setText("");
        if (!TextUtils.isEmpty(item.getCreate_time())) {
            textView.append(item.getCreate_time());
        }
        if (!TextUtils.isEmpty(item.getPay_method_name())) {
            textView.append(" " + item.getPay_method_name());
        }
    }
}
