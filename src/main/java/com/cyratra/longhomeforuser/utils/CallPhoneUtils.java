/*
 * Shows a bottom PopupWindow with the number and call and cancel actions; the call action closes
 * the popup and opens the dialer with the number filled in, while a null or empty number only
 * shows a toast.
 */
package com.cyratra.longhomeforuser.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 拨打电话：在页面底部弹出号码确认，点“呼叫”后打开拨号盘
 */
public class CallPhoneUtils {

    private CallPhoneUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @param parent 页面中任一已显示的控件，弹窗依附其所在窗口
     */
    public static void callPhone(final Activity activity, final String phone, View parent) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("暂无联系电话");
            return;
        }
        View view = View.inflate(activity, R.layout.pop_call_phone, null);
        // The true argument makes the popup focusable, so it takes touch and key input and the
        // back key dismisses it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with setOutsideTouchable so that a touch
        // outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(phone);
        view.findViewById(R.id.tv_call).setOnClickListener(v -> {
            popupWindow.dismiss();
            // ACTION_DIAL only fills in the number, so no CALL_PHONE permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        // parent must already be attached to a window, since the popup is shown using that
        // window's token.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
