/*
 * Shows each history entry as an expandable text row and hides the row for empty entries.
 */
package com.cyratra.longhomeforuser.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.view.ExpandTextView;

import java.util.List;

public class VisitRecordHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public VisitRecordHistoryAdapter(List<String> data) {
        super(R.layout.item_record_history,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ExpandTextView expandTextView = helper.getView(R.id.etv_content);
        // A null or empty entry hides the view with GONE so it takes no space. A non-empty entry
        // sets it back to VISIBLE, since a recycled view may have been hidden earlier, and places
        // the expand control at the right.
        if(!TextUtils.isEmpty(item)){
            expandTextView.setVisibility(View.VISIBLE);
            expandTextView.setText(""+item);
            expandTextView.setExpandGravity(Gravity.RIGHT);
        }else {
            expandTextView.setVisibility(View.GONE);
        }
    }
}
