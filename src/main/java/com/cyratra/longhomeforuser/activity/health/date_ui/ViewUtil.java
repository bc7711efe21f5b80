/*
 * Static helpers for sizing wheel-style date and time pickers: a dp-to-pixel converter and a
 * height setter applied to every NumberPicker found inside a picker.
 */
package com.cyratra.longhomeforuser.activity.health.date_ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期/时间选择器的尺寸调整
 */
public class ViewUtil {

    private ViewUtil() {
        // Throwing here also stops instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int dip2px(Activity activity, int dpValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 把 DatePicker/TimePicker（滚轮模式）里每个数字滚轮的高度设为 height（px）
     */
    public static void resizePicker(FrameLayout picker, int height) {
        for (NumberPicker numberPicker : findNumberPickers(picker)) {
            ViewGroup.LayoutParams params = numberPicker.getLayoutParams();
            // A picker not yet placed in a parent may have no params, and such pickers are
            // skipped.
            if (params != null) {
                params.height = height;
                numberPicker.setLayoutParams(params);
            }
        }
    }

    private static List<NumberPicker> findNumberPickers(ViewGroup group) {
        List<NumberPicker> pickers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // This check comes before the ViewGroup check, so the search does not descend into a
            // NumberPicker's own children.
            if (child instanceof NumberPicker) {
                pickers.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                pickers.addAll(findNumberPickers((ViewGroup) child));
            }
        }
        return pickers;
    }
}
