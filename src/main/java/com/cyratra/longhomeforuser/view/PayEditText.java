/*
 * Shows six bordered boxes that mirror a buffer of entered characters. add appends a value and
 * writes it into the box at the buffer's new last index. remove clears that box and then deletes
 * the last character. The listener fires when the buffer reaches six characters, and further adds
 * are ignored until something is removed.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 六位验证码输入框：六个方格依次显示输入的数字，由 Keyboard 调用 add/remove 输入；
 * 输满六位时回调 OnInputFinishedListener
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Entered characters. Its length is the index of the next empty box.
     */
    private final StringBuilder text = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = dp(44);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xFF333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(0xFFFFFFFF);
            border.setStroke(dp(1), 0xFF999999);
            border.setCornerRadius(dp(4));
            box.setBackground(border);
            // Zero width with weight 1 splits the row evenly among the six boxes after the 8dp
            // gaps.
            LayoutParams params = new LayoutParams(0, size, 1);
            params.leftMargin = i == 0 ? 0 : dp(8);
            addView(box, params);
            boxes[i] = box;
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    /**
     * 追加一位，已满六位时不再接收
     */
    public void add(String value) {
        if (text.length() >= LENGTH) {
            return;
        }
        text.append(value);
        // After appending, length - 1 is the box just filled; e.g. the third digit goes into box
        // 2.
        boxes[text.length() - 1].setText(value);
        // Fires only on reaching six. A full buffer returns early above, so this does not fire
        // again until a character is removed.
        if (text.length() == LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(text.toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        if (text.length() == 0) {
            return;
        }
        // The box is cleared before deleting, while length - 1 still points at it.
        boxes[text.length() - 1].setText("");
        text.deleteCharAt(text.length() - 1);
    }

    public String getText() {
        return text.toString();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
