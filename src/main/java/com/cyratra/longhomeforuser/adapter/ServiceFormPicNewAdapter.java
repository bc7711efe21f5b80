/*
 * Fills item_service_form_pic rows from the newer service-form option model. Each row loads the
 * option's single photo URL with Glide and shows the parent name and option name. Tapping the
 * photo wraps that one URL in a list and passes it to viewPluImg, which starts PlusImageActivity
 * at index 0 in "watch" mode to show it full size.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.ServiceFormRecordBeanNew;

import java.util.ArrayList;
import java.util.List;

public class ServiceFormPicNewAdapter extends BaseQuickAdapter<ServiceFormRecordBeanNew.MemberBean.OptionListBean, BaseViewHolder> {
    public ServiceFormPicNewAdapter(List<ServiceFormRecordBeanNew.MemberBean.OptionListBean> data) {
        super(R.layout.item_service_form_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceFormRecordBeanNew.MemberBean.OptionListBean item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getPhoto()).into(iv_pic);
        helper.setText(R.id.tv_service_content, item.getParent_name());
        helper.setText(R.id.tv_service_second, item.getName());
        // The listener is set on every bind and captures this row's item, so a recycled row
        // replaces the earlier listener and opens the photo of the item it now shows.
        iv_pic.setOnClickListener(v -> {
            ArrayList<String> picList = new ArrayList<>();
            picList.add(item.getPhoto());
            viewPluImg(0, picList);
        });
    }


    /**
     * 点击查看大图
     */
    private void viewPluImg(int position, ArrayList<String> list) {
        // The three extras carry the image list, the index to open first (0 for a one-photo list)
        // and the mode string, under the keys img_list, position and type; the activity is started
        // from the adapter's context.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", list);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");
        mContext.startActivity(intent);
    }

}
