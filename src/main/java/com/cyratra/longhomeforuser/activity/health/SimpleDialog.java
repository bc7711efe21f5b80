/*
 * A two-button reminder dialog whose title and message are set after construction.
 */
package com.cyratra.longhomeforuser.activity.health;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 提醒对话框：标题、内容和“确定”“取消”两个按钮，两个按钮都交给 setClickListener 的监听处理
 */
public class SimpleDialog extends Dialog {
    public Button bt_confirm;
    public Button bt_cancel;
    private final TextView tv_title;
    private final TextView tv_message;

    public SimpleDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_simple);
        // Closed only through the buttons, so the caller always gets to stop the alarm.
        setCancelable(false);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        bt_confirm = findViewById(R.id.bt_confirm);
        bt_cancel = findViewById(R.id.bt_cancel);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setMessage(String message) {
        tv_message.setText(message);
    }

    /**
     * Both buttons share one listener, which must tell them apart by the view passed in. Neither
     * button dismisses the dialog on its own, so the listener must also close it.
     */
    public void setClickListener(View.OnClickListener listener) {
        bt_confirm.setOnClickListener(listener);
        bt_cancel.setOnClickListener(listener);
    }
}
