/*
 * Binds one elder row in a list: a photo, or a two-character name badge on a colored oval, then
 * the masked ID number, name, sex, age and a live-prop tag. The tap behavior depends on the
 * adapter-wide fields set by setChoose and setType, and convert reads both at bind time. They must
 * therefore be set before rows are bound, or be followed by a refresh. The start button reads the
 * device list of the hosting StationOldActivity. The result branches hand data back to that
 * activity through setResult and then finish it.
 */
package com.cyratra.longhomeforuser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ActivityRecordFormActivity;
import com.cyratra.longhomeforuser.activity.AddConvenienceServiceActivity;
import com.cyratra.longhomeforuser.activity.AddMedicalServicesActivity;
import com.cyratra.longhomeforuser.activity.MeasureBodyActivity;
import com.cyratra.longhomeforuser.activity.OldDataActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.activity.VisitorsRegistrationActivity;
import com.cyratra.longhomeforuser.model.StationOldBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.utils.Utils;
import com.cyratra.longhomeforuser.view.CircleBorderImageView;

import java.util.List;

/**
 * Binds one elder row. The value set by setChoose decides the taps: "0" shows the start-measure
 * button, and "1" to "4" hand an Intent back to StationOldActivity with result code 3 and close
 * it.
 */
public class StationOldItemAdapter extends BaseQuickAdapter<StationOldBean.StationItemOldBean.StationItemOldDetailBean, BaseViewHolder> {

    public Object StationOldActivity;
    /**
     * Compared only against "selectElder" in convert. Any other value, including null, keeps the
     * detail icon visible and adds no select listener.
     */
    private String type;
    /**
     * Defaults to "0", so without setChoose the row shows the measure button and the name gets no
     * return listener.
     */
    private String choose="0";

    /**
     * Each row inflates item_old_detail. The given list is the data that BaseQuickAdapter binds
     * one entry per row.
     */
    public StationOldItemAdapter(List<StationOldBean.StationItemOldBean.StationItemOldDetailBean> list) {
        super(R.layout.item_old_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationOldBean.StationItemOldBean.StationItemOldDetailBean item) {
        CircleBorderImageView ivHead = helper.getView(R.id.iv_old_head_pic);
        // getColor must give hex digits without the leading '#', such as "FF7360", because
        // Color.parseColor throws IllegalArgumentException for any other format.
        ivHead.setBorderColor(Color.parseColor("#" + item.getColor()));
        if ("1".equals(choose)) {
            // setOnClickListener keeps only the last listener. When type is "selectElder", the
            // listener set further down replaces whichever one this choose branch installed.
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, VisitorsRegistrationActivity.class);
                intent.putExtra("name", item.getName()).putExtra("age", item.getAge())
                        .putExtra("phone", item.getPhone())
                        .putExtra("userId", item.getUser_id());
                // If the adapter is hosted by any other context, the tap does nothing. The
                // returned Intent names its target screen as the component, and the caller
                // receives it with result code 3.
                if (mContext instanceof StationOldActivity) {
                    StationOldActivity activity = (StationOldActivity) mContext;
                    activity.setResult(3, intent);
                    activity.finish();
                }
            });
        }
        if ("2".equals(choose)) {
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, AddConvenienceServiceActivity.class);
                intent.putExtra("userId", item.getUser_id());
                if (mContext instanceof StationOldActivity) {
                    StationOldActivity activity = (StationOldActivity) mContext;
                    activity.setResult(3, intent);
                    activity.finish();
                }
            });
        }
        if ("3".equals(choose)) {
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, AddMedicalServicesActivity.class);
                intent.putExtra("userId", item.getUser_id());
                if (mContext instanceof StationOldActivity) {
                    StationOldActivity activity = (StationOldActivity) mContext;
                    activity.setResult(3, intent);
                    activity.finish();
                }
            });
        }
        if ("4".equals(choose)) {
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                Intent intent = new Intent(mContext, ActivityRecordFormActivity.class);
                intent.putExtra("userId", item.getUser_id())
                        .putExtra("name", item.getName())
                        .putExtra("sexName", item.getSex_name())
                        .putExtra("sex", item.getSex())
                        .putExtra("age", item.getAge());
                if (mContext instanceof StationOldActivity) {
                    StationOldActivity activity = (StationOldActivity) mContext;
                    activity.setResult(3, intent);
                    activity.finish();
                }
            });
        }
        // A non-empty photo URL hides the text badge and loads the image into the round view.
        // Otherwise the badge is shown and the image view is hidden.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            helper.getView(R.id.tv_contact_name_back).setVisibility(View.GONE);
            helper.getView(R.id.iv_old_head_pic).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getPhoto()).into((CircleBorderImageView) helper.getView(R.id.iv_old_head_pic));
        } else {
            helper.getView(R.id.tv_contact_name_back).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_old_head_pic).setVisibility(View.GONE);
            // Names longer than two characters show only their last two, so "ABCD" shows "CD".
            // Names of one or two characters, and empty or null names, are passed through
            // unchanged.
            if (!TextUtils.isEmpty(item.getName()) && item.getName().length() > 2) {
                helper.setText(R.id.tv_contact_name_back, item.getName().substring(item.getName().length() - 2, item.getName().length()));
            } else {
                helper.setText(R.id.tv_contact_name_back, item.getName());
            }
        }
        // The ID number is only shown masked by idCardHide. When it is empty the text view is
        // cleared.
        if (!TextUtils.isEmpty(item.getId_card())) {
            helper.setText(R.id.tv_idCard, StringUtil.idCardHide(item.getId_card()));
        } else {
            helper.setText(R.id.tv_idCard, "");
        }
        helper.setText(R.id.contact_name, item.getName());
        helper.setText(R.id.tv_sex, item.getSex_name());
        helper.setText(R.id.tv_age, item.getAge());

        // Only the visibility depends on live_prop. The tag's text is never set here, so it shows
        // whatever the layout holds.
        if (!TextUtils.isEmpty(item.getLive_prop())) {
            helper.setVisible(R.id.tv_live_prop, true);
        } else {
            helper.setVisible(R.id.tv_live_prop, false);
        }
        TextView tvStart = helper.getView(R.id.tv_start);
        // In the default "0" mode, the start button is shown and given a listener. In every other
        // mode, it is hidden.
        if ("0".equals(choose)) {
            tvStart.setVisibility(View.VISIBLE);
            tvStart.setOnClickListener(view -> {
                if (mContext instanceof StationOldActivity) {
                    StationOldActivity activity = (StationOldActivity) mContext;
                    // An empty device list on the host stops the tap with a short toast asking to
                    // bind a device first, so no measure screen opens.
                    if (activity.list.size() == 0) {
                        Toast.makeText(mContext, "请先绑定设备", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The measure screen gets the host's whole device list plus this row's user
                    // id.
                    Intent intent = new Intent(mContext, MeasureBodyActivity.class);
                    intent.putExtra("snDevices", activity.list);
                    intent.putExtra("userId",item.getUser_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            tvStart.setVisibility(View.GONE);
        }
        if ("selectElder".equals(type)) {
            helper.setVisible(R.id.iv_detail, false);
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                // This branch has no instanceof check, so it requires the host context to be
                // StationOldActivity. The caller reads "oldId" and "oldName" with RESULT_OK.
                StationOldActivity activity = (StationOldActivity) mContext;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("oldId", item.getUser_id()).putExtra("oldName", item.getName()));
                activity.finish();
            });
        } else {
            helper.setVisible(R.id.iv_detail, true);
        }
        // The listener is attached even when the "selectElder" mode has hidden the icon. It opens
        // the elder's data page by user id.
        helper.getView(R.id.iv_detail).setOnClickListener(view -> mContext.startActivity(new Intent(mContext, OldDataActivity.class).putExtra("oldId", item.getUser_id())));
        // The badge background is a 60dp oval in the same color as the avatar border, so both
        // views need the same hex color format.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setSize(Utils.dp2px(mContext, 60), Utils.dp2px(mContext, 60));
        drawable.setColor(Color.parseColor("#" + item.getColor()));
        helper.getView(R.id.tv_contact_name_back).setBackground(drawable);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The mode only reaches rows bound after this call. Rows already on screen keep their old
     * listeners until they are rebound.
     */
    public void setChoose(String choose){
        this.choose=choose;
    }
}
