/*
 * Renders each comment of a dynamic as one line in item_comment. The commenter's name and its
 * colon are bold in color_54658E, and the content stays plain.
 */
package com.cyratra.longhomeforuser.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.model.OwmDynamicBean;

import java.util.List;

public class OwmCommentAdapter extends BaseQuickAdapter<OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicComment, BaseViewHolder> {
    public OwmCommentAdapter(List<OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicComment> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic.DynamicComment item) {
        // Name "Li" and content "ok" give "Li: ok".
        String info = item.getName()+": "+item.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(info);
        // The span end of name length + 1 covers the name and colon but not the space after it.
        // For "Li", indexes 0–3 exclusive cover "Li:". A null name throws at the length() call.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.color_54658E)), 0, item.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bold span uses the same range as the color span, so both styles cover exactly the
        // name and colon.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0,item.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_comment,builder);
    }
}
