/*
 * Builds a keypad from an array of labels. Every third key starts a new horizontal row, and the
 * keys in a row share its width equally. The gray background shows through 1dp gaps as grid lines.
 * Each key's click handler reports its index and label to the single listener. The listener is
 * read at click time, so it can be set before or after the keys are built.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：按 setKeyboardKeys 给出的键名每行三个排列，点击时回调键的位置（从 0 开始）和键名
 */
public class Keyboard extends LinearLayout {

    private OnClickKeyboardListener onClickKeyboardListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD2D5DB);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener onClickKeyboardListener) {
        this.onClickKeyboardListener = onClickKeyboardListener;
    }

    public void setKeyboardKeys(String[] keys) {
        // Rebuilding removes the old rows, so calling this again replaces the whole keypad.
        removeAllViews();
        int gap = dp(1);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Keys 0, 3, 6 and so on open a row. With 10 keys the last row holds one key, which
            // stretches to full width because weights apply per row.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(52));
                // The top margin lets a 1dp strip of background show above every row, including
                // the first.
                rowParams.topMargin = gap;
                addView(row, rowParams);
            }
            // Copies captured by the lambda, so each key reports its own index and label.
            final int position = i;
            final String value = keys[i];
            TextView key = new TextView(getContext());
            key.setText(value);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(0xFF333333);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Each key gets its own drawable, so the pressed look of one key does not appear on
            // the others.
            key.setBackground(keyBackground());
            key.setOnClickListener(v -> {
                if (onClickKeyboardListener != null) {
                    onClickKeyboardListener.onKeyClick(position, value);
                }
            });
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only keys after the first in a row get a left gap, so rows stay flush with both
            // edges.
            keyParams.leftMargin = i % 3 == 0 ? 0 : gap;
            row.addView(key, keyParams);
        }
    }

    /**
     * 白色按键，按下时变灰
     */
    private static StateListDrawable keyBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // Order matters: the first matching state set wins, and the empty set matches any state,
        // so pressed must come first.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFE0E0E0));
        drawable.addState(new int[]{}, new ColorDrawable(0xFFFFFFFF));
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
