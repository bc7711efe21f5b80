package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.LongProtectListBean;

import java.util.List;

/**
 * 功能描述：长者守护SOS
 */
public class LongProtectSOSAdapter extends BaseQuickAdapter<LongProtectListBean.LongProtectItemBean.LongProtectSOSBean, BaseViewHolder> {


    public LongProtectSOSAdapter(List<LongProtectListBean.LongProtectItemBean.LongProtectSOSBean> data) {
        super(R.layout.item_long_protect_sos, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LongProtectListBean.LongProtectItemBean.LongProtectSOSBean item) {
        // Only the first alarm, the row just below any header, shows iv_first. Every other row
        // hides it explicitly, because recycled views keep their old visibility.
        if (helper.getLayoutPosition() == getHeaderLayoutCount()) {
            helper.setVisible(R.id.iv_first, true);
        } else {
            helper.setVisible(R.id.iv_first, false);
        }
        helper.setText(R.id.tv_sos_type, item.getAlarm_text());
        helper.setText(R.id.tv_create_time, item.getCreate_dt());
    }
}
