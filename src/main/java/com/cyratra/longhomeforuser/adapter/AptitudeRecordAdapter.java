/*
 * Binds one qualification record row: the honor name or the registration name goes into one shared
 * text view with its own tinted background, and the matching photo loads into an image view that
 * opens a full-screen viewer when tapped. When both kinds of field are filled, the registration
 * branch runs second. Its text, colour, photo and click handler then replace the honor ones. Rows
 * are recycled, so the image and its click listener are reset before each bind.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AptitudeRecordAdapter extends BaseQuickAdapter<APtitudeRecordBean.MemberBean.DataBean, BaseViewHolder> {

    public AptitudeRecordAdapter(List<APtitudeRecordBean.MemberBean.DataBean> data) {
        super(R.layout.item_aptitude_record, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final APtitudeRecordBean.MemberBean.DataBean item) {
        // The honor branch runs first, so if a registration name is also present, the branch below
        // overwrites this text and background.
        if (!TextUtils.isEmpty(item.getHonor_name())) {
            helper.setText(R.id.tv_content, item.getHonor_name());
            helper.setBackgroundColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_FFF4ED));
        }

        if (!TextUtils.isEmpty(item.getRegistration_name())) {
            helper.setText(R.id.tv_content, item.getRegistration_name());
            helper.setBackgroundColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_F2F9FF));
        }

        ImageView imageView = helper.getView(R.id.iv_pic);
        // Clearing the pending Glide load and the old listener stops a recycled row from showing
        // or opening the previous item's photo when this item has no photo.
        Glide.with(mContext).clear(imageView);
        imageView.setOnClickListener(null);
        if(!TextUtils.isEmpty(item.getHonor_photo())){
            imageView.setOnClickListener(view -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getHonor_photo());
                viewPluImg(0, list);
            });
            Glide.with(mContext)
                    .load(item.getHonor_photo())
                    .into(imageView);
        }
        // When both photo fields are set, this second block replaces the honor listener and
        // reloads the view, so the registration photo is what shows and what opens.
        if(!TextUtils.isEmpty(item.getRegistration_photo())){
            imageView.setOnClickListener(view -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(item.getRegistration_photo());
                viewPluImg(0, list);
            });
            Glide.with(mContext)
                    .load(item.getRegistration_photo())
                    .into(imageView);
        }
    }

    /**
     * Packs the URL list, the index to show first and the mode string "watch" into intent extras
     * under fixed keys, then starts the viewer from the adapter's context.
     */
    private void viewPluImg(int position, ArrayList<String> imgList) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgList);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");//watch查看
        mContext.startActivity(intent);
    }

}
