/*
 * Binds a contact's name, phone and relationship, and gives only the last row a different
 * background from the one the layout defines.
 */
package com.cyratra.longhomeforuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.ContactsBean;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

public class ContactItemAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {

    public ContactItemAdapter(List<ContactsBean> data) {
        super(R.layout.item_contact_phone, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ContactsBean item) {
        helper.setText(R.id.tv_name, item.getContact_name());
        helper.setText(R.id.tv_phone, item.getContact_tel());
        helper.setText(R.id.tv_relationship, item.getRelation_name());
        View itemView = helper.getView(R.id.ll_item);
        // The layout's own background is saved once in a tag keyed by R.id.ll_item, so a recycled
        // view that last served as the final row can get its original look back.
        if (itemView.getTag(R.id.ll_item) == null) {
            itemView.setTag(R.id.ll_item, new Drawable[]{itemView.getBackground()});
        }
        // With 3 contacts, only adapter position 2 gets the f6f6f6 background, and positions 0 and
        // 1 restore the saved one.
        if(helper.getAdapterPosition() == mData.size() - 1){
            itemView.setBackgroundResource(R.drawable.f6f6f6_bg);
        } else {
            itemView.setBackgroundDrawable(((Drawable[]) itemView.getTag(R.id.ll_item))[0]);
        }

    }

}
