/*
 * Binds each XZSLoginBean to a row showing its icon, its title and a background that follows its
 * selected flag. Tapping a row makes it the only selected entry by clearing the flag on every
 * other entry, then redraws the whole list so the backgrounds match the flags.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.XZSLoginBean;

import java.util.List;

public class XZSLoginAdapter extends BaseQuickAdapter<XZSLoginBean, BaseViewHolder> {
    public XZSLoginAdapter(List<XZSLoginBean> data) {
        super(R.layout.item_xzs_login, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZSLoginBean item) {
        Glide.with(mContext)
                .load(item.getIcon())
                .into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_xzs_role,item.getTitle());
        LinearLayout ll_xzs = helper.getView(R.id.ll_xzs);
        if (item.isSelect()){
            ll_xzs.setBackgroundResource(R.drawable.xzs_item_select_bg);
        }else {
            ll_xzs.setBackgroundResource(R.drawable.xzs_item_bg);
        }
        // The position is read when the row is tapped, not when it is bound, so a row that moved
        // after binding still marks the right entry; e.g. tapping the third of four rows leaves
        // only index 2 flagged.
        ll_xzs.setOnClickListener(v -> {
            for (int i = 0; i < mData.size(); i++) {
                if (i == helper.getAdapterPosition()){
                    mData.get(i).setSelect(true);
                }else {
                    mData.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        });
    }
}
