/*
 * Binds service records as summary rows: a short name badge cut from the server's username, the
 * full username, the end time and the first service option. Taps on tv_detail are passed to the
 * adapter's child-click listener.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBeanNew;

import java.util.List;

/**
 * 服务记录单 - adapter
 */

public class ServiceFormDateNewAdapter extends BaseQuickAdapter<ServiceFormRecordBeanNew.MemberBean, BaseViewHolder> {

    public ServiceFormDateNewAdapter(List<ServiceFormRecordBeanNew.MemberBean> data) {
        super(R.layout.item_service_form_date_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBeanNew.MemberBean item) {
        helper.addOnClickListener(R.id.tv_detail);
        // show only the last two characters of the name
        if (!TextUtils.isEmpty(item.getServer_username()) && item.getServer_username().length() > 2) {
            // For example, a four-character name ABCD yields CD. Names of two characters or fewer,
            // and empty or null ones, fall to the else branch and are shown whole.
            helper.setText(R.id.tv_target_name, item.getServer_username().substring(item.getServer_username().length() - 2, item.getServer_username().length()));
        } else {
            helper.setText(R.id.tv_target_name, item.getServer_username());
        }
        // Unlike the badge, tv_server_name always gets the full username.
        helper.setText(R.id.tv_server_name, item.getServer_username());
        helper.setText(R.id.tv_time, item.getEnd_time());
        // Only the first option is shown, as parent-name, e.g. "服务内容: P-Q". With no options,
        // tv_content is cleared.
        if (item.getOptionList() != null && item.getOptionList().size() > 0) {
            helper.setText(R.id.tv_content, "服务内容: " +
                    item.getOptionList().get(0).getParent_name()+"-"+item.getOptionList().get(0).getName());
        } else {
            helper.setText(R.id.tv_content, "");
        }
    }
}
