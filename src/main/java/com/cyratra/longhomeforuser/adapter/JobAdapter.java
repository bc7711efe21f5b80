/*
 * Binds JobBean records into item_job rows. Each row gets its text, its logo loaded through Glide
 * into iv_type, and a right-hand divider view that is hidden on every third position.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.JobBean;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {
    public JobAdapter(List<JobBean> data) {
        super(R.layout.item_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        View iv_right = helper.getView(R.id.view_right);
        // Positions 2, 5, 8 and so on (remainder 2) hide view_right, and all other positions show
        // it; both branches are needed because holders are reused.
        if ((helper.getAdapterPosition() % 3) == 2) {
            iv_right.setVisibility(View.GONE);
        } else {
            iv_right.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getText())) {
            helper.setText(R.id.tv_type, item.getText());
        }
        ImageView iv_type = helper.getView(R.id.iv_type);
        Glide.with(mContext)
                .load(item.getLogo())
                .into(iv_type);
    }
}
