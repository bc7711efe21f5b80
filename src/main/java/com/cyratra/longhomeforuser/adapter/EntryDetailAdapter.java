/*
 * Binds one elder's entry-approval details, copying each field straight into its own TextView.
 * When the list holds more than one elder, each row gets two numbered, collapsible sections. Their
 * open or closed state lives on the bean, so it survives recycling and is read back on the next
 * bind. A list with a single elder shows both sections open and attaches no toggle listeners.
 */
package com.cyratra.longhomeforuser.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.EntryApprovalDetailBean;

import java.util.List;

public class EntryDetailAdapter extends BaseQuickAdapter<EntryApprovalDetailBean.OldInfoBean, BaseViewHolder> {

    public EntryDetailAdapter(List<EntryApprovalDetailBean.OldInfoBean> list) {
        super(R.layout.entry_detail_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryApprovalDetailBean.OldInfoBean item) {
        helper.setText(R.id.tv_older_name,item.getOld_name());
        helper.setText(R.id.tv_origo_value,item.getUser_region_merge_name());
        helper.setText(R.id.tv_home_address,item.getUser_address());
        helper.setText(R.id.tv_religion_value,item.getUser_religion_name());
        helper.setText(R.id.tv_politics_status_name,item.getUser_political_name());
        helper.setText(R.id.tv_action_capability_value,item.getAction_ability());
        helper.setText(R.id.tv_mental_state_value,item.getMental());
        helper.setText(R.id.tv_vision_value,item.getVisio());
        helper.setText(R.id.tv_listening_value,item.getHearing());
        helper.setText(R.id.tv_action_disability_value,item.getDisability());
        helper.setText(R.id.tv_history_described_value,item.getMedical_history());

        // Numbering uses the layout position, which counts any header views; with no headers, the
        // first row is titled "老人信息0".
        if(getData().size() > 1){
            helper.setText(R.id.tv_info,"老人信息"+helper.getLayoutPosition());
            helper.setText(R.id.tv_info2,"护理初评估"+helper.getLayoutPosition());

            // Open shows the section and the expand icon. Closed uses setGone, so the section
            // takes no space instead of only turning invisible.
            if(item.isInfo1Expand()){
                helper.setVisible(R.id.rl_info1,true);
                ((ImageView)helper.getView(R.id.iv_info1)).setImageResource(R.mipmap.expand);
            }else{
                helper.setGone(R.id.rl_info1,false);
                ((ImageView)helper.getView(R.id.iv_info1)).setImageResource(R.mipmap.collapse);
            }

            // The listener is replaced on every bind so it captures this row's bean and holder. It
            // flips the flag and updates the views in place without notifying the adapter.
            helper.getView(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setInfo1Expand(!item.isInfo1Expand());
                    if(item.isInfo1Expand()){
                        helper.setVisible(R.id.rl_info1,true);
                        ((ImageView)helper.getView(R.id.iv_info1)).setImageResource(R.mipmap.expand);
                    }else{
                        helper.setGone(R.id.rl_info1,false);
                        ((ImageView)helper.getView(R.id.iv_info1)).setImageResource(R.mipmap.collapse);
                    }
                }
            });

            // The second section follows the same rules but uses its own info2 flag.
            if(item.isInfo2Expand()){
                helper.setVisible(R.id.rl_info2,true);
                ((ImageView)helper.getView(R.id.iv_info2)).setImageResource(R.mipmap.expand);
            }else{
                helper.setGone(R.id.rl_info2,false);
                ((ImageView)helper.getView(R.id.iv_info2)).setImageResource(R.mipmap.collapse);
            }

            helper.getView(R.id.ll_info2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setInfo2Expand(!item.isInfo2Expand());
                    if(item.isInfo2Expand()){
                        helper.setVisible(R.id.rl_info2,true);
                        ((ImageView)helper.getView(R.id.iv_info2)).setImageResource(R.mipmap.expand);
                    }else{
                        helper.setGone(R.id.rl_info2,false);
                        ((ImageView)helper.getView(R.id.iv_info2)).setImageResource(R.mipmap.collapse);
                    }
                }
            });
        } else {
            // Single elder: both detail sections are forced visible.
            helper.setGone(R.id.iv_info1 , true);
            helper.setGone(R.id.iv_info2 , true);
            helper.setVisible(R.id.rl_info1 , true);
            helper.setVisible(R.id.rl_info2 , true);
        }
    }
}
