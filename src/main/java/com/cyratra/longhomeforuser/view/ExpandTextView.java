/*
 * Builds two stacked text views in code: the content, and below it a toggle that stays hidden
 * unless the text runs past showLines lines. setText first shows the full text and waits for
 * layout to count its lines. Only then does it show the toggle and cut the content to showLines.
 * Each click on the toggle flips the expanded flag, and applyState sets both the line limit and
 * the toggle label from that flag.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的长文本：超过 showLines 行（布局属性 app:showLines，默认 4 行）时只显示前几行，
 * 下方“全文”展开、“收起”折叠
 */
public class ExpandTextView extends LinearLayout {

    private final TextView tvContent;
    private final TextView tvExpand;
    private final int showLines;
    /**
     * False means collapsed. It is reset on every setText.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        showLines = readShowLines(attrs);

        tvContent = new TextView(context);
        tvContent.setTextColor(0xFF333333);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds an ellipsis at the end when the collapsed text is cut.
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvExpand = new TextView(context);
        tvExpand.setTextColor(0xFF1E88E5);
        tvExpand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvExpand.setGravity(Gravity.LEFT);
        tvExpand.setVisibility(GONE);
        tvExpand.setOnClickListener(v -> {
            expanded = !expanded;
            applyState();
        });
        addView(tvExpand, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 按属性名读取 showLines，不依赖其命名空间；没有该属性时为 4
     */
    private static int readShowLines(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // The first attribute with this name wins.
                if ("showLines".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, 4);
                }
            }
        }
        return 4;
    }

    /**
     * 设置文字并恢复为折叠状态（列表复用时不带上一条的展开状态）
     */
    public void setText(CharSequence text) {
        expanded = false;
        // Lines are unlimited while the new text is laid out, so getLineCount reports the full
        // length rather than the previous collapsed limit.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(text);
        tvExpand.setVisibility(GONE);
        // The line count is known only after the text has been laid out.
        tvContent.post(() -> {
            // Text that fits, e.g. 3 lines with the default of 4, keeps the toggle hidden and the
            // content unlimited.
            if (tvContent.getLineCount() > showLines) {
                tvExpand.setVisibility(VISIBLE);
                // With expanded just reset to false, this collapses the content to showLines and
                // labels the toggle for expanding.
                applyState();
            }
        });
    }

    /**
     * “全文/收起”的对齐方式，如 Gravity.RIGHT
     */
    public void setExpandGravity(int gravity) {
        tvExpand.setGravity(gravity);
    }

    private void applyState() {
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : showLines);
        tvExpand.setText(expanded ? "收起" : "全文");
    }
}
