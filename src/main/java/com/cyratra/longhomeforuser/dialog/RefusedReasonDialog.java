/*
 * Collects a free-text refusal reason and passes it to the subclass's ok(reason); cancelling
 * dismisses at once. The window is borderless and is resized to 80% of the screen width on each
 * show().
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 审核拒绝时填写拒绝理由。点“确定”把去掉首尾空白的理由交给 ok(reason)，对话框不会自行关闭：
 * 调用方在理由为空时提示并保持打开，理由有效时提交并 dismiss()。
 */
public abstract class RefusedReasonDialog extends Dialog {
    /**
     * Kept as a field because the ok click reads its text at tap time, not at construction.
     */
    private final EditText et_reason;

    public RefusedReasonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refused_reason);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        et_reason = findViewById(R.id.et_reason);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(v -> dismiss());
        // trim() turns a reason of only spaces into an empty string, so callers need to check only
        // isEmpty().
        tv_ok.setOnClickListener(v -> ok(et_reason.getText().toString().trim()));
    }

    public abstract void ok(String reason);

    @Override
    public void show() {
        super.show();
        // Width is reapplied after every super.show(); for example, a 720-pixel-wide screen gives
        // (int)(720 * 0.8) = 576 pixels.
        setWinWidth();
    }

    private void setWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);             // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框窗口参数
        p.width = (int) (dm.widthPixels * 0.8);           // 宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }
}
