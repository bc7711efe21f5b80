/*
 * Styles a clickable span of text with a fixed color and an optional underline. On click it clears
 * the host TextView's highlight color; subclasses override onClick to act.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 可点击的文字片段（用户协议、隐私政策），颜色与下划线由构造参数决定，点击内容由子类实现
 */
public abstract class MyClickSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;

    public MyClickSpan(Context context, int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets the color and underline directly instead of the link styling from the base class.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    /**
     * 去掉点击后整段文字的高亮底色
     */
    @Override
    public void onClick(View widget) {
        // The instanceof check means spans in other widgets are skipped rather than failing the
        // cast.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
        }
    }
}
