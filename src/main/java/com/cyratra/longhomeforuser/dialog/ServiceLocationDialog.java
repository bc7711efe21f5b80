/*
 * Provides a general two-button confirmation for the home-visit flow. It is built with empty text,
 * which the caller fills through setContentAndBtText.
 */
package com.cyratra.longhomeforuser.dialog;

import android.content.Context;

/**
 * 上门服务的确认对话框（确认服务对象、结束服务、删除记录）。文字和两个按钮的字由调用方设置，
 * 点确认键调用 ok()，super.ok() 关闭对话框。
 */
public abstract class ServiceLocationDialog extends CancelOrOkDialog {

    public ServiceLocationDialog(Context context) {
        super(context, "");
    }

    /**
     * @param returnText 左边返回键的字
     * @param okText     右边确认键的字
     */
    public void setContentAndBtText(String content, String returnText, String okText) {
        setContent(content);
        setReturnText(returnText);
        setOkText(okText);
    }
}
