/*
 * Renders a comment as "name: content" in one text view, with the name and colon styled blue and
 * bold and the rest left plain.
 */
package com.cyratra.longhomeforuser.adapter;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.DynamicBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<DynamicBean.DynamicPersonalBean.DynamicComment, BaseViewHolder> {

    public CommentAdapter(List<DynamicBean.DynamicPersonalBean.DynamicComment> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DynamicBean.DynamicPersonalBean.DynamicComment item) {
        // The space after the colon keeps the styled prefix apart from the content.
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getName() + ": " + item.getContent() );

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_54658E));
        // The span end is the length of name plus ":". For the name "abc" that is 4, covering
        // "abc:" at indices 0–3 and leaving the space and the content unstyled.
        builder.setSpan(blueSpan, 0, (item.getName() + ":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A second span over the same range adds bold. EXCLUSIVE_EXCLUSIVE means text inserted at
        // either edge would not take the style.
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, 0, (item.getName() + ":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_comment, builder);
    }
}
