/*
 * Builds the shared confirm layout in the constructor, wiring the cancel button to cancel() and
 * the ok button to the overridable ok(). Subclasses reach the four text views directly through the
 * protected fields to adjust the texts, title and buttons. Every show() resizes the window to 80%
 * of the screen width.
 */
package com.cyratra.longhomeforuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyratra.longhomeforuser.R;

/**
 * 确认对话框：一段提示文字，下方“取消”“确定”。点“确定”调用 ok()，默认关闭对话框，
 * 调用方重写 ok() 处理确定后的操作。DeleteDynamicDialog、ServiceLocationDialog、
 * SaveSuccessDialog、OperateDialog、ResetPswSuccessDialog 和 VersionDIalog 都基于它。
 */
public abstract class CancelOrOkDialog extends Dialog {
    protected final TextView tv_title;
    protected final TextView tv_content;
    protected final TextView tv_cancel;
    protected final TextView tv_ok;

    public CancelOrOkDialog(Context context, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_or_ok);
        // Clears the default window background so that only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_content.setText(msg);
        // Cancel goes through cancel(), so a cancel listener hears both the button and the back key.
        tv_cancel.setOnClickListener(v -> cancel());
        // ok() is called through dynamic dispatch, so a subclass override runs instead of the
        // plain dismissal.
        tv_ok.setOnClickListener(v -> ok());
    }

    /**
     * 点“确定”时调用，默认关闭对话框
     */
    public void ok() {
        dismiss();
    }

    /**
     * 标题显示在提示文字上方，未设置时不显示
     */
    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        tv_content.setText(content);
        // This also makes the text visible again, undoing any earlier hiding.
        tv_content.setVisibility(View.VISIBLE);
    }

    public void setOkText(String text) {
        tv_ok.setText(text);
    }

    public void setReturnText(String text) {
        tv_cancel.setText(text);
    }

    /**
     * 只留“确定”一个按钮
     */
    protected void hideCancel() {
        tv_cancel.setVisibility(View.GONE);
        // The divider between the buttons goes with the cancel button, so the ok button stands
        // alone.
        findViewById(R.id.view_line).setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Width is applied after super.show() on each showing, so it follows the screen width at
        // that moment.
        setWinWidth();
    }

    private void setWinWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        m.getDefaultDisplay().getMetrics(dm);             // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框窗口参数
        // Example: a screen 1080 px wide gives a dialog 864 px wide, and the height follows the
        // content.
        p.width = (int) (dm.widthPixels * 0.8);           // 宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }
}
